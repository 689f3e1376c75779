package com.google.android.gms.ads.rewarded;

/** Shrinker residue of a Mobile Ads reward item, named only by AppUtils.java. */
public interface RewardItem {
}
