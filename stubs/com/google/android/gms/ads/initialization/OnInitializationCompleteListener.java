// Stand-in for the Google Mobile Ads SDK (not served by any registry here; an ad service is not rebuilt).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    /** The stand-in has no adapters to report, so the status is always null. */
    void onInitializationComplete(Object initializationStatus);
}
