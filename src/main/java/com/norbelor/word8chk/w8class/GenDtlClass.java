/*
 * Mutable holder for seven Integer values whose getters and setters pass the reference through
 * unchanged, with no checks or derived state.
 */
package com.norbelor.word8chk.w8class;

public class GenDtlClass {
	/**
	 * Each field stays null until set, so unboxing an unset getter result into an int throws
	 * NullPointerException.
	 */
	private Integer nUDay;
	private Integer nDDay;
	private Integer nGodYear;
	private Integer nGodMonth;
	private Integer nGodHour;
	private Integer nAbNormal;
	private Integer nStrong;
	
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
	/**
	 * Same-named accessors in aEightBasic use String, so copying god values across needs a
	 * conversion.
	 */
	public Integer getGodYear() {
		return nGodYear;
	}
	public void setGodYear(Integer nGodYear) {
		this.nGodYear = nGodYear;
	}
	public Integer getGodMonth() {
		return nGodMonth;
	}
	public void setGodMonth(Integer nGodMonth) {
		this.nGodMonth = nGodMonth;
	}
	public Integer getGodHour() {
		return nGodHour;
	}
	public void setGodHour(Integer nGodHour) {
		this.nGodHour = nGodHour;
	}
	public Integer getAbNormal() {
		return nAbNormal;
	}
	public void setAbNormal(Integer nAbNormal) {
		this.nAbNormal = nAbNormal;
	}
	public Integer getStrong() {
		return nStrong;
	}
	public void setStrong(Integer nStrong) {
		this.nStrong = nStrong;
	}
	
	
}
