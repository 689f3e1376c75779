package com.google.android.gms.ads;

/** A Mobile Ads reward listener, named only by AppUtils.java (no ad is ever shown). */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem);
}
