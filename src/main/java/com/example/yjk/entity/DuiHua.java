/*
 * A simple bean for one chat message. who is an int, so a bean whose who was never set reads 0,
 * which is neither side.
 */
package com.example.yjk.entity;

/**
 * One line of a chat: who said it (1 = employer, 2 = helper), what, and when.
 */
public class DuiHua {

	/**
	 * 内容
	 */
	private String neirong;
	/**
	 * 1 雇主 2 阿姨
	 */
	private int who;
	/**
	 * Kept as text exactly as given, never parsed.
	 */
	private String time;

	public String getNeirong() {
		return neirong;
	}
	public void setNeirong(String neirong) {
		this.neirong = neirong;
	}
	public int getWho() {
		return who;
	}
	public void setWho(int who) {
		this.who = who;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
}
