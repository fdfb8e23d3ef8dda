/*
 * Shows banner, interstitial, full-screen video and reward ads through the Huawei HMS ads SDK,
 * using one shared provider reached through InstanceHolder.INSTANCE. Each show method uses a fixed
 * test slot ID when isTestMode is set, creates a new SDK ad object, starts a load and shows the ad
 * from the load callback. The interstitial and reward flows report "success" through reportAdEvent
 * when the ad opens and "error" when loading or showing fails. On close or failure they also call
 * the caller's onStatOKCb, so the caller moves on either way.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;

import stark.common.basic.event.IEventStat;
import stark.common.basic.utils.LogUtil;
import stark.common.core.appconfig.AppConfigManager;

import adbase.BaseAdProvider;

public class HuaweiAdProvider extends BaseAdProvider {
    /**
     * The constructor is private, so code outside this class gets the provider through
     * InstanceHolder.INSTANCE.
     */
    private HuaweiAdProvider() {
    }

    @Override
    public void init(Context context, AppConfigManager.ADConfig adConfig) {
        this.adConfig = adConfig;
        HwAds.init(context);
        // In test mode a fixed placeholder app ID is chosen instead of the configured one; str is
        // only written to the log.
        String str = isTestMode ? "YOUR_HUAWEI_APP_ID" : adConfig.idApp();
        LogUtil.e("init ret = ", str);
    }

    @Override
    public void showBannerAd(final Activity activity, String str, final ViewGroup viewGroup, float f, float f2) {
        // Test mode replaces the caller's slot ID with a fixed test slot.
        if (isTestMode) {
            str = "testw6vs28auh3";
        }
        BannerView bannerView = new BannerView(activity);
        bannerView.setAdId(str);
        // The size always comes from the 360×57 preset, not from f and f2.
        bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
        // Clearing the container first means it holds only this banner, so calling again replaces
        // the earlier banner.
        viewGroup.removeAllViews();
        viewGroup.addView(bannerView);
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // When the banner closes or fails, the container is emptied so no blank banner
                // area is left behind.
                viewGroup.removeAllViews();
            }

            @Override
            public void onAdFailed(int errorCode) {
                viewGroup.removeAllViews();
                LogUtil.e("onAdFailed: showBannerAd " + errorCode);
            }
        });
        bannerView.loadAd(new AdParam.Builder().build());
    }

    @Override
    public void showNativeAd(Activity activity, String str, ViewGroup viewGroup, float f, float f2, IEventStat.IStatEventCallback iStatEventCallback) {
    }

    @Override
    public void showFullVideoAd(Activity activity, String str, IEventStat.IStatEventCallback iStatEventCallback) {
        if (isTestMode) {
            str = "testb4znbuh3n2";
        }
        // Full-screen video and interstitial share displayInterstitial and differ only in the
        // event key passed to reportAdEvent.
        displayInterstitial(activity, str, "ID_AD_FullVideo", iStatEventCallback);
    }

    @Override
    public void showInterstitialAd(Activity activity, String str, IEventStat.IStatEventCallback iStatEventCallback) {
        if (isTestMode) {
            str = "testb4znbuh3n2";
        }
        displayInterstitial(activity, str, "ID_AD_Interstitial", iStatEventCallback);
    }

    @Override
    public void showRewardAd(Activity activity, String str, IEventStat.IStatEventCallback iStatEventCallback) {
        if (isTestMode) {
            str = "testx9dtjwj8hp";
        }
        RewardAd rewardAd = new RewardAd(activity, str);
        rewardAd.loadAd(new AdParam.Builder().build(), new RewardLoadCallback(activity, iStatEventCallback, rewardAd));
    }

    /**
     * Each call creates a new InterstitialAd, and it is shown from onAdLoaded, so nothing appears
     * until loading succeeds. str2 is the event key used for reporting.
     */
    public final void displayInterstitial(final Activity activity, String str, final String str2, final IEventStat.IStatEventCallback iStatEventCallback) {
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdId(str);
        interstitialAd.loadAd(new AdParam.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Closing the ad releases the caller; a null callback is allowed and skipped.
                if (iStatEventCallback != null) {
                    iStatEventCallback.onStatOKCb();
                }
            }

            @Override
            public void onAdFailed(int errorCode) {
                super.onAdFailed(errorCode);
                // On failure the code reports "error" and still calls onStatOKCb, so the caller
                // continues as if the ad had finished.
                HuaweiAdProvider.this.reportAdEvent(activity, str2, "error");
                if (iStatEventCallback != null) {
                    iStatEventCallback.onStatOKCb();
                }
                LogUtil.e("onAdFailed: showInterstitialAd " + errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitialAd.show(activity);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // "success" is reported when the ad opens, not when it loads.
                HuaweiAdProvider.this.reportAdEvent(activity, str2, "success");
            }
        });
    }

    public static class InstanceHolder {
        public static HuaweiAdProvider INSTANCE = new HuaweiAdProvider();
    }

    /**
     * This is an inner class, so it can call the outer provider's reportAdEvent. It keeps the
     * activity, the callback and the RewardAd so the ad can be shown once loading finishes.
     */
    public class RewardLoadCallback extends RewardAdLoadListener {
        public final Activity activity;
        public final IEventStat.IStatEventCallback callback;
        public final RewardAd rewardAd;

        public RewardLoadCallback(Activity activity, IEventStat.IStatEventCallback iStatEventCallback, RewardAd rewardAd) {
            this.activity = activity;
            this.callback = iStatEventCallback;
            this.rewardAd = rewardAd;
        }

        @Override
        public void onRewardAdFailedToLoad(int errorCode) {
            super.onRewardAdFailedToLoad(errorCode);
            // A load failure is reported under the fixed "ID_AD_Rewarded" key and still releases
            // the caller.
            HuaweiAdProvider.this.reportAdEvent(this.activity, "ID_AD_Rewarded", "error");
            if (this.callback != null) {
                this.callback.onStatOKCb();
            }
            LogUtil.e("onRewardAdFailedToLoad " + errorCode);
        }

        @Override
        public void onRewardedLoaded() {
            super.onRewardedLoaded();
            // Each loaded reward ad is shown with a new status listener bound to this load's
            // activity and callback.
            this.rewardAd.show(this.activity, new RewardShowListener());
        }

        public class RewardShowListener extends RewardAdStatusListener {
            public RewardShowListener() {
            }

            @Override
            public void onRewardAdClosed() {
                super.onRewardAdClosed();
                // Closing the reward ad releases the caller through the same callback used for
                // failures.
                if (RewardLoadCallback.this.callback != null) {
                    RewardLoadCallback.this.callback.onStatOKCb();
                }
            }

            @Override
            public void onRewardAdFailedToShow(int errorCode) {
                super.onRewardAdFailedToShow(errorCode);
                // A show failure is handled like a load failure: an "error" report, then the
                // caller is released.
                HuaweiAdProvider.this.reportAdEvent(RewardLoadCallback.this.activity, "ID_AD_Rewarded", "error");
                if (RewardLoadCallback.this.callback != null) {
                    RewardLoadCallback.this.callback.onStatOKCb();
                }
                LogUtil.e("onRewardAdFailedToLoad " + errorCode);
            }

            @Override
            public void onRewardAdOpened() {
                super.onRewardAdOpened();
                // As with interstitials, "success" means the reward ad opened.
                HuaweiAdProvider.this.reportAdEvent(RewardLoadCallback.this.activity, "ID_AD_Rewarded", "success");
            }
        }
    }
}
