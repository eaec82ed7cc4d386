/*
 * Holds one row of the osirase table as plain fields, each with a getter and a setter, and does no
 * checks or conversion. Every text field starts as "", and sort and backid start at 0, so rowid is
 * the only null value on a new object. Serializable lets the whole row be passed between
 * components as one object.
 */
package info.androidx.iconcalenf.db;

import java.io.Serializable;

/**
 * One row of the osirase table. The fields follow the table's columns in order; sort is stored
 * in the column sortno. rowid stays null until the row is stored.
 */
public class Osirase implements Serializable {

    private Long rowid = null;
    /**
     * The getters return each field unchanged, unlike Memo's, so a null set here comes back as
     * null.
     */
    private String title = "";
    private String content = "";
    /**
     * hidukeFrom and hidukeTo are kept as text. Nothing here checks their format or that one comes
     * before the other.
     */
    private String hidukeFrom = "";
    private String hidukeTo = "";
    /**
     * jikanFrom and jikanTo, like the two fields above, are free text with no format check.
     */
    private String jikanFrom = "";
    private String jikanTo = "";
    /**
     * sun to sat are seven separate fields, each set and read on its own.
     */
    private String sun = "";
    private String mon = "";
    private String tue = "";
    private String wed = "";
    private String thu = "";
    private String fri = "";
    private String sat = "";
    /**
     * An int, so it holds 0 rather than "" before it is set.
     */
    private int sort = 0;
    /**
     * icon and filepath are plain text like the other fields, and nothing here ties one to the
     * other.
     */
    private String icon = "";
    private String filepath = "";
    /**
     * btday and btyear are set and read independently.
     */
    private String btday = "";
    private String btyear = "";
    private String shiteibi = "";
    private String getumatu = "";
    private String weekkbn = "";
    /**
     * week1 to week6 are six separate fields kept alongside weekkbn.
     */
    private String week1 = "";
    private String week2 = "";
    private String week3 = "";
    private String week4 = "";
    private String week5 = "";
    private String week6 = "";
    /**
     * alarma to alarmc, jikana to jikanc, daya to dayc and eata to eatc are four groups of three
     * fields with matching a, b and c suffixes.
     */
    private String alarma = "";
    private String alarmb = "";
    private String alarmc = "";
    private String jikana = "";
    private String jikanb = "";
    private String jikanc = "";
    private String daya = "";
    private String dayb = "";
    private String dayc = "";
    private String eata = "";
    private String eatb = "";
    private String eatc = "";
    private String days = "";
    /**
     * A boxed Long that starts at 0, not null, unlike rowid.
     */
    private Long backid = 0L;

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
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getHidukeFrom() {
        return hidukeFrom;
    }
    public void setHidukeFrom(String hidukeFrom) {
        this.hidukeFrom = hidukeFrom;
    }
    public String getHidukeTo() {
        return hidukeTo;
    }
    public void setHidukeTo(String hidukeTo) {
        this.hidukeTo = hidukeTo;
    }
    public String getJikanFrom() {
        return jikanFrom;
    }
    public void setJikanFrom(String jikanFrom) {
        this.jikanFrom = jikanFrom;
    }
    public String getJikanTo() {
        return jikanTo;
    }
    public void setJikanTo(String jikanTo) {
        this.jikanTo = jikanTo;
    }
    public String getSun() {
        return sun;
    }
    public void setSun(String sun) {
        this.sun = sun;
    }
    public String getMon() {
        return mon;
    }
    public void setMon(String mon) {
        this.mon = mon;
    }
    public String getTue() {
        return tue;
    }
    public void setTue(String tue) {
        this.tue = tue;
    }
    public String getWed() {
        return wed;
    }
    public void setWed(String wed) {
        this.wed = wed;
    }
    public String getThu() {
        return thu;
    }
    public void setThu(String thu) {
        this.thu = thu;
    }
    public String getFri() {
        return fri;
    }
    public void setFri(String fri) {
        this.fri = fri;
    }
    public String getSat() {
        return sat;
    }
    public void setSat(String sat) {
        this.sat = sat;
    }
    /**
     * 0 on a new object.
     */
    public int getSort() {
        return sort;
    }
    /**
     * Any int is accepted, negative ones too; nothing here limits the range.
     */
    public void setSort(int sort) {
        this.sort = sort;
    }
    public String getIcon() {
        return icon;
    }
    public void setIcon(String icon) {
        this.icon = icon;
    }
    public String getFilepath() {
        return filepath;
    }
    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }
    public String getBtday() {
        return btday;
    }
    public void setBtday(String btday) {
        this.btday = btday;
    }
    public String getBtyear() {
        return btyear;
    }
    public void setBtyear(String btyear) {
        this.btyear = btyear;
    }
    public String getShiteibi() {
        return shiteibi;
    }
    public void setShiteibi(String shiteibi) {
        this.shiteibi = shiteibi;
    }
    public String getGetumatu() {
        return getumatu;
    }
    public void setGetumatu(String getumatu) {
        this.getumatu = getumatu;
    }
    public String getWeekkbn() {
        return weekkbn;
    }
    public void setWeekkbn(String weekkbn) {
        this.weekkbn = weekkbn;
    }
    public String getWeek1() {
        return week1;
    }
    public void setWeek1(String week1) {
        this.week1 = week1;
    }
    public String getWeek2() {
        return week2;
    }
    public void setWeek2(String week2) {
        this.week2 = week2;
    }
    public String getWeek3() {
        return week3;
    }
    public void setWeek3(String week3) {
        this.week3 = week3;
    }
    public String getWeek4() {
        return week4;
    }
    public void setWeek4(String week4) {
        this.week4 = week4;
    }
    public String getWeek5() {
        return week5;
    }
    public void setWeek5(String week5) {
        this.week5 = week5;
    }
    public String getWeek6() {
        return week6;
    }
    public void setWeek6(String week6) {
        this.week6 = week6;
    }
    public String getAlarma() {
        return alarma;
    }
    public void setAlarma(String alarma) {
        this.alarma = alarma;
    }
    public String getAlarmb() {
        return alarmb;
    }
    public void setAlarmb(String alarmb) {
        this.alarmb = alarmb;
    }
    public String getAlarmc() {
        return alarmc;
    }
    public void setAlarmc(String alarmc) {
        this.alarmc = alarmc;
    }
    public String getJikana() {
        return jikana;
    }
    public void setJikana(String jikana) {
        this.jikana = jikana;
    }
    public String getJikanb() {
        return jikanb;
    }
    public void setJikanb(String jikanb) {
        this.jikanb = jikanb;
    }
    public String getJikanc() {
        return jikanc;
    }
    public void setJikanc(String jikanc) {
        this.jikanc = jikanc;
    }
    public String getDaya() {
        return daya;
    }
    public void setDaya(String daya) {
        this.daya = daya;
    }
    public String getDayb() {
        return dayb;
    }
    public void setDayb(String dayb) {
        this.dayb = dayb;
    }
    public String getDayc() {
        return dayc;
    }
    public void setDayc(String dayc) {
        this.dayc = dayc;
    }
    public String getEata() {
        return eata;
    }
    public void setEata(String eata) {
        this.eata = eata;
    }
    public String getEatb() {
        return eatb;
    }
    public void setEatb(String eatb) {
        this.eatb = eatb;
    }
    public String getEatc() {
        return eatc;
    }
    public void setEatc(String eatc) {
        this.eatc = eatc;
    }
    public String getDays() {
        return days;
    }
    public void setDays(String days) {
        this.days = days;
    }
    /**
     * 0 on a new object; null only after setBackid(null).
     */
    public Long getBackid() {
        return backid;
    }
    public void setBackid(Long backid) {
        this.backid = backid;
    }
}
