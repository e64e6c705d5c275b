/*
 * Serializable, so it can be put into an Intent or Bundle; it has only a setter.
 */
package com.example.yjk.entity;

import java.io.Serializable;

/**
 * One notice sent with the software version.
 */
public class Notice implements Serializable {

	/**
	 * 公告
	 */
	private String notice;

	public void setNotice(String notice) {
		this.notice = notice;
	}
}
