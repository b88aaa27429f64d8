/*
 * A TextView that serves as a custom network's banner. The setters store the ad unit, size and
 * listener; loadAd then either reports a bad request or styles itself as a fixed text ad and
 * reports it loaded, and destroy cuts the view off from the listener. The size and listener must
 * be set before loadAd, which reads both.
 */
package com.galtetec.admobsdk.sample;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 示例广告视图
 * <p>
 * 自定义广告网络的横幅：按广告位请求，加载后显示一条纯文本广告，点击时通知监听。
 */
public class SampleAdView extends TextView {
    private String adUnit;
    private AdDimensions size;
    private AdEventCallback listener;

    public SampleAdView(Context context) {
        super(context);
    }

    public void setAdUnit(String adUnit) {
        this.adUnit = adUnit;
    }

    public void setSize(AdDimensions size) {
        this.size = size;
    }

    public void setAdListener(AdEventCallback listener) {
        this.listener = listener;
    }

    /**
     * 请求广告：没有广告位时报告请求错误，否则按尺寸（dp）显示文本广告并报告加载成功
     *
     * @param options 请求选项
     */
    public void loadAd(AdRequestOptions options) {
        if (adUnit == null || adUnit.isEmpty()) {
            listener.onAdFailed(AdErrorCode.BAD_REQUEST);
            return;
        }
        // Size is in dp, and multiplying by density gives pixels: 320 dp at density 2 gives 640,
        // and the cast drops any fraction.
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams((int) (size.getWidth() * density), (int) (size.getHeight() * density)));
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(255, 193, 7));
        setTextColor(Color.BLACK);
        setText("Sample Ad");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }
        });
        listener.onAdLoaded();
    }

    public void destroy() {
        // After this, clicks no longer reach the listener, as SampleCustomEventBannerTest expects.
        listener = null;
        setOnClickListener(null);
    }
}
