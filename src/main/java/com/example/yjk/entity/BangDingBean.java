/*
 * Mutable holder of 23 String properties, each reachable through a matching get/set pair, plus a
 * toString for logging. Nothing here reads, checks or converts the values: each setter stores the
 * reference it is given and each getter returns it unchanged. A new instance therefore reports
 * null for every property until it is set. Turning any value, such as age, star or fabu_time, into
 * another type has to happen in the code that uses the object.
 */
package com.example.yjk.entity;

/**
 * Only the implicit no-argument constructor exists, so instances start empty and are filled
 * through the setters one property at a time. Unlike some other classes in this package, it does
 * not implement Serializable.
 */
public class BangDingBean {
    /**
     * id, plid, jobid, pja_id and cid are separate String identifiers. Setting one never updates
     * another, so callers must keep them consistent themselves.
     */
    private String id;
    private String fullname;
    private String age;
    private String intention_jobs;
    private String huji;
    private String star;
    private String photosrc;
    private String phone;
    private String jobname;
    private String fabu_time;
    private String jobid;
    private String plid;
    private String pinglun;
    private String xinzi;
    private String personal_look;
    private String shipin;
    private String quanzhibaomu;
    /**
     * Held as text rather than a boolean, so any check on it is a string comparison, and null is
     * distinct from whatever text a caller stores.
     */
    private String isbangding;
    private String pja_id;
    private String cid;
    private String videourl;
    private String state;

    private String contract_url;

    public String getContract_url() {
        return contract_url;
    }

    public void setContract_url(String contract_url) {
        this.contract_url = contract_url;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getPja_id() {
        return pja_id;
    }

    public void setPja_id(String pja_id) {
        this.pja_id = pja_id;
    }

    public String getIsbangding() {
        return isbangding;
    }

    public void setIsbangding(String isbangding) {
        this.isbangding = isbangding;
    }

    public String getShipin() {
        return shipin;
    }

    public String getQuanzhibaomu() {
        return quanzhibaomu;
    }

    public void setQuanzhibaomu(String quanzhibaomu) {
        this.quanzhibaomu = quanzhibaomu;
    }

    public void setShipin(String shipin) {
        this.shipin = shipin;
    }

    public String getPersonal_look() {
        return personal_look;
    }

    public void setPersonal_look(String personal_look) {
        this.personal_look = personal_look;
    }

    public String getXinzi() {
        return xinzi;
    }

    public void setXinzi(String xinzi) {
        this.xinzi = xinzi;
    }

    public String getPlid() {
        return plid;
    }

    public void setPlid(String plid) {
        this.plid = plid;
    }

    public String getPinglun() {
        return pinglun;
    }

    public void setPinglun(String pinglun) {
        this.pinglun = pinglun;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getIntention_jobs() {
        return intention_jobs;
    }

    public void setIntention_jobs(String intention_jobs) {
        this.intention_jobs = intention_jobs;
    }

    public String getHuji() {
        return huji;
    }

    public void setHuji(String huji) {
        this.huji = huji;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getPhotosrc() {
        return photosrc;
    }

    public void setPhotosrc(String photosrc) {
        this.photosrc = photosrc;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getJobid() {
        return jobid;
    }

    public void setJobid(String jobid) {
        this.jobid = jobid;
    }

    /**
     * Lists 22 of the 23 properties, every one but contract_url, in an order that differs from the
     * declarations. contract_url never appears in this output. Null properties print as the text
     * null because string concatenation converts them that way.
     */
    @Override
    public String toString() {
        return "BangDingBean [id=" + id + ", plid=" + plid + ", fullname="
                + fullname + ", age=" + age + ", intention_jobs="
                + intention_jobs + ", huji=" + huji + ", star=" + star
                + ", photosrc=" + photosrc + ", phone=" + phone + ", jobname="
                + jobname + ", fabu_time=" + fabu_time + ", jobid=" + jobid
                + ", pinglun=" + pinglun + ", xinzi=" + xinzi
                + ", personal_look=" + personal_look + ", shipin=" + shipin
                + ", quanzhibaomu=" + quanzhibaomu + ", isbangding="
                + isbangding + ", pja_id=" + pja_id + ", cid=" + cid
                + ", videourl=" + videourl + ", state=" + state + "]";
    }

}
