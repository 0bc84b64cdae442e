/*
 * Persists app settings, user session fields, advertising slot switches and ids, and assorted
 * flags in one private SharedPreferences file. Each value has a typed getter and setter pair keyed
 * by a fixed string. getInstance creates the single instance and runs init, which opens the file
 * and one Editor and keeps both in static fields that every accessor shares. Each setter puts one
 * value into that shared Editor and calls commit, so the write reaches storage before the setter
 * returns. Each getter reads straight from the SharedPreferences and falls back to a per-key
 * default when nothing is stored, and the package-list pair converts between List and a string
 * through GsonUtil.
 */
package com.leon.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

/**
 * The literal key strings are what sits on disk, so renaming one leaves previously saved values
 * unreachable. Each key must also be written and read as the same type, because SharedPreferences
 * throws ClassCastException when a getter of one type meets a value of another.
 */
public class SPUtils {

    /**
     * Opened once by init and never replaced afterwards. Every getter reads from it, so a getter
     * called before init has run fails with NullPointerException.
     */
    private static SharedPreferences sp;
    /**
     * One Editor is shared by all setters, so every put lands in the same pending batch. Whatever
     * has been put but not yet committed, from any caller, is written along with the next commit.
     */
    private static SharedPreferences.Editor editor;
    /**
     * The instance carries no fields of its own; all state lives in the static sp and editor, so
     * every instance behaves the same.
     */
    private static SPUtils utils;

    /**
     * Creates the instance only while utils is null, then calls init on every call. Because init
     * acts only while sp or editor is null, the context of the first call fixes the file, and
     * later contexts have no effect.
     */
    public static SPUtils getInstance(Context context) {
        if (utils == null) {
            synchronized (SPUtils.class) {
                utils = new SPUtils();
            }
        }
        // Has to run before returning, because the instance methods depend entirely on the static
        // sp and editor that init fills.
        init(context);
        return utils;
    }

    /**
     * Lazily opens the preferences file and its editor. The null checks make repeated calls cheap
     * and leave the already open file in place.
     */
    private static void init(Context context) {
        if (sp == null) {
            String packageName = context.getPackageName();
            // Keeps the text from the last dot onward, dot included: for a package
            // com.example.notes the file name is .notes. A package name without a dot makes
            // lastIndexOf return -1, and substring(-1) throws StringIndexOutOfBoundsException.
            String spName = packageName.substring(packageName.lastIndexOf("."));
            Log.d("app_log", "spName " + spName);
            // MODE_PRIVATE limits the file to this app's own process user. Apps that share a
            // package-name suffix still get separate files, since each app has its own data
            // directory.
            sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        }
        // Checked separately from sp, so an editor is created whenever sp exists but the editor
        // does not yet.
        if (editor == null) {
            editor = sp.edit();
        }
    }

    /**
     * Every setter follows this pattern: put into the shared editor, then commit synchronously on
     * the calling thread. The boolean result of commit is discarded, so a failed write goes
     * unreported. Passing null to putString removes the key, and the getter then returns its
     * default.
     */
    public void setWechatAppId(String wechatAppid) {
        editor.putString("wechat_appid", wechatAppid);
        editor.commit();
    }

    /**
     * String getters default to null when the key is absent. Callers must handle null rather than
     * expect an empty string.
     */
    public String getWechatAppId() {
        return sp.getString("wechat_appid", null);
    }

    public void setWechatSecret(String wechatSecret) {
        editor.putString("wechat_secret", wechatSecret);
        editor.commit();
    }

    public String getWechatSecret() {
        return sp.getString("wechat_secret", null);
    }

    public void setProductId(String productId) {
        editor.putString("product_id", productId);
        editor.commit();
    }

    public String getProductId() {
        return sp.getString("product_id", null);
    }

    /**
     * Uses the key wx_app_id, which is distinct from wechat_appid above. Writing one of these
     * pairs does not change what the other returns.
     */
    public void setWxAppId(String wxAppId) {
        editor.putString("wx_app_id", wxAppId);
        editor.commit();
    }

    public String getWxAppId() {
        return sp.getString("wx_app_id", null);
    }

    public void setWxAppSecret(String wxAppSecret) {
        editor.putString("wx_app_secret", wxAppSecret);
        editor.commit();
    }

    public String getWxAppSecret() {
        return sp.getString("wx_app_secret", null);
    }

    public void setUmengAppId(String umengAppId) {
        editor.putString("umeng_app_id", umengAppId);
        editor.commit();
    }

    public String getUmengAppId() {
        return sp.getString("umeng_app_id", null);
    }

    public void setAdsparkId(String adsparkId) {
        editor.putString("adspark_id", adsparkId);
        editor.commit();
    }

    public String getAdsparkId() {
        return sp.getString("adspark_id", null);
    }

    public void setGromoreAppId(String gromoreAppId) {
        editor.putString("gromore_app_id", gromoreAppId);
        editor.commit();
    }

    public String getGromoreAppId() {
        return sp.getString("gromore_app_id", null);
    }

    public void setVivoAppId(String vivoAppId) {
        editor.putString("vivo_app_id", vivoAppId);
        editor.commit();
    }

    public String getVivoAppId() {
        return sp.getString("vivo_app_id", null);
    }

    /**
     * Stored verbatim as a string, with no format check on the way in or out.
     */
    public void setRegisterCode(String registerCode) {
        editor.putString("register_code", registerCode);
        editor.commit();
    }

    public String getRegisterCode() {
        return sp.getString("register_code", null);
    }

    public void setEmail(String email) {
        editor.putString("email", email);
        editor.commit();
    }

    public String getEmail() {
        return sp.getString("email", null);
    }

    /**
     * Boolean getters default to false unless a comment below says otherwise. This one reports
     * false until the setter has been called with true.
     */
    public void setUserAgree(boolean agree) {
        editor.putBoolean("user_agree", agree);
        editor.commit();
    }

    public boolean getUserAgree() {
        return sp.getBoolean("user_agree", false);
    }

    /**
     * Kept independently of the user id and token keys. Nothing in this class keeps these values
     * consistent with one another.
     */
    public void setLoginSuccess(boolean isSuccess) {
        editor.putBoolean("login_success", isSuccess);
        editor.commit();
    }

    public boolean getLoginSuccess() {
        return sp.getBoolean("login_success", false);
    }

    public void setUserId(String userId) {
        editor.putString("user_id", userId);
        editor.commit();
    }

    public String getUserId() {
        return sp.getString("user_id", null);
    }

    public void setUserName(String userName) {
        editor.putString("user_name", userName);
        editor.commit();
    }

    public String getUserName() {
        return sp.getString("user_name", null);
    }

    public void setUserAvatar(String avatar) {
        editor.putString("user_avatar", avatar);
        editor.commit();
    }

    public String getUserAvatar() {
        return sp.getString("user_avatar", null);
    }

    public void setUserRemark(String remark) {
        editor.putString("user_remark", remark);
        editor.commit();
    }

    public String getUserRemark() {
        return sp.getString("user_remark", null);
    }

    /**
     * Tokens are kept as plain strings like every other value here. To clear one, pass null, which
     * removes the key.
     */
    public void setUserToken(String token) {
        editor.putString("user_token", token);
        editor.commit();
    }

    public String getUserToken() {
        return sp.getString("user_token", null);
    }

    /**
     * Uses its own key, separate from user_token, so saving one token leaves the other as it was.
     */
    public void setUserRefreshToken(String token) {
        editor.putString("user_refresh_token", token);
        editor.commit();
    }

    public String getUserRefreshToken() {
        return sp.getString("user_refresh_token", null);
    }

    public void setGuideIsShow(boolean isShow) {
        editor.putBoolean("guide_is_show", isShow);
        editor.commit();
    }

    public boolean getGuideIsShow() {
        return sp.getBoolean("guide_is_show", false);
    }

    public void setCalendarShowLunar(boolean isShow) {
        editor.putBoolean("calendar_show_lunar", isShow);
        editor.commit();
    }

    public boolean getCalendarShowLunar() {
        return sp.getBoolean("calendar_show_lunar", false);
    }

    public void setOaid(String oaid) {
        editor.putString("oaid", oaid);
        editor.commit();
    }

    public String getOaid() {
        return sp.getString("oaid", null);
    }

    public void setSplashAdId(String splashAdId) {
        editor.putString("splash_ad_id", splashAdId);
        editor.commit();
    }

    public String getSplashAdId() {
        return sp.getString("splash_ad_id", null);
    }

    public void setBackgroundAd(String adId) {
        editor.putString("background_ad", adId);
        editor.commit();
    }

    public String getBackgroundAd() {
        return sp.getString("background_ad", null);
    }

    public void setHomeFlashAdId(String homeFlashAdId) {
        editor.putString("home_flash_ad_id", homeFlashAdId);
        editor.commit();
    }

    public String getHomeFlashAdId() {
        return sp.getString("home_flash_ad_id", null);
    }

    public void setSplashAdShow(boolean isShow) {
        editor.putBoolean("splash_ad_show", isShow);
        editor.commit();
    }

    public boolean getSplashAdShow() {
        return sp.getBoolean("splash_ad_show", false);
    }

    public void setSplashSecondAdShow(boolean isShow) {
        editor.putBoolean("splash_second_ad_show", isShow);
        editor.commit();
    }

    public boolean getSplashSecondAdShow() {
        return sp.getBoolean("splash_second_ad_show", false);
    }

    public void setSplashSecondAdId(String splashSecondAdId) {
        editor.putString("splash_second_ad_id", splashSecondAdId);
        editor.commit();
    }

    public String getSplashSecondAdId() {
        return sp.getString("splash_second_ad_id", null);
    }

    public void setBackgroundAdShow(boolean isShow) {
        editor.putBoolean("background_ad_show", isShow);
        editor.commit();
    }

    public boolean getBackgroundAdShow() {
        return sp.getBoolean("background_ad_show", false);
    }

    public void setHomeFlashAdShow(boolean isShow) {
        editor.putBoolean("home_flash_ad_show", isShow);
        editor.commit();
    }

    public boolean getHomeFlashAdShow() {
        return sp.getBoolean("home_flash_ad_show", false);
    }

    /**
     * Int values are stored exactly as given, with no range check. The matching getter returns 0
     * when the key has never been written.
     */
    public void setBackgroundAdTime(int time) {
        editor.putInt("background_ad_time", time);
        editor.commit();
    }

    public int getBackgroundAdTime() {
        return sp.getInt("background_ad_time", 0);
    }

    public void setExitAppAdShow(boolean isShow) {
        editor.putBoolean("exit_app_ad_show", isShow);
        editor.commit();
    }

    public boolean getExitAppAdShow() {
        return sp.getBoolean("exit_app_ad_show", false);
    }

    public void setExitAppAdId(String adId) {
        editor.putString("exit_app_ad_id", adId);
        editor.commit();
    }

    public String getExitAppAdId() {
        return sp.getString("exit_app_ad_id", null);
    }

    public void setAppLooperAdShow(boolean isShow) {
        editor.putBoolean("app_looper_ad_show", isShow);
        editor.commit();
    }

    public boolean getAppLooperAdShow() {
        return sp.getBoolean("app_looper_ad_show", false);
    }

    public void setAppLooperAdId(String adId) {
        editor.putString("app_looper_ad_id", adId);
        editor.commit();
    }

    public String getAppLooperAdId() {
        return sp.getString("app_looper_ad_id", null);
    }

    /**
     * Stored as an int under its own key, independent of background_ad_time. The getter likewise
     * defaults to 0.
     */
    public void setAppLooperAdTime(int time) {
        editor.putInt("app_looper_ad_time", time);
        editor.commit();
    }

    public int getAppLooperAdTime() {
        return sp.getInt("app_looper_ad_time", 0);
    }

    public void setPayBackground(boolean isPayBackground) {
        editor.putBoolean("pay_background", isPayBackground);
        editor.commit();
    }

    public boolean getPayBackground() {
        return sp.getBoolean("pay_background", false);
    }

    public void setSplashFinish(boolean isFinish) {
        editor.putBoolean("splash_page_finish", isFinish);
        editor.commit();
    }

    public boolean getSplashFinish() {
        return sp.getBoolean("splash_page_finish", false);
    }

    public void setPermissionToBack(boolean isToBack) {
        editor.putBoolean("permission_to_back", isToBack);
        editor.commit();
    }

    public boolean getPermissionToBack() {
        return sp.getBoolean("permission_to_back", false);
    }

    /**
     * Stored separately from vip_end_time. This class never compares the end time with the clock,
     * so the flag changes only when this setter is called.
     */
    public void setVip(boolean isVip) {
        editor.putBoolean("user_is_vip", isVip);
        editor.commit();
    }

    public boolean getVip() {
        return sp.getBoolean("user_is_vip", false);
    }

    /**
     * The end time is kept as an opaque string and is not parsed here.
     */
    public void setVipEndTime(String endTime) {
        editor.putString("vip_end_time", endTime);
        editor.commit();
    }

    public String getVipEndTime() {
        return sp.getString("vip_end_time", null);
    }

    public void setBackgroundFlashAdId(String adId) {
        editor.putString("background_flash_ad_id", adId);
        editor.commit();
    }

    public String getBackgroundFlashAdId() {
        return sp.getString("background_flash_ad_id", null);
    }

    /**
     * Written under background_flash_ad_show, which getBackgroundFlashShow reads back despite its
     * shorter name.
     */
    public void setBackgroundFlashAdShow(boolean isShow) {
        editor.putBoolean("background_flash_ad_show", isShow);
        editor.commit();
    }

    /**
     * Reads the same key that setBackgroundFlashAdShow writes.
     */
    public boolean getBackgroundFlashShow() {
        return sp.getBoolean("background_flash_ad_show", false);
    }

    public void setBeiAnHao(String beiAnHao) {
        editor.putString("bei_an_hao", beiAnHao);
        editor.commit();
    }

    public String getBeiAnHao() {
        return sp.getString("bei_an_hao", null);
    }

    public void setGuideVipShow(boolean isShow) {
        editor.putBoolean("guide_vip_is_show", isShow);
        editor.commit();
    }

    public boolean getGuideVipShow() {
        return sp.getBoolean("guide_vip_is_show", false);
    }

    public void setRecommendSwitch(boolean isOpen) {
        editor.putBoolean("recommend_switch", isOpen);
        editor.commit();
    }

    public boolean getRecommendSwitch() {
        return sp.getBoolean("recommend_switch", false);
    }

    public void setShuangDianHttp(boolean result) {
        editor.putBoolean("shuang_dian_http", result);
        editor.commit();
    }

    public boolean getShuangDianHttp() {
        return sp.getBoolean("shuang_dian_http", false);
    }

    public void setVpnHttp(boolean result) {
        editor.putBoolean("vpn_http", result);
        editor.commit();
    }

    public boolean getVpnHttp() {
        return sp.getBoolean("vpn_http", false);
    }

    public void setShuangDianHttpUp(boolean result) {
        editor.putBoolean("shuang_dian_http_up", result);
        editor.commit();
    }

    public boolean getShuangDianHttpUp() {
        return sp.getBoolean("shuang_dian_http_up", false);
    }

    public void setVpnHttpUp(boolean result) {
        editor.putBoolean("vpn_http_up", result);
        editor.commit();
    }

    public boolean getVpnHttpUp() {
        return sp.getBoolean("vpn_http_up", false);
    }

    public void setShowAppLooperAd(boolean isShow) {
        editor.putBoolean("show_app_looper_ad", isShow);
        editor.commit();
    }

    /**
     * Defaults to true, unlike most boolean getters here, so a fresh install reports this switch
     * as on until it is set to false.
     */
    public boolean getShowAppLooperAd() {
        return sp.getBoolean("show_app_looper_ad", true);
    }

    public void setAppLooperAdClose(boolean isClose) {
        editor.putBoolean("app_looper_ad_close", isClose);
        editor.commit();
    }

    /**
     * Defaults to false, so before any write this reads as not closed, while getShowAppLooperAd
     * reads as showing.
     */
    public boolean getAppLooperAdClose() {
        return sp.getBoolean("app_looper_ad_close", false);
    }

    public void setAdSparkBdDid(String did) {
        editor.putString("adspark_bd_did", did);
        editor.commit();
    }

    public String getAdSparkBdDid() {
        return sp.getString("adspark_bd_did", null);
    }

    public void setLogShow(boolean isShow) {
        editor.putBoolean("show_log", isShow);
        editor.commit();
    }

    /**
     * Defaults to true: until setLogShow(false) is called, this reports that logging is enabled.
     */
    public boolean getLogShow() {
        return sp.getBoolean("show_log", true);
    }

    public void setFeedbackImagePermission(boolean hasPermission) {
        editor.putBoolean("feedback_image_permission", hasPermission);
        editor.commit();
    }

    public boolean getFeedbackImagePermission() {
        return sp.getBoolean("feedback_image_permission", false);
    }

    public void setAdSDKInit(boolean isInit) {
        editor.putBoolean("ad_sdk_init", isInit);
        editor.commit();
    }

    public boolean getAdSDKInit() {
        // Defaults to true, so an unset value reads as already initialised rather than as pending.
        return sp.getBoolean("ad_sdk_init", true);
    }

    public void setQueryAllPackagesPermissionGranted(boolean isGranted) {
        editor.putBoolean("query_all_packages_permission_granted", isGranted);
        editor.commit();
    }

    public boolean getQueryAllPackagesPermissionGranted() {
        return sp.getBoolean("query_all_packages_permission_granted", false);
    }

    public void setRefuseSettingAllPackagesPermission(boolean isRefuse) {
        editor.putBoolean("refuse_setting_all_packages_permission", isRefuse);
        editor.commit();
    }

    public boolean getRefuseSettingAllPackagesPermission() {
        return sp.getBoolean("refuse_setting_all_packages_permission", false);
    }

    public void setCheckAppLock(boolean isCheck) {
        editor.putBoolean("check_app_lock", isCheck);
        editor.commit();
    }

    public boolean getCheckAppLock() {
        // Defaults to true when unset, like getJumpCheckAty.
        return sp.getBoolean("check_app_lock", true);
    }

    public void setLastPkgName(String pkgName) {
        editor.putString("last_pkg_name", pkgName);
        editor.commit();
    }

    public String getLastPkgName() {
        return sp.getString("last_pkg_name", null);
    }

    /**
     * Stored with putLong. The key must be read only with getLong, because getInt on it would
     * throw ClassCastException.
     */
    public void setLastDateTime(long dateTime) {
        editor.putLong("last_date_time", dateTime);
        editor.commit();
    }

    public long getLastDateTime() {
        // Returns 0 when nothing has been stored, so callers cannot tell a stored 0 from a missing
        // value.
        return sp.getLong("last_date_time", 0);
    }

    public void setJumpCheckAty(boolean isJump) {
        editor.putBoolean("jump_check_aty", isJump);
        editor.commit();
    }

    public boolean getJumpCheckAty() {
        // Defaults to true when unset.
        return sp.getBoolean("jump_check_aty", true);
    }

    public void setServiceWindowShow(boolean isShow) {
        editor.putBoolean("service_window_show", isShow);
        editor.commit();
    }

    public boolean getServiceWindowShow() {
        return sp.getBoolean("service_window_show", false);
    }

    /**
     * The whole list is serialized to one string through GsonUtil and stored under a single key.
     * Each call replaces the previous list completely, with no merging.
     */
    public void setAppShield(List<String> pkgNameList) {
        editor.putString("app_shield", GsonUtil.objectToString(pkgNameList));
        editor.commit();
    }

    public List<String> getAppShield() {
        // Reads the raw serialized string. It is null when the key has never been written or has
        // been removed.
        String data = sp.getString("app_shield", null);
        // TextUtils.isEmpty treats null and "" alike. Both lead to a null return rather than an
        // empty list, so callers must null-check.
        if (!TextUtils.isEmpty(data)) {
            // Parsed back through GsonUtil as a list of String elements, the same element type
            // that setAppShield wrote.
            return GsonUtil.stringToListObject(data, String.class);
        }
        return null;
    }

    public void setHomeXinXiLiuAdShow(boolean isShow) {
        editor.putBoolean("home_xin_xi_liu_ad_show", isShow);
        editor.commit();
    }

    public boolean getHomeXinXiLiuAdShow() {
        return sp.getBoolean("home_xin_xi_liu_ad_show", false);
    }

    public void setHomeXinXiLiuAdId(String adId) {
        editor.putString("home_xin_xi_liu_ad_id", adId);
        editor.commit();
    }

    public String getHomeXinXiLiuAdId() {
        return sp.getString("home_xin_xi_liu_ad_id", null);
    }

    public void setTabChangeAdShow(boolean isShow) {
        editor.putBoolean("tab_change_ad_show", isShow);
        editor.commit();
    }

    public boolean getTabChangeAdShow() {
        return sp.getBoolean("tab_change_ad_show", false);
    }

    public void setTabChangeAdId(String adId) {
        editor.putString("tab_change_ad_id", adId);
        editor.commit();
    }

    public String getTabChangeAdId() {
        return sp.getString("tab_change_ad_id", null);
    }

    /**
     * Stores the count exactly as passed; nothing here increments it. Read and write are separate
     * calls, so a read, add and write done by callers is not atomic.
     */
    public void setTabChangeAdCount(int count) {
        editor.putInt("tab_change_ad_count", count);
        editor.commit();
    }

    public int getTabChangeAdCount() {
        return sp.getInt("tab_change_ad_count", 0);
    }

    public void setPanelSettingChangeAdShow(boolean isShow) {
        editor.putBoolean("panel_setting_change_ad_show", isShow);
        editor.commit();
    }

    public boolean getPanelSettingChangeAdShow() {
        return sp.getBoolean("panel_setting_change_ad_show", false);
    }

    public void setPanelSettingChangeAdId(String adId) {
        editor.putString("panel_setting_change_ad_id", adId);
        editor.commit();
    }

    public String getPanelSettingChangeAdId() {
        return sp.getString("panel_setting_change_ad_id", null);
    }

    /**
     * Same contract as the tab-change counter: an absent value reads as 0 and writes overwrite.
     */
    public void setPanelSettingChangeAdCount(int count) {
        editor.putInt("panel_setting_change_ad_count", count);
        editor.commit();
    }

    public int getPanelSettingChangeAdCount() {
        return sp.getInt("panel_setting_change_ad_count", 0);
    }

    public void setSettingAndMenuXinXiLiuAdShow(boolean isShow) {
        editor.putBoolean("setting_and_menu_xin_xi_liu_ad_show", isShow);
        editor.commit();
    }

    public boolean getSettingAndMenuXinXiLiuAdShow() {
        return sp.getBoolean("setting_and_menu_xin_xi_liu_ad_show", false);
    }

    public void setSettingAndMenuXinXiLiuAdId(String adId) {
        editor.putString("setting_and_menu_xin_xi_liu_ad_id", adId);
        editor.commit();
    }

    public String getSettingAndMenuXinXiLiuAdId() {
        return sp.getString("setting_and_menu_xin_xi_liu_ad_id", null);
    }

    public void setSettingConfirmAdShow(boolean isShow) {
        editor.putBoolean("setting_confirm_ad_show", isShow);
        editor.commit();
    }

    public boolean getSettingConfirmAdShow() {
        return sp.getBoolean("setting_confirm_ad_show", false);
    }

    public void setSettingConfirmAdId(String adId) {
        editor.putString("setting_confirm_ad_id", adId);
        editor.commit();
    }

    public String getSettingConfirmAdId() {
        return sp.getString("setting_confirm_ad_id", null);
    }

    public void setFAQAdShow(boolean isShow) {
        editor.putBoolean("faq_ad_show", isShow);
        editor.commit();
    }

    public boolean getFAQAdShow() {
        return sp.getBoolean("faq_ad_show", false);
    }

    public void setFAQAdId(String adId) {
        editor.putString("faq_ad_id", adId);
        editor.commit();
    }

    public String getFAQAdId() {
        return sp.getString("faq_ad_id", null);
    }

    public void setBallStyleChangeAdShow(boolean isShow) {
        editor.putBoolean("ball_style_change_ad_show", isShow);
        editor.commit();
    }

    public boolean getBallStyleChangeAdShow() {
        return sp.getBoolean("ball_style_change_ad_show", false);
    }

    public void setBallStyleChangeAdId(String adId) {
        editor.putString("ball_style_change_ad_id", adId);
        editor.commit();
    }

    public String getBallStyleChangeAdId() {
        return sp.getString("ball_style_change_ad_id", null);
    }

    /**
     * Overwrites the stored count. The getter defaults to 0 until the first write.
     */
    public void setBallStyleChangeAdCount(int count) {
        editor.putInt("ball_style_change_ad_count", count);
        editor.commit();
    }

    public int getBallStyleChangeAdCount() {
        return sp.getInt("ball_style_change_ad_count", 0);
    }

    public void setFloatMenuShow(boolean isShow) {
        editor.putBoolean("float_menu_show", isShow);
        editor.commit();
    }

    /**
     * Defaults to false, so the menu reads as hidden until setFloatMenuShow(true) has been
     * committed.
     */
    public boolean getFloatMenuShow() {
        return sp.getBoolean("float_menu_show", false);
    }

}
