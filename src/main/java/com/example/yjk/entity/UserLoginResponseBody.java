/*
 * A flat bean that one parser can fill for several kinds of server answer. Each answer sets only
 * its own fields and the rest stay null, so a caller must read only the fields of the answer it
 * asked for.
 */
package com.example.yjk.entity;

/**
 * Holds one answer of the server: the login, a notice, a feedback or a quickly published job,
 * each using only its own fields.
 */
public class UserLoginResponseBody {

	/**
	 * Every field is a String, including ones that look numeric or like flags such as
	 * isFirstRegister, so compare them with equals and parse them before doing arithmetic.
	 */
	private String returnVal;
	/**
	 * uid and sessionKey are kept as received; this class does not check them.
	 */
	private String uid;
	private String sessionKey;
	private String phone;
	private String userName;
	private String isFirstRegister;
	private String short_msg;
	private String state;
	private String time;
	/**
	 * id and jobid are separate fields, and a bean may carry either, both or neither.
	 */
	private String id;
	/**
	 * visit_time has a setter but no getter, so it can be filled but not read through this class.
	 */
	private String visit_time;
	private String msg_type;
	private String feedback;
	private String addtime;
	/**
	 * replyinfo and replay are two distinct fields; setting one leaves the other untouched.
	 */
	private String replyinfo;
	private String replay;
	private String jobname;
	/**
	 * fabu_time is plain text like addtime and time; none of the time fields is parsed here.
	 */
	private String fabu_time;
	private String jobstate;
	private String jobid;

	public String getReturnVal() {
		return returnVal;
	}
	public void setReturnVal(String returnVal) {
		this.returnVal = returnVal;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getSessionKey() {
		return sessionKey;
	}
	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getIsFirstRegister() {
		return isFirstRegister;
	}
	public void setIsFirstRegister(String isFirstRegister) {
		this.isFirstRegister = isFirstRegister;
	}
	public String getShort_msg() {
		return short_msg;
	}
	public void setShort_msg(String short_msg) {
		this.short_msg = short_msg;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setVisit_time(String visit_time) {
		this.visit_time = visit_time;
	}
	public String getMsg_type() {
		return msg_type;
	}
	public void setMsg_type(String msg_type) {
		this.msg_type = msg_type;
	}
	public String getFeedback() {
		return feedback;
	}
	public void setFeedback(String feedback) {
		this.feedback = feedback;
	}
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public String getReplyinfo() {
		return replyinfo;
	}
	public void setReplyinfo(String replyinfo) {
		this.replyinfo = replyinfo;
	}
	public String getReplay() {
		return replay;
	}
	public void setReplay(String replay) {
		this.replay = replay;
	}
	public String getJobname() {
		return jobname;
	}
	public void setJobname(String jobname) {
		this.jobname = jobname;
	}
	public String getFabu_time() {
		return fabu_time;
	}
	public void setFabu_time(String fabu_time) {
		this.fabu_time = fabu_time;
	}
	public String getJobstate() {
		return jobstate;
	}
	public void setJobstate(String jobstate) {
		this.jobstate = jobstate;
	}
	public String getJobid() {
		return jobid;
	}
	public void setJobid(String jobid) {
		this.jobid = jobid;
	}
}
