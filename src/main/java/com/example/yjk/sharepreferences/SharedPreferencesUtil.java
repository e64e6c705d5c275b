/*
 * Persists small pieces of app state in private SharedPreferences files, one file per group: login
 * details, home-page and ad strings, contact fields, area and population values, GPS, an image
 * address and several on/off flags. Each save method opens its file by name, writes one or more
 * keys through an editor and commits synchronously. Each get method reopens the same file name and
 * reads the same key, returning a fixed default when the key was never written. A saved value is
 * seen only by the getter that uses the same file name and key, so both strings must change
 * together. The three fields hold only the most recently opened file and editor, and every method
 * reassigns them before use.
 */
package com.example.yjk.sharepreferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能： sharepreferences的公共类
 */

public class SharedPreferencesUtil {
     /**
      * The only state that matters across calls; every method opens its preference file through
      * it, so it must be non-null before any save or get runs.
      */
     private Context context;
    /**
     * Each save method gets a fresh editor here and commits it, so no pending edit ever carries
     * over from one call to another.
     */
    private SharedPreferences.Editor editor;
    /**
     * Holds whichever file the last call opened; each method reassigns it first, so no method
     * relies on what an earlier call left here.
     */
    private SharedPreferences preferences;

    /**
     * Nothing is opened here; each method opens its file when it is called.
     */
    public SharedPreferencesUtil(Context context) {
        this.context = context;
    }
    /**
     * 方法描述： 保存用户登录的状态
     */
    public void savePreferences(String phone, int id) {
        // "userinfo_file" is shared with the four-argument overload and getPreferences. This
        // overload writes only phone and id, so reId and zhuangtai keep their earlier values, or
        // their "0" defaults.
        preferences = context.getSharedPreferences("userinfo_file",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putString("phone", phone);
        // id is stored as an int here, while savePreferencesId stores a String under "id" in the
        // separate file "userinfo_id". getPreferences reads this one with getInt, which throws
        // ClassCastException if a value of another type sits under this key.
        editor.putInt("id", id);
        // commit writes on the calling thread and returns a success flag that is discarded here,
        // so the next read sees the old value if the write did not succeed.
        editor.commit();
    }

    public void savePreferencessidan(Boolean sidan) {
        preferences = context.getSharedPreferences("userinfo_sidan",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        // putBoolean takes a primitive, so the Boolean parameter is auto-unboxed; passing null
        // throws NullPointerException before anything is written.
        editor.putBoolean("sidan", sidan);
        editor.commit();
    }
    //获取pop弹出状态
    public boolean getPreferencessidan() {
        preferences = context.getSharedPreferences("userinfo_sidan",
                Context.MODE_PRIVATE);
        // Returns false until savePreferencessidan has stored a value in "userinfo_sidan".
        return preferences.getBoolean("sidan", false);
    }

    /**
     * 方法描述： 获取用户登录的状态
     */
    public Map<String, String> getPreferences() {
        Map<String, String> params = new HashMap<String, String>();
        preferences = context.getSharedPreferences("userinfo_file",
                Context.MODE_PRIVATE);
        // With nothing saved, the defaults give {phone=1, id=0, reId=0, zhuangtai=0}. A stored "0"
        // therefore looks the same as an absent one.
        params.put("phone", preferences.getString("phone", "1"));
        // String.valueOf lets the int fit the String-typed map; for example, a saved id of 42
        // comes back as "42".
        params.put("id", String.valueOf(preferences.getInt("id", 0)));
        params.put("reId", preferences.getString("reId", "0"));
        params.put("zhuangtai", preferences.getString("zhuangtai", "0"));
        return params;
    }

    /**
     * 方法描述： 保存用户登录的状态
     */
    public void savePreferences(String phone, int id, String reId, String zhuangtai) {
        preferences = context.getSharedPreferences("userinfo_file",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putString("phone", phone);
        editor.putInt("id", id);
        // All four keys go into one editor, so a single commit replaces phone, id, reId and
        // zhuangtai together in the file that getPreferences reads.
        editor.putString("reId", reId);
        editor.putString("zhuangtai", zhuangtai);
        editor.commit();

    }

    /**
     * 方法描述： 保存用户获取id状态
     */
    public void savePreferencePOID(String poid) {
        preferences = context.getSharedPreferences("userinfo_poid",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        // Under the SharedPreferences editor contract, putString with a null value removes the
        // key, so getPreferencegpPOID then returns "".
        editor.putString("poid", poid);
        editor.commit();
    }

    // 获取图片id
    public String getPreferencegpPOID() {
        preferences = context.getSharedPreferences("userinfo_poid",
                Context.MODE_PRIVATE);
        String gps = preferences.getString("poid", "");
        return gps;
    }

      /**
     *
     * 方法描述： 获取首页的数据
     */
    public Map<String, String> getPreferencesShouYe() {
        Map<String, String> params = new HashMap<String, String>();
        preferences = context.getSharedPreferences("userinfo_shouye",
                Context.MODE_PRIVATE);
        // Reads back the seven keys written by savePreferencesShouYe, each with a "" default, so
        // the map always holds all seven keys, even before any save.
        params.put("yprs",preferences.getString("yprs", ""));
        params.put("xjls",preferences.getString("xjls", ""));
        params.put("lxg",preferences.getString("lxg", ""));
        params.put("wdds",preferences.getString("wdds", ""));
        params.put("ddtx",preferences.getString("ddtx", ""));
        params.put("old_subclass",preferences.getString("old_subclass", ""));
        params.put("zhaoname",preferences.getString("zhaoname", ""));
        return params;
    }

    //获取首页广告条
    public Map<String, String> getPreferencesGuangGaoTiao() {
        Map<String, String> param = new HashMap<String, String>();
        preferences = context.getSharedPreferences("userinfo_guanggaotiao",
                Context.MODE_PRIVATE);
        // Mirrors the three keys written by savePreferencesGuangGaoTiao; a missing key comes back
        // as "".
        param.put("ad_img_h",preferences.getString("ad_img_h", ""));
        param.put("ad_img_l",preferences.getString("ad_img_l", ""));
        param.put("ad_url",preferences.getString("ad_url", ""));
        return param;
    }
    //面积人口
    public Map<String, String> getPreferencesGeren() {
        Map<String, String> param = new HashMap<String, String>();
        preferences = context.getSharedPreferences("userinfo_geren",
                Context.MODE_PRIVATE);
        // These keys live in "userinfo_geren", which is separate from "userinfo_mianji" and
        // "userinfo_renkou". Values saved with savePreferencesMianji or savePreferencesRenkou are
        // not seen here, and these are not seen there.
        param.put("mianji",preferences.getString("mianji", ""));
        param.put("renkou",preferences.getString("renkou", ""));
        return param;
    }


    /**
     *
     * 方法描述： 保存首页的数据
     */
    public void savePreferencesShouYe( String yprs, String xjls, String lxg, String wdds, String ddtx,String zhaoname ,String old_subclass) {
        preferences = context.getSharedPreferences("userinfo_shouye",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        // All seven parameters are Strings, so a call that swaps arguments still compiles.
        // zhaoname comes before old_subclass in the parameter list, and each value goes to the key
        // of the same name.
        editor.putString("yprs", yprs);
        editor.putString("xjls", xjls);
        editor.putString("lxg", lxg);
        editor.putString("wdds", wdds);
        editor.putString("ddtx", ddtx);
        editor.putString("zhaoname", zhaoname);
        editor.putString("old_subclass", old_subclass);
        editor.commit();

    }

     /**
     *
     * 方法描述： 保存广告条的数据
     */
    public void savePreferencesGuangGaoTiao( String ad_img_h, String ad_img_l,String ad_url) {
        preferences = context.getSharedPreferences("userinfo_guanggaotiao",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        // One commit stores all three, so the image values and the URL read by
        // getPreferencesGuangGaoTiao come from the same save.
        editor.putString("ad_img_h", ad_img_h);
        editor.putString("ad_img_l", ad_img_l);
        editor.putString("ad_url", ad_url);
        editor.commit();
    }
    //保存面积人口的值
    public void savePreferencesGeren( String mianji, String renkou) {
        preferences = context.getSharedPreferences("userinfo_geren",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        // Updates only "userinfo_geren"; the single-value copies written by savePreferencesMianji
        // and savePreferencesRenkou stay unchanged.
        editor.putString("mianji", mianji);
        editor.putString("renkou", renkou);
        editor.commit();

    }

     /**
     *
     * 方法描述： 保存合同的编号
     */
    public void savePreferencesCID( String cid) {
        preferences = context.getSharedPreferences("hetong_cid",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        // Read back by getPreferenceCID, which returns "" when no number has been saved.
        editor.putString("cid", cid);
        editor.commit();

    }

     /**
     *
     * 方法描述： 更新代办更新的数据
     */
    public void savePreferencesgengxin(String gengxin) {
        preferences = context.getSharedPreferences("userinfo_gengxin",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        // Paired with getPreferencegengxin, whose default is null rather than "", so callers must
        // check for null.
        editor.putString("gengxin", gengxin);
        editor.commit();
    }

    /**
     * 方法描述： 保存经纬度
     */
    public void savePreferencesgps(String gps) {
        preferences = context.getSharedPreferences("userinfo_gps",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        // Paired with getPreferencegps, which returns null when nothing has been saved.
        editor.putString("gps", gps);
        editor.commit();
    }

    /**
     * 方法描述： 保存图片的后台地址
     */
    public void savePreferencewww(String www) {
        preferences = context.getSharedPreferences("userinfo_WWW",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        // Saving null removes the key, so getPreferencewww returns its null default again.
        editor.putString("www", www);
        editor.commit();
    }

    //获取图片的后台地址
    public String getPreferencewww(){
        preferences = context.getSharedPreferences("userinfo_WWW",
                Context.MODE_PRIVATE);
        // Unlike most getters here, this one defaults to null, so an address that was never saved
        // reaches the caller as null rather than "".
        String www = preferences.getString("www", null);
        return www;
    }
    // 获取经纬度
    public String getPreferencegps() {
        preferences = context.getSharedPreferences("userinfo_gps",
                Context.MODE_PRIVATE);
        String gps = preferences.getString("gps", null);
        return gps;
    }

    // 获取更新的状态
    public String getPreferencegengxin() {
        preferences = context.getSharedPreferences("userinfo_gengxin",
                Context.MODE_PRIVATE);
        // The local named acitvity holds the "gengxin" value; it is null when never saved.
        String acitvity = preferences.getString("gengxin", null);
        return acitvity;
    }

    /**
     * 方法描述： 保存用户id
     */
    public void savePreferencesId(String id) {
        preferences = context.getSharedPreferences("userinfo_id",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        // Stored as a String in "userinfo_id", apart from the int "id" that savePreferences keeps
        // in "userinfo_file"; this class never copies one to the other.
        editor.putString("id", id);
        editor.commit();
    }

    /**
     * 方法描述： 保存联系人
     */
    public void savePreferencesName(String name) {
        preferences = context.getSharedPreferences("userinfo_name",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putString("name", name);
        editor.commit();
    }

    /**
     * 方法描述： 保存上次选中的联系人
     */
    public void savePreferencesAname(String aname) {
        preferences = context.getSharedPreferences("userinfo_aname",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        // Uses a separate file from "userinfo_name", so the last selected contact and the current
        // contact name are stored independently.
        editor.putString("aname", aname);
        editor.commit();
    }

    /**
     * 方法描述： 保存联系电话
     */
    public void savePreferencesDianhua(String dianhua) {
        preferences = context.getSharedPreferences("userinfo_dianhua",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putString("dianhua", dianhua);
        editor.commit();
    }

    /**
     * 方法描述： 保存联系地址
     */
    public void savePreferencesAdress(String adress) {
        preferences = context.getSharedPreferences("userinfo_adress",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putString("adress", adress);
        editor.commit();
    }

    /**
     * 方法描述： 保存联系类型
     */
    public void savePreferencesLeixing(String leixing) {
        preferences = context.getSharedPreferences("userinfo_leixing",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putString("leixing", leixing);
        editor.commit();
    }

    /**
     * 方法描述： 保存 关联的id
     */
    public void savePreferencesNumberid(String numberid) {
        preferences = context.getSharedPreferences("userinfo_numberid",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putString("numberid", numberid);
        editor.commit();
    }
    /**
     * 方法描述： 保存 关联的电话
     */
    public void savePreferencesAphone(String aphone) {
        preferences = context.getSharedPreferences("userinfo_aphone",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        // Paired with getPreferenceAphone. The contact getters below all default to "".
        editor.putString("aphone", aphone);
        editor.commit();
    }

    /**
     * 方法描述： 保存人口
     */
    public void savePreferencesRenkou(String renkou) {
        preferences = context.getSharedPreferences("userinfo_renkou",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        // The single-value copy in "userinfo_renkou", read by getPreferenceRenkou; the "renkou"
        // key written by savePreferencesGeren lives in another file.
        editor.putString("renkou", renkou);
        editor.commit();
    }
    /**
     * 方法描述： 保存面积
     */
    public void savePreferencesMianji(String mianji) {
        preferences = context.getSharedPreferences("userinfo_mianji",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putString("mianji", mianji);
        editor.commit();
    }

    /**
     * 方法描述： 保存用户进度的状态
     */
    public void saveActivity(String activity) {
        preferences = context.getSharedPreferences("progrest_activity",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        // getPreferenceAcitvity must open the same "progrest_activity" name, or the saved value is
        // not found.
        editor.putString("activity", activity);
        editor.commit();
    }
    // 获取进度的状态
    public String getPreferenceAcitvity() {
        preferences = context.getSharedPreferences("progrest_activity",
                Context.MODE_PRIVATE);
        // The default is null, so a caller gets null if no progress state was ever saved.
        String acitvity = preferences.getString("activity", null);
        return acitvity;
    }

    // 获取合同的编号
    public String getPreferenceCID() {
        preferences = context.getSharedPreferences("hetong_cid",
                Context.MODE_PRIVATE);
        String cid = preferences.getString("cid", "");
        return cid;
    }

    // 获取用户id
    public String getPreferenceId() {
        preferences = context.getSharedPreferences("userinfo_id",
                Context.MODE_PRIVATE);
        // Returns the String id from "userinfo_id", not the int id that getPreferences reads from
        // "userinfo_file"; it is "" when unsaved.
        String userId = preferences.getString("id", "");
        return userId;
    }

    // 获取联系的电话
    public String getPreferenceAphone() {
        preferences = context.getSharedPreferences("userinfo_aphone",
                Context.MODE_PRIVATE);
        String userId = preferences.getString("aphone", "");
        return userId;
    }
    // 获取联系人姓名
    public String getPreferenceName() {
        preferences = context.getSharedPreferences("userinfo_name",
                Context.MODE_PRIVATE);
        String userId = preferences.getString("name", "");
        return userId;
    }
    // 获取上次联系人姓名
    public String getPreferenceAname() {
        preferences = context.getSharedPreferences("userinfo_aname",
                Context.MODE_PRIVATE);
        String userId = preferences.getString("aname", "");
        return userId;
    }
    // 获取关联的id
    public String getPreferenceNumberid() {
        preferences = context.getSharedPreferences("userinfo_numberid",
                Context.MODE_PRIVATE);
        String userId = preferences.getString("numberid", "");
        return userId;
    }
    // 获取联系地址
    public String getPreferenceAdress() {
        preferences = context.getSharedPreferences("userinfo_adress",
                Context.MODE_PRIVATE);
        String userId = preferences.getString("adress", "");
        return userId;
    }
    // 获取联系电话
    public String getPreferenceDianhua() {
        preferences = context.getSharedPreferences("userinfo_dianhua",
                Context.MODE_PRIVATE);
        String userId = preferences.getString("dianhua", "");
        return userId;
    }
    // 获取联系类型
    public String getPreferenceLeixing() {
        preferences = context.getSharedPreferences("userinfo_leixing",
                Context.MODE_PRIVATE);
        String userId = preferences.getString("leixing", "");
        return userId;
    }
    // 获取面积
    public String getPreferenceMianji() {
        preferences = context.getSharedPreferences("userinfo_mianji",
                Context.MODE_PRIVATE);
        String userId = preferences.getString("mianji", "");
        return userId;
    }
    // 获取人口
    public String getPreferenceRenkou() {
        preferences = context.getSharedPreferences("userinfo_renkou",
                Context.MODE_PRIVATE);
        String userId = preferences.getString("renkou", "");
        return userId;
    }


    /**
     * 方法描述： 保存用户电话
     */
    public void savePreferencesPhone(String phone) {
        preferences = context.getSharedPreferences("userinfo_phone",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        // Uses a separate file from "userinfo_file", so this phone and the one returned by
        // getPreferences are independent copies.
        editor.putString("phone", phone);
        editor.commit();
    }

    // 获取用户电话
    public String getPreferencePhone() {
        preferences = context.getSharedPreferences("userinfo_phone",
                Context.MODE_PRIVATE);
        String userPhone = preferences.getString("phone", "");
        return userPhone;
    }


    // 保存省份的信息
    public void savePreferencesInfo(boolean flag) {
        preferences = context.getSharedPreferences("userinfo_sheng",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putBoolean("info", flag);
        editor.commit();
    }

    // 获取省份的信息
    public boolean getPreferencesInfo() {
        preferences = context.getSharedPreferences("userinfo_sheng",
                Context.MODE_PRIVATE);
        // Defaults to true, so before any save the flag reads as set; most other boolean getters
        // here default to false.
        return preferences.getBoolean("info", true);

    }

    // 保存收藏状态
    public void savePreferencesShouCang(boolean flag) {
        // getPreferencesShouCang opens the same "userindo_shoucang" name; with any other name it
        // would read an empty file and return false.
        preferences = context.getSharedPreferences("userindo_shoucang",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putBoolean("shoucang", flag);
        editor.commit();
    }

    // 保存面试的状态
    public void savePreferencesMianShi(boolean flag) {
        preferences = context.getSharedPreferences("userindo_mianshi",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putBoolean("mianshi", flag);
        editor.commit();
    }
    /**
     * Returns true when nothing has been saved, unlike getPreferencesShouCang, which returns
     * false.
     */
    public boolean getPreferencesMianShi() {
        preferences = context.getSharedPreferences("userindo_mianshi",
                Context.MODE_PRIVATE);
        return preferences.getBoolean("mianshi", true);
    }
    //获取收藏的状态
    public boolean getPreferencesShouCang() {
        preferences = context.getSharedPreferences("userindo_shoucang",
                Context.MODE_PRIVATE);
        return preferences.getBoolean("shoucang", false);
    }

    /**
     * 方法描述： 保存dialog_flag的标示
     */
    public void saveDialog(boolean flag) {
        preferences = context.getSharedPreferences("dialog_flag",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putBoolean("dialog", flag);
        editor.commit();
    }

    /**
     * 方法描述： 获取dialog_flag的标示
     */
    public boolean getDialogFlag() {
        preferences = context.getSharedPreferences("dialog_flag",
                Context.MODE_PRIVATE);
        // The local named userId holds the dialog flag, which stays false until saveDialog(true)
        // has run.
        boolean userId = preferences.getBoolean("dialog", false);
        return userId;

    }


    // 获取新手页面选择的地址
    public String getPreferencesDizhi() {
        preferences = context.getSharedPreferences("fuwudizhi",
                Context.MODE_PRIVATE);
        // Returns "" until savePreferencesDizhi stores a value under "dizhi".
        return preferences.getString("dizhi", "");

    }
    // 保存新手页面的选择地址的状态

    public void savePreferencesDizhi(String diQu) {
        preferences = context.getSharedPreferences("fuwudizhi",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putString("dizhi", diQu);
        editor.commit();
    }

     // 保存新手页面的状态
    public void savePreferencesWelcome(boolean flag) {
        // This method and savePreferencesWelcome1 both use the key "welcome" but in different
        // files ("userinfo_welcom2" and "userindo_first"), so the two flags never affect each
        // other.
        preferences = context.getSharedPreferences("userinfo_welcom2",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putBoolean("welcome", flag);
        editor.commit();
    }

     /**
     * 方法描述： 保存addrssmsg的信息
     */
    public void savePreferencesaddressmsg(String addressmsg) {
        preferences = context.getSharedPreferences("userinfo_addressmsg",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putString("addressmsg", addressmsg);
        editor.commit();
    }
     // 获取addressmsg
       public String getPreferencesaddressmsg() {
        preferences = context.getSharedPreferences("userinfo_addressmsg",
                Context.MODE_PRIVATE);
        // Returns "" until savePreferencesaddressmsg has stored a value.
        return preferences.getString("addressmsg", "");
    }

    // 获取新手页面的状态
    public boolean getPreferencesWelcome() {
        preferences = context.getSharedPreferences("userinfo_welcom2",
                Context.MODE_PRIVATE);
        // Defaults to false, so the flag reads as unset until savePreferencesWelcome(true) is
        // called.
        return preferences.getBoolean("welcome", false);
    }

    // 保存新手页面的状态1
    public void savePreferencesWelcome1(boolean flag) {
        preferences = context.getSharedPreferences("userindo_first",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putBoolean("welcome", flag);
        editor.commit();
    }

    // 获取新手页面的状态1
    public boolean getPreferencesWelcome1() {
        preferences = context.getSharedPreferences("userindo_first",
                Context.MODE_PRIVATE);
        // Uses the same key as getPreferencesWelcome but reads "userindo_first", so it stays false
        // until savePreferencesWelcome1 runs.
        return preferences.getBoolean("welcome", false);
    }
}
