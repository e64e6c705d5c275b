/*
 * Plain mutable holder for four String values, each with a get/set pair. Setters store what they
 * are given without checks, so unset values read as null.
 */
package com.example.yjk.entity;

public class AppBean {

	private String name;
	private String imgurl;
	/**
	 * 下载地址
	 */
	private String download_link;
	/**
	 * 介绍
	 */
	private String short_info;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getImgurl() {
		return imgurl;
	}
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}
	public String getDownload_link() {
		return download_link;
	}
	public void setDownload_link(String download_link) {
		this.download_link = download_link;
	}
	public String getShort_info() {
		return short_info;
	}
	public void setShort_info(String short_info) {
		this.short_info = short_info;
	}
	/**
	 * Prints imgurl, download_link and short_info but not name, so two beans that differ only in
	 * name print the same.
	 */
	@Override
	public String toString() {
		return "AppBean [imgurl=" + imgurl + ", download_link=" + download_link
				+ ", short_info=" + short_info + "]";
	}
	
}
