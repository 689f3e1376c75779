// Stand-in for Google Mobile Ads' LoadAdError: the failure every load reports here (no ad is ever delivered).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
