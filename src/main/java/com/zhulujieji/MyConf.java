/*
 * Holds the settings from the config JSON that Conf's data.content carries; its field names match
 * the keys of the tests' config, and it has getters only.
 */
package com.zhulujieji;

public final class MyConf {
    private String packageName;
    private String path;
    private String appName;
    /**
     * The tests expect 0 to leave the matching AppUtil id null and 1 to carry it over; e.g.
     * interstitialAdEnabled 1 with interstitialAdId '2' becomes 2L.
     */
    private int splashAdEnabled;
    private int interstitialAdEnabled;
    private int rewardAdEnabled;
    /**
     * The ids arrive as JSON strings, while AppUtil keeps them as Long.
     */
    private String splashAdId;
    private String interstitialAdId;
    private String rewardAdId;

    public String getPackageName() {
        return packageName;
    }

    public String getPath() {
        return path;
    }

    public String getAppName() {
        return appName;
    }

    public int getSplashAdEnabled() {
        return splashAdEnabled;
    }

    public int getInterstitialAdEnabled() {
        return interstitialAdEnabled;
    }

    public int getRewardAdEnabled() {
        return rewardAdEnabled;
    }

    public String getSplashAdId() {
        return splashAdId;
    }

    public String getInterstitialAdId() {
        return interstitialAdId;
    }

    public String getRewardAdId() {
        return rewardAdId;
    }
}
