/*
 * Carries one memo between the table and the screens. Serializable lets a Memo be passed whole,
 * for example as an Intent extra. Setting hiduke also sets the numeric year, month and day that
 * CalenUtil compares, and the string getters never return null. toString gives only the title
 * unless setTostringLong(true) was called.
 */
package info.androidx.iconcalenf.db;

import java.io.Serializable;

/**
 * One row of the "count" table, the memo of a day. Columns in table order: _id, title, content,
 * hiduke, checka, rhiduke (reminder date), rjikan (reminder time), husen1 to husen5 (sticky flags
 * "Y"/"N"). A null rowid means the memo is not stored yet; MemoDao.save inserts it then.
 */
public class Memo implements Serializable {

    private Long rowid = null;
    private String title = null;
    private String content = null;
    private String hiduke = null;
    private String checka = null;
    private String rhiduke = null;
    private String rjikan = null;
    private String husen1 = null;
    private String husen2 = null;
    private String husen3 = null;
    private String husen4 = null;
    private String husen5 = null;
    private String extetion = null;
    /**
     * setHiduke fills the from* fields from the date.
     */
    private int fromy;
    private int fromm;
    private int fromd;

    /**
     * false by default, which gives the short, title-only form.
     */
    private boolean istostringLong;

    public Memo() {
        // The null initial values are replaced with "", so rowid is the only null field of a new
        // memo.
        ini();
    }

    /**
     * Resets strings to "" and ints to 0. It leaves rowid and the toString mode untouched.
     */
    public void ini() {
        // Every text field becomes "", which the getters return as it is.
        title = "";
        content = "";
        hiduke = "";
        checka = "";
        rhiduke = "";
        rjikan = "";
        husen1 = "";
        husen2 = "";
        husen3 = "";
        husen4 = "";
        husen5 = "";
        extetion = "";
        // A memo without a date keeps 0s here, which match no real day in CalenUtil.chkCalen.
        fromy = 0;
        fromm = 0;
        fromd = 0;
    }

    public void setTostringLong(boolean longf) {
        istostringLong = longf;
    }

    /**
     * The string getters turn a null read from the table into "", so callers may compare them.
     */
    private static String nvl(String value) {
        // Example: a null title gives "" from getTitle.
        return value == null ? "" : value;
    }

    public Long getRowid() {
        return rowid;
    }
    public void setRowid(Long rowid) {
        this.rowid = rowid;
    }
    public String getTitle() {
        return nvl(title);
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getContent() {
        return nvl(content);
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getHiduke() {
        return nvl(hiduke);
    }
    /**
     * For a "yyyy-MM-dd" date it also fills fromy, fromm and fromd, as DayMemo does.
     */
    public void setHiduke(String hiduke) {
        this.hiduke = hiduke;
        // Characters 0 to 3 are the year, 5 to 6 the month and 8 to 9 the day, so "...-03-07"
        // gives fromm 3 and fromd 7. A null string, or one of 8 characters or fewer, leaves the
        // numbers as they were.
        if (hiduke != null && hiduke.length() > 8) {
            this.fromy = Integer.parseInt(hiduke.substring(0, 4));
            this.fromm = Integer.parseInt(hiduke.substring(5, 7));
            this.fromd = Integer.parseInt(hiduke.substring(8, 10));
        }
    }
    public String getChecka() {
        return nvl(checka);
    }
    public void setChecka(String checka) {
        this.checka = checka;
    }
    public String getRhiduke() {
        return nvl(rhiduke);
    }
    public void setRhiduke(String rhiduke) {
        this.rhiduke = rhiduke;
    }
    public String getRjikan() {
        return nvl(rjikan);
    }
    public void setRjikan(String rjikan) {
        this.rjikan = rjikan;
    }
    public String getHusen1() {
        return nvl(husen1);
    }
    public void setHusen1(String husen1) {
        this.husen1 = husen1;
    }
    public String getHusen2() {
        return nvl(husen2);
    }
    public void setHusen2(String husen2) {
        this.husen2 = husen2;
    }
    public String getHusen3() {
        return nvl(husen3);
    }
    public void setHusen3(String husen3) {
        this.husen3 = husen3;
    }
    public String getHusen4() {
        return nvl(husen4);
    }
    public void setHusen4(String husen4) {
        this.husen4 = husen4;
    }
    public String getHusen5() {
        return nvl(husen5);
    }
    public void setHusen5(String husen5) {
        this.husen5 = husen5;
    }
    public void setExtetion(String extetion) {
        this.extetion = extetion;
    }
    public int getFromy() {
        return fromy;
    }
    public int getFromm() {
        return fromm;
    }
    public int getFromd() {
        return fromd;
    }

    /**
     * The long form joins title, content and hiduke with no separator. The default short form
     * gives only the title.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Example: title "A", content "B" and hiduke "C" give "ABC" in the long form and "A" in
        // the short form.
        if (istostringLong) {
            sb.append(this.getTitle());
            sb.append(this.getContent());
            sb.append(this.getHiduke());
        } else {
            sb.append(this.getTitle());
        }
        return sb.toString();
    }
}
