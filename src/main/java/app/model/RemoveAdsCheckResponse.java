/*
 * data is a boxed Integer, so code that unboxes it must handle null first.
 */
package app.model;

/**
 * Answer of removeAds/check: data is the number of live completed purchases of the device.
 */
public class RemoveAdsCheckResponse {
    public String status;
    public String message;
    public Integer data;
}
