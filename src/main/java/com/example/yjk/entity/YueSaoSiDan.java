/*
 * Mutable holder for ten String values that toString prints in declaration order. Every setter
 * stores its argument as given and every getter returns it, with no checks or conversions, and
 * unset values read as null.
 */
package com.example.yjk.entity;

public class YueSaoSiDan {

	/**
	 * 订单id
	 */
	private String poid;
	/**
	 * 预产期
	 */
	private String yuchanqi;
	/**
	 * 创建时间
	 */
	private String addtime;
	/**
	 * 客户名字
	 */
	private String name;
	/**
	 * 订单状态
	 */
	private String po_state;
	/**
	 * 链接
	 */
	private String contract_url;
	/**
	 * 加入id
	 */
	private String oid;
	/**
	 * 完成
	 */
	private String csompleteness;
	/**
	 * cid carries no note of its own. Like poid and oid it is a separate field, so changing one
	 * leaves the others as they were.
	 */
	private String cid;
	/**
	 * 支付金额
	 */
	private String amount;
	/**
	 * amount is kept as a String, so any numeric use of it needs the caller to parse it first.
	 * Text that is not a number is accepted here unchanged.
	 */
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getCsompleteness() {
		return csompleteness;
	}
	public void setCsompleteness(String csompleteness) {
		this.csompleteness = csompleteness;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCid() {
		return cid;
	}
	public void setCid(String cid) {
		this.cid = cid;
	}
	public String getPoid() {
		return poid;
	}
	public void setPoid(String poid) {
		this.poid = poid;
	}
	public String getYuchanqi() {
		return yuchanqi;
	}
	public void setYuchanqi(String yuchanqi) {
		this.yuchanqi = yuchanqi;
	}
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public String getPo_state() {
		return po_state;
	}
	public void setPo_state(String po_state) {
		this.po_state = po_state;
	}
	public String getContract_url() {
		return contract_url;
	}
	public void setContract_url(String contract_url) {
		this.contract_url = contract_url;
	}
	public String getOid() {
		return oid;
	}
	public void setOid(String oid) {
		this.oid = oid;
	}
	@Override
	public String toString() {
		return "YueSaoSiDan [poid=" + poid + ", yuchanqi=" + yuchanqi
				+ ", addtime=" + addtime + ", name=" + name + ", po_state="
				+ po_state + ", contract_url=" + contract_url + ", oid=" + oid
				+ ", csompleteness=" + csompleteness + ", cid=" + cid
				+ ", amount=" + amount + "]";
	}
}
