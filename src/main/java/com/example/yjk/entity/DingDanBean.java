/*
 * A plain getter and setter holder for one order as it comes from the server. Every field is a
 * String kept as sent, with no checks, and any field the server omitted stays null.
 */
package com.example.yjk.entity;

/**
 * One order in the orders list. oname_id "4" is an hourly worker, "56" a private order.
 */
public class DingDanBean {

	/**
	 * oid and dingdanid are separate fields; nothing here links them or fills one from the other.
	 */
	private String oid;
	private String addtime;
	/**
	 * 订单名称
	 */
	private String oname;
	/**
	 * Kept as text, so checks for "4" or "56" must use equals, not ==.
	 */
	private String oname_id;
	/**
	 * 金额
	 */
	private String amount;
	/**
	 * 订单状态
	 */
	private String state;
	/**
	 * state and state_num are independent fields; setting one does not update the other.
	 */
	private String state_num;
	private String typename;
	private String dingdanid;
	/**
	 * A String, not a boolean, so callers compare its text rather than test it directly.
	 */
	private String have_comments;
	/**
	 * resume_id and resume_name are stored separately and stay null unless each is set.
	 */
	private String resume_id;
	private String resume_name;

	public String getOid() {
		return oid;
	}
	public void setOid(String oid) {
		this.oid = oid;
	}
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public String getOname() {
		return oname;
	}
	public void setOname(String oname) {
		this.oname = oname;
	}
	public String getOname_id() {
		return oname_id;
	}
	public void setOname_id(String oname_id) {
		this.oname_id = oname_id;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getState_num() {
		return state_num;
	}
	public void setState_num(String state_num) {
		this.state_num = state_num;
	}
	public String getTypename() {
		return typename;
	}
	public void setTypename(String typename) {
		this.typename = typename;
	}
	public String getDingdanid() {
		return dingdanid;
	}
	public void setDingdanid(String dingdanid) {
		this.dingdanid = dingdanid;
	}
	public String getHave_comments() {
		return have_comments;
	}
	public void setHave_comments(String have_comments) {
		this.have_comments = have_comments;
	}
	public String getResume_id() {
		return resume_id;
	}
	public void setResume_id(String resume_id) {
		this.resume_id = resume_id;
	}
	public String getResume_name() {
		return resume_name;
	}
	public void setResume_name(String resume_name) {
		this.resume_name = resume_name;
	}
}
