/*
 * Fills the splash activity's container with an HMS SplashView, loads a splash ad into it and
 * reports the result. Success is reported when the ad loads. A dismissal or a load failure calls
 * goToMainActivity on the splash activity behind the callback, so the app leaves the splash screen
 * in both cases. The test-mode flag is read from the shared HuaweiAdProvider instance.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashView;

import stark.common.basic.utils.LogUtil;
import stark.common.core.splash.ADBaseSplashActivity;
import stark.common.core.splash.SplashAdLoader;

import splashad.BaseSplashProvider;

public class HuaweiSplashAdProvider extends BaseSplashProvider {
    @Override
    public void showSplash(final Activity activity, FrameLayout frameLayout, String str, SplashAdLoader.Callback callback) {
        SplashView splashView = new SplashView(activity);
        if (!activity.isFinishing()) {
            frameLayout.removeAllViews();
            // -1 is MATCH_PARENT for both width and height, so the splash fills the container.
            splashView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            frameLayout.addView(splashView);
        }
        AdParam build = new AdParam.Builder().build();
        HuaweiAdProvider huaweiAdProvider = HuaweiAdProvider.InstanceHolder.INSTANCE;
        if (huaweiAdProvider.isTestMode) {
            str = "testq6zq98hecj";
        }
        // Configuration orientation 2 is ORIENTATION_LANDSCAPE, so landscape passes 0 and portrait
        // or undefined passes 1.
        splashView.load(str, activity.getResources().getConfiguration().orientation != 2 ? 1 : 0, build, new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdDismissed() {
                super.onAdDismissed();
                ((ADBaseSplashActivity.AdCallback) callback).this$0.goToMainActivity();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                LogUtil.e("onAdFailedToLoad: " + errorCode);
                HuaweiSplashAdProvider.this.reportSplashEvent(activity, "error");
                ((ADBaseSplashActivity.AdCallback) callback).this$0.goToMainActivity();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                HuaweiSplashAdProvider.this.reportSplashEvent(activity, "success");
            }
        });
    }
}
