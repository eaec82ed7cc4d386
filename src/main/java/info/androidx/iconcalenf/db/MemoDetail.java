/*
 * Holds one row of the countdetail table, together with the table and column names that
 * MemoDetailDao uses to build its queries and value maps. It implements Serializable, so instances
 * can go through Java serialization as a whole.
 */
package info.androidx.iconcalenf.db;

import java.io.Serializable;

public class MemoDetail implements Serializable  {
	public static final String TABLE_NAME    = "countdetail";
	public static final String COLUMN_ID     = "_id";
	public static final String COLUMN_ID_NAME     = "buyid";
	
	public static final String COLUMN_SHOPID = "shopid";
	public static final String COLUMN_SHOPID_NAME = "shopid";
	
	public static final String COLUMN_NAME   = "name";
	public static final String COLUMN_NAME_NAME   = "shopid";

	public static final String COLUMN_ITEMID = "itemid"; 
	public static final String COLUMN_ITEMID_NAME = "itemid"; 

	public static final String COLUMN_NUMBER   = "number";
	public static final String COLUMN_NUMBER_NAME   = "number";

	public static final String COLUMN_AMOUNT = "amount"; 
	public static final String COLUMN_AMOUNT_NAME = "amount"; 
	 
	/**
	 * The check flag lives in the column checka, which setValue writes and getRecord reads as the
	 * seventh column.
	 */
	public static final String COLUMN_CHECK = "checka";
	public static final String COLUMN_CHECK_NAME = "check";

	public static final String COLUMN_WEIGHT = "weight";
	public static final String COLUMN_WEIGHT_NAME = "weight";

	/**
	 * Field initializers below run before this body even though they appear later, so ini
	 * overwrites their nulls: a new instance has shopid 0, an empty name, checka "N" and a null
	 * rowid.
	 */
	public MemoDetail() {
		ini();
	}
	
	// Resets every field except rowid, which stays null until the record is saved.
	public void ini() {
		shopid = 0L;
		name = "";
		itemid = 0L;
		number = 0;
		amount = 0f;
		checka = "N";
		weight = 0f;
		hiduke = "";
	}
	
	/**
	 * rowid stays null until it is set from a stored row; MemoDetailDao.save uses null to choose
	 * insert over update.
	 */
	private Long rowid = null;
	private Long shopid = null;
	private String name = null;
	private Long itemid = null;
	/**
	 * number also orders detail lists in MemoDetailDao, ahead of _id.
	 */
	private int number = 0;
	private float amount = 0f;
	private String checka = null;
	private float weight = 0f;
	private String hiduke = null;

	public Long getRowid() {
		return rowid;
	}
	public void setRowid(Long rowid) {
		this.rowid = rowid;
	}
	public Long getShopid() {
		return shopid;
	}
	public void setShopid(Long shopid) {
		this.shopid = shopid;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Long getItemid() {
		return itemid;
	}
	public void setItemid(Long itemid) {
		this.itemid = itemid;
	}
	public int getNumber() {
		return number;
	}
	public void setNumber(int number) {
		this.number = number;
	}
	public float getAmount() {
		return amount;
	}
	public void setAmount(float amount) {
		this.amount = amount;
	}
	public String getChecka() {
		return checka;
	}
	public void setChecka(String checka) {
		this.checka = checka;
	}
	public float getWeight() {
		return weight;
	}
	public void setWeight(float weight) {
		this.weight = weight;
	}
	public String getHiduke() {
		return hiduke;
	}
	public void setHiduke(String hiduke) {
		this.hiduke = hiduke;
	}
	/**
	 * Concatenating with "" turns a null name into the text "null" instead of throwing.
	 */
	@Override
	public String toString() {
		return "" + this.getName();
	}
	
}
