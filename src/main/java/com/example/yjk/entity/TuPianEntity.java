/*
 * A bean for one banner picture. alt has only a setter, while link and src_android can be read
 * back.
 */
package com.example.yjk.entity;

/**
 * One banner picture: its text, the page it opens and the picture path under Constant.Ip.
 */
public class TuPianEntity {

	private String alt;
	private String link;
	private String src_android;

	public void setAlt(String alt) {
		this.alt = alt;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public String getSrc_android() {
		return src_android;
	}
	public void setSrc_android(String src_android) {
		this.src_android = src_android;
	}
}
