/*
 * A bean for one work-history row: three strings, null until set, with time kept as text rather
 * than parsed.
 */
package com.example.yjk.entity;

/**
 * One row of a helper's work history.
 */
public class LvliBean {

	/**
	 * 时间
	 */
	private String time;
	/**
	 * 单位
	 */
	private String danwei;
	/**
	 * 工作内容
	 */
	private String content;

	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getDanwei() {
		return danwei;
	}
	public void setDanwei(String danwei) {
		this.danwei = danwei;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
}
