/*
 * Serializable holder for 28 String values and one int, filled and read one property at a time
 * through get/set pairs and printed in full by toString. Nothing here validates, converts or links
 * values: setting one id such as jobid, dingdanid or oid leaves the rest untouched, and every
 * value stays as given for callers to parse. A fixed serialVersionUID keeps serialized copies
 * loadable across compatible field changes.
 */
package com.example.yjk.entity;

import java.io.Serializable;

/**
 * 招聘记录
 *
 */
public class ZhaoPinLiShiEntity implements Serializable {

    /**
     * Java serialization compares this number between the writing class and the reading class.
     * While it stays 1L, adding a field still lets older streams load, with the new field read as
     * null or 0; changing it makes those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    // 工作名字
    private String jobname;
    // 时间
    private String fabu_time;
    // 类目
    private String jobstate_cn;
    // 招聘id
    private String jobid;

    // 备注
    private String beizhu;
    // 薪资
    private String xinzi;
    // 来自哪
    private String from_type;
    // 来自哪的图片
    private int icon;
    // 服务时间
    private String fuwu_time;
    // 合同名
    private String ayname;
    // 服务时长
    private String fuwushichang;
    // 总薪资
    private String zongxinzi;
    // 订单ID
    private String dingdanid;
    // 简历ID
    private String resumeid;
    // ohid 记录id
    private String ohid;
    // 是否评论
    private String have_comments;
    // 状态
    private String state;
    // 简历id
    private String jlid;
    // 头像
    private String photosrc;
    // 加入id
    private String oid;
    /**
     * jiage, danjia, xiaoshi, xinzi and zongxinzi are all separate Strings. No method derives one
     * from another, so keeping them consistent is up to whoever sets them.
     */
    private String jiage;
    // 能否取消
    private String cancel;
    // 道具
    private String mingcheng1;
    private String mingcheng2;
    /**
     * telephone has no note. Like every other field, it is held as given with no format check.
     */
    private String telephone;
    /**
     * ispay and cancel are Strings, not booleans, so a test on them is a string comparison and
     * null differs from any stored text.
     */
    private String ispay;
    // 单价
    private String danjia;
    // 小时
    private String xiaoshi;
    // 父类
    private String parentid;

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getDanjia() {
        return danjia;
    }

    public void setDanjia(String danjia) {
        this.danjia = danjia;
    }

    public String getXiaoshi() {
        return xiaoshi;
    }

    public void setXiaoshi(String xiaoshi) {
        this.xiaoshi = xiaoshi;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getIspay() {
        return ispay;
    }

    public void setIspay(String ispay) {
        this.ispay = ispay;
    }

    /**
     * jlid and resumeid are two distinct fields, though their notes describe the same kind of id.
     * Setting one does not update the other.
     */
    public String getJlid() {
        return jlid;
    }

    public void setJlid(String jlid) {
        this.jlid = jlid;
    }

    public String getPhotosrc() {
        return photosrc;
    }

    public void setPhotosrc(String photosrc) {
        this.photosrc = photosrc;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getJiage() {
        return jiage;
    }

    public void setJiage(String jiage) {
        this.jiage = jiage;
    }

    public String getCancel() {
        return cancel;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public String getMingcheng1() {
        return mingcheng1;
    }

    public void setMingcheng1(String mingcheng1) {
        this.mingcheng1 = mingcheng1;
    }

    public String getMingcheng2() {
        return mingcheng2;
    }

    public void setMingcheng2(String mingcheng2) {
        this.mingcheng2 = mingcheng2;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getHave_comments() {
        return have_comments;
    }

    public void setHave_comments(String have_comments) {
        this.have_comments = have_comments;
    }

    public String getOhid() {
        return ohid;
    }

    public void setOhid(String ohid) {
        this.ohid = ohid;
    }

    public String getResumeid() {
        return resumeid;
    }

    public void setResumeid(String resumeid) {
        this.resumeid = resumeid;
    }

    public String getDingdanid() {
        return dingdanid;
    }

    public void setDingdanid(String dingdanid) {
        this.dingdanid = dingdanid;
    }

    public String getFuwu_time() {
        return fuwu_time;
    }

    public void setFuwu_time(String fuwu_time) {
        this.fuwu_time = fuwu_time;
    }

    public String getAyname() {
        return ayname;
    }

    public void setAyname(String ayname) {
        this.ayname = ayname;
    }

    public String getFuwushichang() {
        return fuwushichang;
    }

    public void setFuwushichang(String fuwushichang) {
        this.fuwushichang = fuwushichang;
    }

    public String getZongxinzi() {
        return zongxinzi;
    }

    public void setZongxinzi(String zongxinzi) {
        this.zongxinzi = zongxinzi;
    }

    public String getFrom_type() {
        return from_type;
    }

    public void setFrom_type(String from_type) {
        this.from_type = from_type;
    }

    /**
     * icon is the only primitive field, so it defaults to 0 instead of null. A serialized stream
     * that lacks it also yields 0.
     */
    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getXinzi() {
        return xinzi;
    }

    public void setXinzi(String xinzi) {
        this.xinzi = xinzi;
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

    public String getJobstate_cn() {
        return jobstate_cn;
    }

    public void setJobstate_cn(String jobstate_cn) {
        this.jobstate_cn = jobstate_cn;
    }

    public String getJobid() {
        return jobid;
    }

    public void setJobid(String jobid) {
        this.jobid = jobid;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    /**
     * Static accessor for the serialization constant. It belongs to the class and returns 1L
     * whatever any instance holds.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    /**
     * Prints all 29 fields in declaration order. Null Strings show as the text null and icon as
     * its number, so the output alone cannot tell an unset icon from an explicit 0.
     */
    @Override
    public String toString() {
        return "ZhaoPinLiShiEntity [jobname=" + jobname + ", fabu_time="
                + fabu_time + ", jobstate_cn=" + jobstate_cn + ", jobid="
                + jobid + ", beizhu=" + beizhu + ", xinzi=" + xinzi
                + ", from_type=" + from_type + ", icon=" + icon
                + ", fuwu_time=" + fuwu_time + ", ayname=" + ayname
                + ", fuwushichang=" + fuwushichang + ", zongxinzi=" + zongxinzi
                + ", dingdanid=" + dingdanid + ", resumeid=" + resumeid
                + ", ohid=" + ohid + ", have_comments=" + have_comments
                + ", state=" + state + ", jlid=" + jlid + ", photosrc="
                + photosrc + ", oid=" + oid + ", jiage=" + jiage + ", cancel="
                + cancel + ", mingcheng1=" + mingcheng1 + ", mingcheng2="
                + mingcheng2 + ", telephone=" + telephone + ", ispay=" + ispay
                + ", danjia=" + danjia + ", xiaoshi=" + xiaoshi + ", parentid="
                + parentid + "]";
    }
}
