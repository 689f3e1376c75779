package com.google.android.gms.ads.rewarded;

/** A Mobile Ads reward item, named only by AppUtils.java. */
public interface RewardItem {
}
