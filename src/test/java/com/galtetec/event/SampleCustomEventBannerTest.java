/*
 * Drives SampleCustomEventBanner the way AdMob mediation would: requestBannerAd gets a server
 * parameter, the BANNER size and a fixed testing request, and the recording Listener collects what
 * the custom event reports. The tests check the loaded view's pixel size, the events a click
 * sends, that onDestroy stops them, and that an empty ad unit fails as an invalid request.
 */
package com.galtetec.event;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import com.galtetec.admobsdk.sample.SampleAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/** Plays AdMob's mediation: it loads the custom event and listens. */
@RunWith(RobolectricTestRunner.class)
public class SampleCustomEventBannerTest {

    /**
     * Keeps the events in call order as strings, plus the last loaded view so a test can inspect
     * and click it.
     */
    private static class Listener implements CustomEventBannerListener {
        final List<String> events = new ArrayList<>();
        View view;

        @Override
        public void onAdLoaded(View view) {
            this.view = view;
            events.add("loaded");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            events.add("failed " + errorCode);
        }

        @Override
        public void onAdClicked() {
            events.add("clicked");
        }

        @Override
        public void onAdOpened() {
            events.add("opened");
        }

        @Override
        public void onAdLeftApplication() {
            events.add("left");
        }
    }

    /**
     * Shared by both tests; it gives only the testing flag and an empty keyword set.
     */
    private static final MediationAdRequest REQUEST = new MediationAdRequest() {
        @Override
        public boolean isTesting() {
            return true;
        }

        @Override
        public Set<String> getKeywords() {
            return Collections.emptySet();
        }
    };

    private Listener request(SampleCustomEventBanner banner, String serverParameter) {
        Listener listener = new Listener();
        Context context = RuntimeEnvironment.getApplication();
        // Loading is synchronous here: the tests read the listener right after this call without
        // idling any looper.
        banner.requestBannerAd(context, listener, serverParameter, AdSize.BANNER, REQUEST, null);
        return listener;
    }

    @Test
    public void bannerLoadsAtItsSizeReportsClicksAndIsDestroyed() {
        SampleCustomEventBanner banner = new SampleCustomEventBanner();
        Listener listener = request(banner, "sample-unit");
        assertEquals(Arrays.asList("loaded"), listener.events);
        SampleAdView view = (SampleAdView) listener.view;
        float density = view.getResources().getDisplayMetrics().density;
        // AdSize.BANNER is 320 by 50 dp, so at density 1.5 the view would be 480 by 75 pixels.
        assertEquals((int) (320 * density), view.getLayoutParams().width);
        assertEquals((int) (50 * density), view.getLayoutParams().height);

        view.performClick();
        // One click is reported as three events, clicked, opened and left, in that order.
        assertEquals(Arrays.asList("loaded", "clicked", "opened", "left"), listener.events);

        banner.onDestroy();
        view.performClick();
        // onDestroy cut the view off, so a second click adds nothing and the count stays at 4.
        assertEquals(4, listener.events.size());
    }

    @Test
    public void requestWithoutAdUnitFailsAsInvalid() {
        Listener listener = request(new SampleCustomEventBanner(), "");
        // An empty server parameter means no ad unit, and mediation sees the failure as its
        // invalid-request code.
        assertEquals(Arrays.asList("failed " + AdRequest.ERROR_CODE_INVALID_REQUEST), listener.events);
    }
}
