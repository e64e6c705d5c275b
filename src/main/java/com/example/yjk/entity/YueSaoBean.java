/*
 * A holder for one helper résumé row. Almost every field is a String kept as sent; only rating and
 * flag are typed.
 */
package com.example.yjk.entity;

/**
 * One helper's résumé as the lists show it.
 */
public class YueSaoBean {

	/**
	 * id and jobid are separate fields; setting one does not fill the other.
	 */
	private String id;
	private String img;
	private String name;
	/**
	 * 年龄
	 */
	private String nianling;
	/**
	 * Stored as plain text with no format check.
	 */
	private String phone;
	/**
	 * 户籍
	 */
	private String diqu;
	/**
	 * 工作类型
	 */
	private String fenlei;
	/**
	 * pipei has a setter but no getter in this class.
	 */
	private String pipei;
	/**
	 * 工资
	 */
	private String wage;
	/**
	 * 是否绑定
	 */
	private String isbangding;
	/**
	 * look, like isbangding and xinjian, is held as a String, so tests on it must compare text.
	 */
	private String look;
	/**
	 * 新简历
	 */
	private String xinjian;
	private String tuijian;
	/**
	 * 来源
	 */
	private String laiyuan;
	private String content;
	private String jobid;
	/**
	 * Stored as given; nothing here joins it with Constant.Ip.
	 */
	private String contract_url;
	private String yp_type;
	/**
	 * 星级
	 */
	private Integer rating;
	/**
	 * A boolean that defaults to false; it can be set through setFlag but has no getter in this
	 * class.
	 */
	private boolean flag;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getNianling() {
		return nianling;
	}
	public void setNianling(String nianling) {
		this.nianling = nianling;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getDiqu() {
		return diqu;
	}
	public void setDiqu(String diqu) {
		this.diqu = diqu;
	}
	public String getFenlei() {
		return fenlei;
	}
	public void setFenlei(String fenlei) {
		this.fenlei = fenlei;
	}
	public void setPipei(String pipei) {
		this.pipei = pipei;
	}
	public String getWage() {
		return wage;
	}
	public void setWage(String wage) {
		this.wage = wage;
	}
	public String getIsbangding() {
		return isbangding;
	}
	public void setIsbangding(String isbangding) {
		this.isbangding = isbangding;
	}
	public String getLook() {
		return look;
	}
	public void setLook(String look) {
		this.look = look;
	}
	public String getXinjian() {
		return xinjian;
	}
	public void setXinjian(String xinjian) {
		this.xinjian = xinjian;
	}
	public String getTuijian() {
		return tuijian;
	}
	public void setTuijian(String tuijian) {
		this.tuijian = tuijian;
	}
	public String getLaiyuan() {
		return laiyuan;
	}
	public void setLaiyuan(String laiyuan) {
		this.laiyuan = laiyuan;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getJobid() {
		return jobid;
	}
	public void setJobid(String jobid) {
		this.jobid = jobid;
	}
	public String getContract_url() {
		return contract_url;
	}
	public void setContract_url(String contract_url) {
		this.contract_url = contract_url;
	}
	public String getYp_type() {
		return yp_type;
	}
	public void setYp_type(String yp_type) {
		this.yp_type = yp_type;
	}
	public Integer getRating() {
		return rating;
	}
	public void setRating(Integer rating) {
		this.rating = rating;
	}
	public void setFlag(boolean flag) {
		this.flag = flag;
	}
}
