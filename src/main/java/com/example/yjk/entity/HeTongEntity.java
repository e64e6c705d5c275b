/*
 * A holder for one contract record, keeping the helper's and the employer's name and phone side by
 * side as plain strings, each null until set.
 */
package com.example.yjk.entity;

/**
 * One e-contract: its titles, helper (ay) and employer (gz), state and page url.
 */
public class HeTongEntity {

	/**
	 * title and second_title are stored as given; neither is derived from the other.
	 */
	private String title;
	private String second_title;
	/**
	 * 阿姨姓名
	 */
	private String ayName;
	/**
	 * Phone numbers are stored with no format check.
	 */
	private String ayPhone;
	/**
	 * state and state_cn are separate fields; setting one does not change the other.
	 */
	private String state;
	private String state_cn;
	/**
	 * 雇主姓名
	 */
	private String gzName;
	private String gzPhone;
	/**
	 * 合同地址
	 */
	private String url;

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getSecond_title() {
		return second_title;
	}
	public void setSecond_title(String second_title) {
		this.second_title = second_title;
	}
	public String getAyName() {
		return ayName;
	}
	public void setAyName(String ayName) {
		this.ayName = ayName;
	}
	public String getAyPhone() {
		return ayPhone;
	}
	public void setAyPhone(String ayPhone) {
		this.ayPhone = ayPhone;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setState_cn(String state_cn) {
		this.state_cn = state_cn;
	}
	public String getGzName() {
		return gzName;
	}
	public void setGzName(String gzName) {
		this.gzName = gzName;
	}
	public String getGzPhone() {
		return gzPhone;
	}
	public void setGzPhone(String gzPhone) {
		this.gzPhone = gzPhone;
	}
	/**
	 * Returns url exactly as it was set, with nothing joined to it.
	 */
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
