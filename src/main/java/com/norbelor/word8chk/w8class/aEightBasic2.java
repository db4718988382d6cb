/*
 * Mutable record of Integer counts and flags carrying an nKey, the only field name it shares with
 * aEightBasic, alongside the day-stem type, the D attack, trouble, mix, help and fortune totals,
 * per-element direction and group flags, and stem mix totals. Each field has one getter and one
 * setter that pass the value through unchanged, with no computation or validation. Fields start
 * null, so unboxing an unset getter into an int throws NullPointerException.
 */
package com.norbelor.word8chk.w8class;

public class aEightBasic2 {

	private Integer nKey;
	
	/** Five-element type of the day stem */
	private Integer nU5Type;

	/**
	 * Each D total is a stored number, not derived, so changing the flags below never updates it.
	 */
	private Integer nDAttackTotal;

	private Integer nDTroubleTotal;

	private Integer nDMixTotal;

	private Integer nDSelfTroubleTotal;
	
	/** Summed over the year, month, day and hour branches */
	private Integer nD4HorseTotal;
	/**
	 * Only the summed value is kept, so, for example, a total of 2 cannot be traced back to which
	 * pillars contributed.
	 */
	private Integer nD4FocusTotal;
	private Integer nD4GraveTotal;
	
	/** Stem combinations among the four pillars */
	private Integer nUMixTotal;
	
	private Integer nDHelpTotal;
	private Integer nDFortuneTotal;
	
	/** 1 when the branches form that element's direction (方) */
	private Integer nGoldFong;
	/**
	 * The four direction flags are independent, so nothing prevents two being 1 at once or a value
	 * other than 0 or 1.
	 */
	private Integer nWoodFong;
	private Integer nWaterFong;
	private Integer nFireFong;
	
	/** 1 when the branches form that element's group (局) */
	private Integer nGoldGroup;
	/**
	 * Group flags are held apart from the direction flags, so an element can be marked in one set
	 * and not in the other.
	 */
	private Integer nWoodGroup;
	private Integer nWaterGroup;
	private Integer nFireGroup;
	
	/**
	 * nUTotalMix and nUTotalMixUp are distinct from nUMixTotal above despite the near-identical
	 * names; getUTotalMix and getUMixTotal read different fields.
	 */
	private Integer nUTotalMix;
	private Integer nUTotalMixUp;
	
	/**
	 * Two separate Dark values, numbered 1 and 2; the class keeps them apart and never combines
	 * them.
	 */
	private Integer nDDark1;
	private Integer nDDark2;	

	public Integer getKey() {
		return nKey;
	}

	public void setKey(Integer nKey) {
		this.nKey = nKey;
	}

	public Integer getU5Type() {
		return nU5Type;
	}

	/**
	 * Accepts any Integer; no range of element types is enforced here.
	 */
	public void setU5Type(Integer nU5Type) {
		this.nU5Type = nU5Type;
	}

	public Integer getDAttackTotal() {
		return nDAttackTotal;
	}

	public void setDAttackTotal(Integer nDAttackTotal) {
		this.nDAttackTotal = nDAttackTotal;
	}

	public Integer getDTroubleTotal() {
		return nDTroubleTotal;
	}

	public void setDTroubleTotal(Integer nDTroubleTotal) {
		this.nDTroubleTotal = nDTroubleTotal;
	}

	public Integer getDMixTotal() {
		return nDMixTotal;
	}

	public void setDMixTotal(Integer nDMixTotal) {
		this.nDMixTotal = nDMixTotal;
	}

	public Integer getDSelfTroubleTotal() {
		return nDSelfTroubleTotal;
	}

	public void setDSelfTroubleTotal(Integer nDSelfTroubleTotal) {
		this.nDSelfTroubleTotal = nDSelfTroubleTotal;
	}

	public Integer getD4HorseTotal() {
		return nD4HorseTotal;
	}

	public void setD4HorseTotal(Integer nD4HorseTotal) {
		this.nD4HorseTotal = nD4HorseTotal;
	}

	public Integer getD4FocusTotal() {
		return nD4FocusTotal;
	}

	public void setD4FocusTotal(Integer nD4FocusTotal) {
		this.nD4FocusTotal = nD4FocusTotal;
	}

	public Integer getD4GraveTotal() {
		return nD4GraveTotal;
	}

	public void setD4GraveTotal(Integer nD4GraveTotal) {
		this.nD4GraveTotal = nD4GraveTotal;
	}

	public Integer getUMixTotal() {
		return nUMixTotal;
	}

	public void setUMixTotal(Integer nUMixTotal) {
		this.nUMixTotal = nUMixTotal;
	}

	public Integer getDHelpTotal() {
		return nDHelpTotal;
	}

	public void setDHelpTotal(Integer nDHelpTotal) {
		this.nDHelpTotal = nDHelpTotal;
	}

	public Integer getDFortuneTotal() {
		return nDFortuneTotal;
	}

	public void setDFortuneTotal(Integer nDFortuneTotal) {
		this.nDFortuneTotal = nDFortuneTotal;
	}

	public Integer getGoldFong() {
		return nGoldFong;
	}

	public void setGoldFong(Integer nGoldFong) {
		this.nGoldFong = nGoldFong;
	}

	public Integer getWoodFong() {
		return nWoodFong;
	}

	public void setWoodFong(Integer nWoodFong) {
		this.nWoodFong = nWoodFong;
	}

	public Integer getWaterFong() {
		return nWaterFong;
	}

	public void setWaterFong(Integer nWaterFong) {
		this.nWaterFong = nWaterFong;
	}

	public Integer getFireFong() {
		return nFireFong;
	}

	public void setFireFong(Integer nFireFong) {
		this.nFireFong = nFireFong;
	}

	public Integer getGoldGroup() {
		return nGoldGroup;
	}

	public void setGoldGroup(Integer nGoldGroup) {
		this.nGoldGroup = nGoldGroup;
	}

	public Integer getWoodGroup() {
		return nWoodGroup;
	}

	public void setWoodGroup(Integer nWoodGroup) {
		this.nWoodGroup = nWoodGroup;
	}

	public Integer getWaterGroup() {
		return nWaterGroup;
	}

	public void setWaterGroup(Integer nWaterGroup) {
		this.nWaterGroup = nWaterGroup;
	}

	public Integer getFireGroup() {
		return nFireGroup;
	}

	public void setFireGroup(Integer nFireGroup) {
		this.nFireGroup = nFireGroup;
	}

	public Integer getUTotalMix() {
		return nUTotalMix;
	}

	public void setUTotalMix(Integer nUTotalMix) {
		this.nUTotalMix = nUTotalMix;
	}

	public Integer getUTotalMixUp() {
		return nUTotalMixUp;
	}

	public void setUTotalMixUp(Integer nUTotalMixUp) {
		this.nUTotalMixUp = nUTotalMixUp;
	}

	public Integer getDDark1() {
		return nDDark1;
	}

	public void setDDark1(Integer nDDark1) {
		this.nDDark1 = nDDark1;
	}

	public Integer getDDark2() {
		return nDDark2;
	}

	/**
	 * As with the other setters, the value is stored without checks.
	 */
	public void setDDark2(Integer nDDark2) {
		this.nDDark2 = nDDark2;
	}

	
	
}
