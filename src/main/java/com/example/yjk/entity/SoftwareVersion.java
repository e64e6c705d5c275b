/*
 * Mutable holder for String values plus two lists, of FunctionEntity and Notice, read and written
 * through get/set pairs and printed in full by toString. No method checks, parses or copies
 * anything: each setter keeps the reference passed in and each getter hands back that same
 * reference. Flags such as update and isupdate therefore stay text that callers must compare
 * themselves.
 */
package com.example.yjk.entity;

import java.io.Serializable;
import java.util.List;

/**
 * This class is Serializable but declares no serialVersionUID. Changing the fields can make
 * previously serialized copies fail to load with InvalidClassException. Its lists hold
 * FunctionEntity and Notice objects, which are serializable too.
 */
public class SoftwareVersion implements Serializable {
    /** 是否升级 */
    private String update;
    /** 升级内容 */
    private String updatedetails;
    /** 如果升级 安卓版本 */
    private String androidVersion;
    /** 下载地址 */
    private String downloadUrl;
    /** 是否强制升级 */
    private String isupdate;
    /** 代码 */
    private String code;
    /** 信息 */
    private String msg;
    /**
     * Declared with the qualified java.util.List even though List is imported. Both name the same
     * interface, so the field, getter and setter accept any List of FunctionEntity.
     */
    private java.util.List<FunctionEntity> functionEntities;
    /** 安装包大小 */
    private String Size;
    /** 版本号 */
    private String vercode;
    /**
     * 公告
     */
    private List<Notice> notices;
    /**
     * 动动提醒
     */

    private String ddtx;

    public String getDdtx() {
        return ddtx;
    }

    public void setDdtx(String ddtx) {
        this.ddtx = ddtx;
    }


    public List<Notice> getNotices() {
        return notices;
    }

    /**
     * The list is stored and returned as the same object, not a copy. Adding to the list a caller
     * passed in, or to the one the getter returns, changes what this object holds, and null is
     * kept as null.
     */
    public void setNotices(List<Notice> notices) {
        this.notices = notices;
    }

    public String getVercode() {
        return vercode;
    }

    public void setVercode(String vercode) {
        this.vercode = vercode;
    }

    public String getSize() {
        return Size;
    }

    /**
     * The backing field is spelled Size with a capital S. Because the parameter is lower-case
     * size, the assignment reaches the field without this.
     */
    public void setSize(String size) {
        Size = size;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getUpdatedetails() {
        return updatedetails;
    }

    public void setUpdatedetails(String updatedetails) {
        this.updatedetails = updatedetails;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getIsupdate() {
        return isupdate;
    }

    public void setIsupdate(String isupdate) {
        this.isupdate = isupdate;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public java.util.List<FunctionEntity> getFunctionEntities() {
        return functionEntities;
    }

    public void setFunctionEntities(java.util.List<FunctionEntity> functionEntities) {
        this.functionEntities = functionEntities;
    }

    /**
     * Includes every field. The two lists are turned into text by their own toString, so the
     * output grows with the number of entries; FunctionEntity elements show their new_fun.
     */
    @Override
    public String toString() {
        return "SoftwareVersion [update=" + update + ", downloadUrl="
                + downloadUrl + ", isupdate=" + isupdate + ", updatedetails="
                + updatedetails + ", androidVersion=" + androidVersion
                + ", code=" + code + ", msg=" + msg + ", functionEntities="
                + functionEntities + ", Size=" + Size + ", vercode=" + vercode
                + ", notices=" + notices + ", ddtx=" + ddtx + "]";
    }


}
