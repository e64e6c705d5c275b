/*
 * Mutable holder for five String values, each with a get/set pair that stores and returns the
 * reference unchanged. There is no constructor beyond the implicit empty one, so all five start as
 * null.
 */
package com.example.yjk.entity;

/**
 * youhuijine, youhuiriqi and the rest stay text, so any numeric or date use of them needs the
 * caller to parse them first.
 */
public class YouHuiJuan {

    /**
     * 优惠券名字
     */
    private String youhuiname;
    /**
     * 有效时间
     */
    private String youhuiriqi;
    /**
     * 面值
     */
    private String youhuijine;
    /**
     * 类型
     */
    private String youhuileixing;
    /**
     * 状态
     */
    private String youhuistate;

    public String getYouhuiname() {
        return youhuiname;
    }

    public void setYouhuiname(String youhuiname) {
        this.youhuiname = youhuiname;
    }

    public String getYouhuiriqi() {
        return youhuiriqi;
    }

    public void setYouhuiriqi(String youhuiriqi) {
        this.youhuiriqi = youhuiriqi;
    }

    public String getYouhuijine() {
        return youhuijine;
    }

    public void setYouhuijine(String youhuijine) {
        this.youhuijine = youhuijine;
    }

    public String getYouhuileixing() {
        return youhuileixing;
    }

    public void setYouhuileixing(String youhuileixing) {
        this.youhuileixing = youhuileixing;
    }

    public String getYouhuistate() {
        return youhuistate;
    }

    public void setYouhuistate(String youhuistate) {
        this.youhuistate = youhuistate;
    }

    /**
     * Prints all five fields in declaration order, with null ones shown as the text null.
     */
    @Override
    public String toString() {
        return "YouHuiJuan [youhuiname=" + youhuiname + ", youhuiriqi="
                + youhuiriqi + ", youhuijine=" + youhuijine + ", youhuileixing="
                + youhuileixing + ", youhuistate=" + youhuistate + "]";
    }
}
