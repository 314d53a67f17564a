/*
 * Holds three string constants naming app actions, shared by reference.
 */
package app.utils;

public interface Actions {
    String ACTION_REGISTER = "REGISTER";
    String ACTION_VIEW_CARD = "VIEW_MY_CARD";
    String ACTION_QR_SCAN = "QR_SCAN";

}
