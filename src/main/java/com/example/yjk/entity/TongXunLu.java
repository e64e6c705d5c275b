/*
 * A bean for one contact entry: name, intended jobs, phone and photo path. All are strings stored
 * as given and null until set.
 */
package com.example.yjk.entity;

/**
 * One helper in the contacts list.
 */
public class TongXunLu {

	private String fullname;
	private String intention_jobs;
	private String phone;
	/**
	 * A plain string; nothing here turns it into a full URL.
	 */
	private String photosrc;

	public String getFullname() {
		return fullname;
	}
	public void setFullname(String fullname) {
		this.fullname = fullname;
	}
	public String getIntention_jobs() {
		return intention_jobs;
	}
	public void setIntention_jobs(String intention_jobs) {
		this.intention_jobs = intention_jobs;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getPhotosrc() {
		return photosrc;
	}
	public void setPhotosrc(String photosrc) {
		this.photosrc = photosrc;
	}
}
