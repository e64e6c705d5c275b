/*
 * A holder for one employer review. star is kept as a String, so any numeric use has to parse it
 * first.
 */
package com.example.yjk.entity;

/**
 * One employer review. zhuangtai starts as "" because it is set only when the server sends one.
 */
public class GuZhuBean {

	/**
	 * phone, content, star and time start as null; only zhuangtai has a default, so getZhuangtai
	 * never returns null unless null is set.
	 */
	private String phone;
	private String content;
	/**
	 * 面试状态
	 */
	private String zhuangtai = "";
	/**
	 * 星级
	 */
	private String star;
	private String time;

	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getZhuangtai() {
		return zhuangtai;
	}
	public void setZhuangtai(String zhuangtai) {
		this.zhuangtai = zhuangtai;
	}
	public String getStar() {
		return star;
	}
	public void setStar(String star) {
		this.star = star;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
}
