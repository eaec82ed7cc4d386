/*
 * Holds one row of the daymemo table. It has the column-name constants used by DatabaseOpenHelper
 * and DayMemoDao, plus a mutable bean that DayMemoDao fills from cursors and turns back into
 * ContentValues. rowid stays null until the row has an id, which is how DayMemoDao.save chooses
 * between insert and update. setHiduke also splits the date text into numeric year, month and day
 * fields.
 */
package info.androidx.iconcalenf.db;

public class DayMemo  {
	public static final String TABLE_NAME = "daymemo";
	public static final String COLUMN_ID = "_id";
    /**
     * Each COLUMN_X is the real column name and COLUMN_X_NAME a paired label. Some labels differ
     * from the column, such as calenid for _id, date for hiduke and check for checka.
     */
    public static final String COLUMN_ID_NAME = "calenid";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_TITLE_NAME = "title";
    public static final String COLUMN_CONTENT = "content";
    public static final String COLUMN_CONTENT_NAME = "content";
    public static final String COLUMN_HIDUKE = "hiduke";
    public static final String COLUMN_HIDUKE_NAME = "date";
    public static final String COLUMN_CHECK = "checka";
    public static final String COLUMN_CHECK_NAME = "check";
    public static final String COLUMN_MARKID = "markid";
    public static final String COLUMN_MARKID_NAME = "markid";
    public static final String COLUMN_MARK2ID = "mark2id";
    public static final String COLUMN_MARK2ID_NAME = "mark2id";
    public static final String COLUMN_MARK3ID = "mark3id";
    public static final String COLUMN_MARK3ID_NAME = "mark3id";
    public static final String COLUMN_MARK4ID = "mark4id";
    public static final String COLUMN_MARK4ID_NAME = "mark4id";
    public static final String COLUMN_MARK5ID = "mark5id";
    public static final String COLUMN_MARK5ID_NAME = "mark5id";

    /**
     * Null means not yet stored. ini does not touch it, so resetting a loaded memo keeps its id.
     */
    private Long rowid = null;
    private String title = null;
    private String content = null;
    private String hiduke = null;
    private String checka = null;
    private String markid = null;
    private String mark2id = null;
    private String mark3id = null;
    private String mark4id = null;
    private String mark5id = null;
    private String extetion = null;
    /**
     * The from fields are filled by setHiduke or their own setters; the to fields change only
     * through their setters.
     */
    private int fromy;
    private int fromm;
    private int fromd;
    private int toy;
    private int tom;
    private int tod;
    
    /**
     * Defaults to false, so toString returns just the title until setTostringLong(true) is called.
     */
    private boolean istostringLong ;
    
    public DayMemo() {
    	ini();
    }
    /**
     * Resets every text field to "" and every number to 0, but leaves rowid and the toString mode
     * as they were.
     */
    public void ini(){
    	title = "";
    	content = "";
    	hiduke = "";
    	checka = "";
    	markid = "";
    	mark2id = "";
    	mark3id = "";
    	mark4id = "";
    	mark5id = "";
    	extetion = "";
    	fromy = 0;
    	fromm = 0;
    	fromd = 0;
    	toy = 0;
    	tom = 0;
    	tod = 0;
    }
    public void setTostringLong(boolean longf){
    	istostringLong = longf ;
    }
    
    
	public Long getRowid() {
		return rowid;
	}
	public void setRowid(Long rowid) {
		this.rowid = rowid;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * Replaces a stored null with "" before returning, so callers and DayMemoDao.setValue never
	 * get null here. The same holds for hiduke and the five mark ids, but not for title, checka or
	 * extetion.
	 */
	public String getContent() {
		if(content == null) content = "";
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}

	public String getHiduke() {
		if(hiduke == null) hiduke = "";
		return hiduke;
	}
	/**
	 * For values longer than 8 characters, characters 0-3 are parsed as the year, 5-6 as the month
	 * and 8-9 as the day; whatever sits at positions 4 and 7 is skipped. A yyyy-mm-dd value
	 * therefore sets fromy, fromm and fromd. Shorter values leave the from fields unchanged, and a
	 * non-digit in a parsed slot throws NumberFormatException.
	 */
	public void setHiduke(String hiduke) {
		this.hiduke = hiduke;
		if (hiduke.length() > 8){
			this.fromy = Integer.parseInt(hiduke.substring(0, 4));
			this.fromm = Integer.parseInt(hiduke.substring(5, 7));
			this.fromd = Integer.parseInt(hiduke.substring(8, 10));
		}
	}
	public String getChecka() {
		return checka;
	}
	public void setChecka(String checka) {
		this.checka = checka;
	}
	public String getMarkid() {
		if(markid == null) markid = "";
		return markid;
	}
	public void setMarkid(String markid) {
		this.markid = markid;
	}
	public String getMark2id() {
		if(mark2id == null) mark2id = "";
		return mark2id;
	}
	public void setMark2id(String mark2id) {
		this.mark2id = mark2id;
	}
	public String getMark3id() {
		if(mark3id == null) mark3id = "";
		return mark3id;
	}
	public void setMark3id(String mark3id) {
		this.mark3id = mark3id;
	}
	public String getMark4id() {
		if(mark4id == null) mark4id = "";
		return mark4id;
	}
	public void setMark4id(String mark4id) {
		this.mark4id = mark4id;
	}
	public String getMark5id() {
		if(mark5id == null) mark5id = "";
		return mark5id;
	}
	public void setMark5id(String mark5id) {
		this.mark5id = mark5id;
	}
	public String getExtetion() {
		return extetion;
	}
	public void setExtetion(String extetion) {
		this.extetion = extetion;
	}
	
	public int getFromy() {
		return fromy;
	}
	public void setFromy(int fromy) {
		this.fromy = fromy;
	}
	
	public int getFromm() {
		return fromm;
	}
	public void setFromm(int fromm) {
		this.fromm = fromm;
	}
	
	public int getFromd() {
		return fromd;
	}
	public void setFromd(int fromd) {
		this.fromd = fromd;
	}
	
	public int getToy() {
		return toy;
	}
	public void setToy(int toy) {
		this.toy = toy;
	}
	
	public int getTom() {
		return tom;
	}
	public void setTom(int tom) {
		this.tom = tom;
	}
	
	public int getTod() {
		return tod;
	}
	public void setTod(int tod) {
		this.tod = tod;
	}
	
	/**
	 * Long mode joins title, content and hiduke with no separator. content and hiduke come through
	 * their null-safe getters, while a null title is appended as the text "null".
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		if(istostringLong){
			sb.append(this.getTitle());
			sb.append(this.getContent());
			sb.append(this.getHiduke());
		}else{
			sb.append(this.getTitle());
		}
		
		return sb.toString();
	}
}
