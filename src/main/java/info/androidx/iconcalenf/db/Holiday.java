/*
 * Holds one row of the holiday table: column-name constants used by DatabaseOpenHelper, plus a
 * Serializable bean of locale, content and hiduke. Its content and hiduke getters turn null into
 * "". toString joins locale, content and hiduke with no separator.
 */
package info.androidx.iconcalenf.db;

import java.io.Serializable;

public class Holiday implements Serializable { 
	public static final String TABLE_NAME = "holiday";
	public static final String COLUMN_ID = "_id";
    public static final String COLUMN_ID_NAME = "calenid";
    public static final String COLUMN_LOCALE = "locale";
    public static final String COLUMN_LOCALE_NAME = "locale";
    public static final String COLUMN_CONTENT = "content";
    public static final String COLUMN_CONTENT_NAME = "content";
    public static final String COLUMN_HIDUKE = "hiduke";
    public static final String COLUMN_HIDUKE_NAME = "date";

	private Long rowid = null;
	private String locale = null;
    private String content = null;
    private String hiduke = null;
    
	
	public Holiday() {
		ini();

	}
	/**
	 * Clears the three text fields to "" but leaves rowid as it was.
	 */
	public void ini(){
		locale = "";
		content = "";
		hiduke = "";
	}
	
	public Long getRowid() {
		return rowid;
	}
	public void setRowid(Long rowid) {
		this.rowid = rowid;
	}
	
	/**
	 * Not null-safe like getContent and getHiduke: a null passed to setLocale comes back as null
	 * and shows as "null" in toString.
	 */
	public String getLocale() {
		return locale;
	}
	public void setLocale(String locale) {
		this.locale = locale;
	}
	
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
	public void setHiduke(String hiduke) {
		this.hiduke = hiduke;
	}
	
	public String toString() {
		StringBuilder sb = new StringBuilder();
			sb.append(this.getLocale());
			sb.append(this.getContent());
			sb.append(this.getHiduke());
		
		return sb.toString();
	}
}
