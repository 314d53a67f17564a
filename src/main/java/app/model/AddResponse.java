/*
 * Holds only the status and message texts; nothing here checks them.
 */
package app.model;

/**
 * Answer of removeAds/add and download-count/add.
 */
public class AddResponse {
    public String status;
    public String message;
}
