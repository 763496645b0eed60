// Stand-in for the Google Mobile Ads SDK (not served by any registry here; an ad service is not rebuilt).
package com.google.android.gms.ads;

/** The app reads nothing from an error, so the stand-in's carries nothing. */
public class AdError {
}
