/*
 * Wraps one SharedPreferences file for reading and writing flags, strings, string lists and login
 * values. The preferences object and the editor are static, so every instance works on the same
 * file. The constructor must run at least once before any method is used, because prefs starts out
 * null. Missing strings read as the empty string and missing booleans as false. String lists are
 * stored as a Gson JSON array under a single key.
 */
package app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class PrefsHelper {
    public static final String PREFS_NAME = "Dating_PREFS";
    public static SharedPreferences prefs;

    public static final String TOKEN_KEY = "TOKEN";
    public static final String DEVICE_ID_KEY = "DEVICE_ID";
    public  static String LOGIN_STATUS_KEY = "LOGINSTATUS";
    public static String WEB_STATUS_KEY = "WebStatus";
    public static String WIFI_STATUS_KEY = "WifiStatus";
    public static String WEB_URL_STATUS_KEY = "WebUrlStatus";
    public static String CUSTOM_URL_KEY = "CustomUrl";
    public static String VIDEO_ROW_KEY = "Video_ROW";
    public static String FOLDER_ROW_KEY = "Folder_ROW";
    public static String DATABASE_KEY = "Database";
    public static String AUDIO_PLAYLIST_KEY = "Audio_Playlist";
    public static String MAIN_LIST_IMAGE_KEY = "MainListImage";
    public static String MAIN_CATEGORY_IMAGE_KEY = "MainCategoryImage";
    public static String SLIDER_LIST_IMAGE_KEY = "SliderListImage";
    public static String ADD_LINK_KEY = "add_link";
    public static String INTRO_VIEW_KEY = "intro_view";
    /**
     * Replaced by a fresh editor on every write, so it holds no pending changes between calls.
     */
    public static SharedPreferences.Editor editor;

    public PrefsHelper(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setBoolean(String key, boolean value) {
        editor = prefs.edit();
        editor.putBoolean(key, value);
        // commit writes synchronously and blocks the calling thread; setString and the other
        // setters use apply, which returns at once and writes in the background.
        editor.commit();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void setString(String key, String value) {
        editor = prefs.edit();
        editor.putString(key, value).apply();
    }

    public boolean isLoggedIn() {
        // Logged in means the login id is non-empty, so setLoginId("") counts as logged out, the
        // same as after clearLoginData.
        return !getString(LOGIN_ID_KEY).equals("");
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public String getLoginId() {
        return prefs.getString(LOGIN_ID_KEY, "");
    }

    public void setLoginId(String loginId) {
        setString(LOGIN_ID_KEY, loginId);
    }

    public String getSessionCode() {
        return prefs.getString(SESSION_CODE_KEY, "");
    }

    public void setSessionCode(String sessionCode) {
        setString(SESSION_CODE_KEY, sessionCode);
    }

    public boolean isRemoveAds() {
        return prefs.getBoolean(REMOVE_ADS_KEY, false);
    }

    public void setRemoveAds(boolean removeAds) {
        editor = prefs.edit();
        editor.putBoolean(REMOVE_ADS_KEY, removeAds).apply();
    }

    public boolean isIntroViewed() {
        return prefs.getBoolean(INTRO_VIEW_KEY, false);
    }

    public void setIntroViewed(boolean introViewed) {
        editor = prefs.edit();
        editor.putBoolean(INTRO_VIEW_KEY, introViewed).apply();
    }

    public void remove(String key) {
        editor = prefs.edit();
        editor = editor.remove(key);
        editor.apply();
    }

    public void setStringList(String key, ArrayList<String> value) {
        editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(value);
        editor.putString(key, json);
        editor.commit();
    }

    public ArrayList<String> getStringList(String key, ArrayList<String> value) {
        Gson gson = new Gson();
        // An absent key gives "", which Gson turns into null, so callers get null rather than an
        // empty list.
        String json = prefs.getString(key, "");
        TypeToken<ArrayList<String>> token = new TypeToken<ArrayList<String>>() {
        };
        ArrayList<String> result = gson.fromJson(json, token.getType());
        return result;
    }

    /**
     * Removes 16 keys, each with its own apply. Session code, the ads flag, the intro flag, the
     * Firebase id and the stored user JSON survive a logout.
     */
    public void clearLoginData() {

        remove(LOGIN_ID_KEY);
        remove(CUSTOMER_ID_KEY);
        remove(REG_TYPE_KEY);
        remove(CUS_NAME_KEY);
        remove(CUS_EMAIL_KEY);
        remove(CUS_PASSWORD_KEY);
        remove(CUS_BIO_KEY);
        remove(PROFILE_PIC_KEY);
        remove(GENDER_KEY);
        remove(LANGUAGE_KEY);
        remove(COUNTRY_KEY);
        remove(CITY_KEY);
        remove(BIRTH_DATE_KEY);
        remove(STATE_KEY);
        remove(TXT_PASS_KEY);
        remove(BLOCK_IDS_KEY);

    }


    public final static String FIREBASE_ID_KEY = "FIREBASE_ID";

    public static final String SESSION_CODE_KEY = "session_code";
    public static final String REMOVE_ADS_KEY = "remove_ads";

    public static final String LOGIN_ID_KEY = "login_id";
    public static final String CUSTOMER_ID_KEY = "CustomerId" ;
    public static final String REG_TYPE_KEY = "RegType";
    public static final String CUS_NAME_KEY = "CusName";
    public static final String CUS_EMAIL_KEY = "CusEmail";
    public static final String CUS_PASSWORD_KEY = "CusPassword";
    public static final String CUS_BIO_KEY = "CusBio";
    public static final String PROFILE_PIC_KEY = "ProfilePic";
    public static final String BIRTH_DATE_KEY = "BirthDate";
    public static final String GENDER_KEY = "Gender";
    public static final String LANGUAGE_KEY = "Language";
    public static final String COUNTRY_KEY = "Country";
    public static final String STATE_KEY = "State";
    public static final String CITY_KEY = "City";
    public static final String TXT_PASS_KEY = "Txt_Pass";
    public static final String BLOCK_IDS_KEY = "BlockIds";
    public static final String USER_JSON_KEY = "JsonUserData";

}
