/*
 * Loads ads from the ad SDK for one Activity: banner ads go into a FrameLayout container, and feed
 * ads are handed as a list to a registered listener. The constructor gets the shared TTAdManager
 * from TTAdManagerHolder, which configures the SDK on first use, and creates the native ad loader
 * that every request uses. Banners are placed into the container given to the two-argument
 * constructor. Feed results reach whatever listener is set at the moment the response arrives.
 */
package cn.veldania.bigwhale.util;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.androidquery.callback.AQuery2;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

public class TTADUtils {
    private Activity activity;
    //展示banner广告的容器
    private FrameLayout bannerContainer;
    private Button mCreativeButton;
    /**
     * Created once per instance and shared by banner and feed requests.
     */
    private TTAdNative mTTAdNative;
    private LoadAdListSuccessListener loadAdListSuccessListener;
    private AQuery2 mAQuery;
    public TTADUtils(Activity activity, FrameLayout bannerContainer) {
        this(activity);
        this.bannerContainer = bannerContainer;

    }

    public TTADUtils(Activity activity) {
        this.activity = activity;
        mTTAdNative = TTAdManagerHolder.getInstance(activity).createAdNative(activity);
        mAQuery = new AQuery2(activity);
    }


    public void loadCenterAd(String codeId) {
        // Centre and reader banners differ only in the accepted image size, 600x260 against
        // 600x100.
        loadBanner(codeId, 600, 260);
    }

    public void loadReaderAd(String codeId) {
        loadBanner(codeId, 600, 100);
    }


    private void loadBanner(String codeId, int imageAcceptedWidth, int imageAcceptedHeight) {
        // The slot bundles the code id, deep-link support and the accepted image size for one
        // banner request.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(imageAcceptedWidth, imageAcceptedHeight).build();
        mTTAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load hides the container; a later successful load shows it again.
                if (bannerContainer != null)
                    bannerContainer.setVisibility(View.GONE);
                Log.d("TTADUtils == ", "加载广告失败!" + message);
            }

            @Override
            public void onBannerAdLoad(TTBannerAd ad) {
                if (ad == null) {
                    return;
                }
                //获取banner广告的view
                View bannerView = ad.getBannerView();
                if (bannerView == null) {
                    return;
                }
                //将广告view添加到需要展示的区域
                bannerContainer.removeAllViews();
                // Existing children were cleared just before this, so repeated loads replace the
                // banner instead of stacking several.
                bannerContainer.addView(bannerView);
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    public void hideAD() {
        // Only removes the banner view; the container's visibility is left as it was.
        bannerContainer.removeAllViews();
    }


    /*******************/
    //获取广告列表
    /******************/
    public void loadListAd(String codeId) {
        // Requests two feed ads at an accepted image size of 98x128.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(98, 128).setAdCount(2).build();
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            // Feed load failures are ignored, so the listener hears nothing in that case.
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // A null or empty result is dropped, so onLoadSuccess only ever receives a
                // non-empty list.
                if (list == null || list.isEmpty()) {
                    return;
                }
                // The listener field is read when the callback runs, so a listener set after
                // loadListAd but before the response still receives the list.
                if (loadAdListSuccessListener != null) {
                    loadAdListSuccessListener.onLoadSuccess(list);
                }
            }
        });
    }


    public void setLoadAdListSuccessListener(LoadAdListSuccessListener loadAdListSuccessListener) {
        this.loadAdListSuccessListener = loadAdListSuccessListener;
    }


    /**
     * Receives the feed ads delivered by loadListAd.
     */
    public interface LoadAdListSuccessListener {
        void onLoadSuccess(List<TTFeedAd> adList);
    }
}
