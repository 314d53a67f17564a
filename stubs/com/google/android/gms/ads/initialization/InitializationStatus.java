// Stand-in for the Google Mobile Ads SDK's InitializationStatus (SDK not served here): the state of
// each mediation adapter by class name (none here).
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    /**
     * The SDK's map holds AdapterStatus values; here the values are plain Object.
     */
    Map<String, Object> getAdapterStatusMap();
}
