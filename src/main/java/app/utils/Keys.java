/*
 * Constant key strings grouped in an interface, covering account, contact, location and sign-in
 * entries. Several values differ from their constant names in spelling or case, so code must use
 * the constants rather than retype the strings.
 */
package app.utils;

public interface Keys {

    String KEY_LOGIN_STATUS = "LOGIN_STATUS";
    String KEY_CUSTOMER_ID = "CUSTOMER_ID" ;
    String KEY_TEXT_PASSWORD = "TEXT_PASSWORD" ;
    String KEY_PASSWORD = "PASSWORD";
    String KEY_FULL_NAME = "FULL_NAME";
    String KEY_IMG_PATH = "IMG_PATH";
    String KEY_EMAIL = "EMAIL";
    String KEY_PHONE = "PHONE";
    String KEY_USER_JSON_DETAILS = "USER_JSON_DETAILS";
    String KEY_LAST_LAT = "LastLat";
    String KEY_LAST_LONG = "LastLong";
    String KEY_PRE_LAT = "PRE_LAT";
    String KEY_PRE_LONG = "PRE_LONG";
    String KEY_GOOGLE_SIGN_IN = "GOOGLE_SING_IN";
    String KEY_COMPANY_NAME = "COMPANY_NAME";
    String KEY_ADDRESS = "ADDRESS";
    String KEY_INSTA_LINK = "INSTA_LINK";
    String KEY_WHATS_APP_NO = "WHATS_APP_NO";


    /**
     * Keeps the two theme keys apart; they are reached as Keys.ThemeKeys.KEY_SPLASH and
     * Keys.ThemeKeys.KEY_USER_THEME.
     */
    public interface ThemeKeys {
        String KEY_SPLASH = "SPLASH";
        String KEY_USER_THEME = "User_THEME";
    }

}
