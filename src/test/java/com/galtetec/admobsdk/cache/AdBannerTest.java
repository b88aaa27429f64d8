/*
 * Checks the banner path through AdApi on a freshly built AppActivity. A show before AdMob is
 * ready fails. Once the looper has run for a second, a show adds an AdView to AdCacheManager's
 * shared container, which sits in the content view with the given top margin. An empty unit fails,
 * and hideBanner empties and hides the container but leaves it attached.
 */
package com.galtetec.admobsdk.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;

import com.galtetec.admobsdk.cache.AdApiTest.Events;
import com.google.android.gms.ads.AdView;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Started;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

/** A class of its own: AdMob is ready for good once a test in the same JVM has started the app. */
@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {

    @Test
    public void bannerShowsAtTheTopMarginOnceAdMobIsReadyAndHides() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        Events early = new Events();
        // Before the one-second run below, AdMob is not ready, so this show only fails.
        AdApi.showBanner("banner-id", 120.7f, early);
        Started.run();
        assertEquals(Arrays.asList("failed"), early.list);

        Started.run(Duration.ofSeconds(1));
        Events events = new Events();
        AdApi.showBanner("banner-id", 120.7f, events);
        Started.run();
        ViewGroup container = AdCacheManager.bannerContainer;
        assertSame(activity.findViewById(android.R.id.content), container.getParent());
        // 120.7 becomes 120: the fraction is dropped, not rounded up.
        assertEquals(120, ((ViewGroup.MarginLayoutParams) container.getLayoutParams()).topMargin);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        AdView adView = (AdView) container.getChildAt(0);
        assertEquals("banner-id", adView.getAdUnitId());
        adView.performClick();
        assertEquals(Arrays.asList("opened", "closed"), events.list);

        Events empty = new Events();
        AdApi.showBanner("", 120.7f, empty);
        Started.run();
        assertEquals(Arrays.asList("failed"), empty.list);

        AdApi.hideBanner();
        Started.run();
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
    }
}
