/*
 * Mutable record carrying an nKey with the four pillars as U and D Integer pairs, god values as
 * Strings, per-pillar root totals, element, yin-yang, dry-wet and cold-hot totals, and the Like,
 * abnormal and strong values. Nothing here computes anything; each accessor pair reads or writes
 * one field as given, so setters accept null or out-of-range numbers. Fields start null, and
 * unboxing an unset Integer getter into an int throws NullPointerException. No field depends on
 * another, so callers may set them in any order.
 */
package com.norbelor.word8chk.w8class;

public class aEightBasic {

	/**
	 * setKey accepts any Integer, null included; equals and hashCode are not overridden, so two
	 * objects with the same key are still distinct.
	 */
	private Integer nKey;
	
	/** Stem key of the year pillar */
	private Integer nUYear;
	/**
	 * Each pillar is split across a U and D pair of independent fields, so setting one half leaves
	 * the other unchanged and possibly null.
	 */
	private Integer nDYear;
	private Integer nUMonth;
	private Integer nDMonth;
	private Integer nUDay;
	private Integer nDDay;
	private Integer nUHour;
	private Integer nDHour;

	/**
	 * These god values are Strings, unlike the Integer god accessors of GenDtlClass, so moving
	 * them between the classes requires a conversion.
	 */
	private String sGodYear;
	private String sGodMonth;
	private String sGodHour;
	
	private Integer nGodYear;
	private Integer nGodMonth;
	private Integer nGodHour;
	/** 1 when the day stem shows a cold or wet surplus, else 0 */
	private Integer nAbNormal;
	
	/** Count of signs that the day stem is strong */
	private Integer nStrong;
	/**
	 * The four Like values are separate from the dry, wet, cold and hot totals further down; each
	 * is set on its own and nothing links a value to its total.
	 */
	private Integer nLikeDry;
	private Integer nLikeWet;
	private Integer nLikeCold;
	private Integer nLikeHot;
	
	/**
	 * One root total per pillar; nothing in this class adds them into an overall figure, so a
	 * combined root count must be summed by the caller.
	 */
	private Integer nTotalYearRoot;
	private Integer nTotalMonthRoot;
	private Integer nTotalDayRoot;
	private Integer nTotalHourRoot;
	
	
	/** Five-element totals */
	private Integer nTotalGold;
	private Integer nTotalWood;
	private Integer nTotalWater;
	private Integer nTotalFire;
	private Integer nTotalWetSoil;
	/**
	 * Soil is split into wet and dry, so summing the element totals means adding six fields, not
	 * five.
	 */
	private Integer nTotalDrySoil;
	
	/** Yang and yin stem counts */
	private Integer nTotalYang;
	/**
	 * The yang and yin counts are stored apart, and nothing here checks that the two sum to any
	 * set total.
	 */
	private Integer nTotalYin;
	/** Dry and wet totals */
	private Integer nTotalDry;
	/**
	 * Dry against wet and cold against hot are independent, so for example 3 dry and 3 wet are
	 * stored as they are, without one cancelling the other.
	 */
	private Integer nTotalWet;
	/** Cold and hot totals */
	private Integer nTotalCold;
	private Integer nTotalHot;

	public Integer getKey() {
		return nKey;
	}

	public void setKey(Integer nKey) {
		this.nKey = nKey;
	}

	public Integer getUYear() {
		return nUYear;
	}

	public void setUYear(Integer nUYear) {
		this.nUYear = nUYear;
	}

	public Integer getDYear() {
		return nDYear;
	}

	public void setDYear(Integer nDYear) {
		this.nDYear = nDYear;
	}

	public Integer getUMonth() {
		return nUMonth;
	}

	public void setUMonth(Integer nUMonth) {
		this.nUMonth = nUMonth;
	}

	public Integer getDMonth() {
		return nDMonth;
	}

	public void setDMonth(Integer nDMonth) {
		this.nDMonth = nDMonth;
	}

	public Integer getUDay() {
		return nUDay;
	}

	public void setUDay(Integer nUDay) {
		this.nUDay = nUDay;
	}

	public Integer getDDay() {
		return nDDay;
	}

	public void setDDay(Integer nDDay) {
		this.nDDay = nDDay;
	}

	public Integer getUHour() {
		return nUHour;
	}

	public void setUHour(Integer nUHour) {
		this.nUHour = nUHour;
	}

	public Integer getDHour() {
		return nDHour;
	}

	public void setDHour(Integer nDHour) {
		this.nDHour = nDHour;
	}

	public Integer getAbNormal() {
		return nAbNormal;
	}

	/**
	 * The 1-or-0 rule is not enforced here; a 2 or a null is stored as given.
	 */
	public void setAbNormal(Integer nAbNormal) {
		this.nAbNormal = nAbNormal;
	}

	public Integer getStrong() {
		return nStrong;
	}

	/**
	 * Stored as given; a negative count is accepted, since no bounds are checked.
	 */
	public void setStrong(Integer nStrong) {
		this.nStrong = nStrong;
	}

	public Integer getLikeDry() {
		return nLikeDry;
	}

	public void setLikeDry(Integer nLikeDry) {
		this.nLikeDry = nLikeDry;
	}

	public Integer getLikeWet() {
		return nLikeWet;
	}

	public void setLikeWet(Integer nLikeWet) {
		this.nLikeWet = nLikeWet;
	}

	public Integer getLikeCold() {
		return nLikeCold;
	}

	public void setLikeCold(Integer nLikeCold) {
		this.nLikeCold = nLikeCold;
	}

	public Integer getLikeHot() {
		return nLikeHot;
	}

	public void setLikeHot(Integer nLikeHot) {
		this.nLikeHot = nLikeHot;
	}

	public Integer getTotalYang() {
		return nTotalYang;
	}

	public void setTotalYang(Integer nTotalYang) {
		this.nTotalYang = nTotalYang;
	}

	public Integer getTotalYin() {
		return nTotalYin;
	}

	public void setTotalYin(Integer nTotalYin) {
		this.nTotalYin = nTotalYin;
	}

	public Integer getTotalDry() {
		return nTotalDry;
	}

	public void setTotalDry(Integer nTotalDry) {
		this.nTotalDry = nTotalDry;
	}

	public Integer getTotalWet() {
		return nTotalWet;
	}

	public void setTotalWet(Integer nTotalWet) {
		this.nTotalWet = nTotalWet;
	}

	public Integer getTotalCold() {
		return nTotalCold;
	}

	public void setTotalCold(Integer nTotalCold) {
		this.nTotalCold = nTotalCold;
	}

	public Integer getTotalHot() {
		return nTotalHot;
	}

	public void setTotalHot(Integer nTotalHot) {
		this.nTotalHot = nTotalHot;
	}

	public Integer getTotalGold() {
		return nTotalGold;
	}

	public void setTotalGold(Integer nTotalGold) {
		this.nTotalGold = nTotalGold;
	}

	public Integer getTotalWood() {
		return nTotalWood;
	}

	public void setTotalWood(Integer nTotalWood) {
		this.nTotalWood = nTotalWood;
	}

	public Integer getTotalWater() {
		return nTotalWater;
	}

	public void setTotalWater(Integer nTotalWater) {
		this.nTotalWater = nTotalWater;
	}

	public Integer getTotalFire() {
		return nTotalFire;
	}

	public void setTotalFire(Integer nTotalFire) {
		this.nTotalFire = nTotalFire;
	}

	public Integer getTotalWetSoil() {
		return nTotalWetSoil;
	}

	public void setTotalWetSoil(Integer nTotalWetSoil) {
		this.nTotalWetSoil = nTotalWetSoil;
	}

	public Integer getTotalDrySoil() {
		return nTotalDrySoil;
	}

	public void setTotalDrySoil(Integer nTotalDrySoil) {
		this.nTotalDrySoil = nTotalDrySoil;
	}

	public String getGodYear() {
		return sGodYear;
	}

	/**
	 * Stores the String reference with no trimming or empty check, so an empty string and null
	 * stay distinct.
	 */
	public void setGodYear(String sGodYear) {
		this.sGodYear = sGodYear;
	}

	public String getGodMonth() {
		return sGodMonth;
	}

	public void setGodMonth(String sGodMonth) {
		this.sGodMonth = sGodMonth;
	}

	public String getGodHour() {
		return sGodHour;
	}

	public void setGodHour(String sGodHour) {
		this.sGodHour = sGodHour;
	}

	public Integer getTotalYearRoot() {
		return nTotalYearRoot;
	}

	public void setTotalYearRoot(Integer nTotalYearRoot) {
		this.nTotalYearRoot = nTotalYearRoot;
	}

	public Integer getTotalMonthRoot() {
		return nTotalMonthRoot;
	}

	public void setTotalMonthRoot(Integer nTotalMonthRoot) {
		this.nTotalMonthRoot = nTotalMonthRoot;
	}

	public Integer getTotalDayRoot() {
		return nTotalDayRoot;
	}

	public void setTotalDayRoot(Integer nTotalDayRoot) {
		this.nTotalDayRoot = nTotalDayRoot;
	}

	public Integer getTotalHourRoot() {
		return nTotalHourRoot;
	}

	/**
	 * Like every setter here, the value is neither validated nor combined with the other root
	 * totals.
	 */
	public void setTotalHourRoot(Integer nTotalHourRoot) {
		this.nTotalHourRoot = nTotalHourRoot;
	}

	
	
}
