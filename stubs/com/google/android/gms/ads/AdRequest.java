// Stand-in for the Google Mobile Ads SDK's AdRequest (SDK not served here): an ad request with no
// targeting; ERROR_CODE_NO_FILL is the code the stand-in ad server answers with.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
