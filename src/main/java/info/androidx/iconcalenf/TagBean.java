package info.androidx.iconcalenf;

/**
 * タグ情報
 * 
 */
public class TagBean {

	/** カレンダーフラグ */
	private boolean calen;
	
	/** Todoカレンダーフラグ */
	private boolean todocalen;
	
	/**
	 * コンストラクタ
	 */
	public TagBean() {
		// Both flags start false.
		this.ini();
	}

	/**
	 * 初期化
	 */
	public void ini() {
		// Resets both flags so the instance can be reused.
		this.calen = false;
		this.todocalen = false;
	}

	/**
	 * @return calen
	 */
	public boolean isCalen() {
		return this.calen;
	}

	/**
	 * @param calen 設定する calen
	 */
	public void setCalen(boolean calen) {
		this.calen = calen;
	}
	/**
	 * @return todocalen
	 */
	public boolean isTodocalen() {
		return this.todocalen;
	}

	/**
	 * @param todocalen 設定する todocalen
	 */
	public void setTodocalen(boolean todocalen) {
		this.todocalen = todocalen;
	}

}
