/*
 * Plain holder for one iconhistory row; IconhistoryDao builds its queries with the TABLE_NAME and
 * COLUMN_ constants.
 */
package info.androidx.iconcalenf.db;

/**
 * One row of the iconhistory table: a mark (its position in SelectMarkAdapter.mThumbIds, as text)
 * and the time in milliseconds it was last used. rowid stays null until the row is stored.
 */
public class Iconhistory {
	public static final String TABLE_NAME = "iconhistory";
	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_MARKID = "markid";
	public static final String COLUMN_HIDUKEI = "hidukei";

	private Long rowid = null;
	/**
	 * A new record holds "" and 0 rather than null.
	 */
	private String markid = "";
	private long hidukei = 0L;

	public Long getRowid() {
		return rowid;
	}
	public void setRowid(Long rowid) {
		this.rowid = rowid;
	}
	public String getMarkid() {
		return markid;
	}
	public void setMarkid(String markid) {
		this.markid = markid;
	}
	public long getHidukei() {
		return hidukei;
	}
	public void setHidukei(long hidukei) {
		this.hidukei = hidukei;
	}
}
