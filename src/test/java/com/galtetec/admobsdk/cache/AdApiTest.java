/*
 * Robolectric tests of AdApi's ad caches. Each test starts the app through Started, which preloads
 * the configured units; it then shows ads and idles the main looper so the posted callbacks run.
 * Events records the callback calls, and each test compares that list with the sequence it
 * expects. The caches, the cache count and the refresh clock are shared through AdApi and
 * AdSdkManager.
 */
package com.galtetec.admobsdk.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galtetec.admobsdk.callback.BannerCallback;
import com.galtetec.admobsdk.callback.InterstitialCallback;
import com.galtetec.admobsdk.callback.RewardedCallback;
import com.galtetec.admobsdk.init.AdSdkManager;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Started;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdApiTest {

    /** Records what the ad callbacks are told. */
    public static class Events implements RewardedCallback, InterstitialCallback, BannerCallback {
        /**
         * Callbacks append in call order, so comparing with opened, rewarded, closed also checks
         * the order.
         */
        public final List<String> list = new ArrayList<>();

        @Override
        public void onAdOpened() {
            list.add("opened");
        }

        @Override
        public void onRewarded() {
            list.add("rewarded");
        }

        @Override
        public void onAdClosed() {
            list.add("closed");
        }

        @Override
        public void onAdFailed(String message) {
            list.add("failed");
        }
    }

    @Before
    public void start() {
        // Runs before every test, so each test begins with the configured units already preloaded.
        Started.app();
    }

    @Test
    public void rewardedShowsFromTheCacheAndEachCloseRefillsIt() {
        String id = AppActivity.REWARD_IDS[0];
        assertTrue(AdApi.hasRewardedCache(id));
        // More shows than the start preloaded: each works only if the closes refill the cache.
        for (int i = 0; i < 6; i++) {
            Events events = new Events();
            AdApi.showRewarded(id, events);
            // Lets the posted show and its callbacks run before the list is checked.
            Started.run();
            assertEquals(Arrays.asList("opened", "rewarded", "closed"), events.list);
            assertTrue(AdApi.hasRewardedCache(id));
        }

        Events events = new Events();
        // A unit that was never preloaded has no cache, so the show reports only failed, with no
        // opened or closed.
        AdApi.showRewarded("never-loaded", events);
        Started.run();
        assertEquals(Arrays.asList("failed"), events.list);
    }

    @Test
    public void interstitialShowsFromTheCacheAndEachCloseRefillsIt() {
        String id = AppActivity.INTERSTITIAL_IDS[0];
        assertTrue(AdApi.hasInterstitialCache(id));
        for (int i = 0; i < 6; i++) {
            Events events = new Events();
            AdApi.showInterstitial(id, events);
            Started.run();
            assertEquals(Arrays.asList("opened", "closed"), events.list);
            assertTrue(AdApi.hasInterstitialCache(id));
        }

        Events events = new Events();
        AdApi.showInterstitial("never-loaded", events);
        Started.run();
        assertEquals(Arrays.asList("failed"), events.list);
    }

    @Test
    public void eachAdUnitFillsItsOwnCache() {
        // The start has already filled the caches of its own ad units.
        AdApi.preloadRewarded("second-rewarded-unit");
        AdApi.preloadInterstitial("second-interstitial-unit");
        Started.run();
        assertTrue(AdApi.hasRewardedCache("second-rewarded-unit"));
        assertTrue(AdApi.hasInterstitialCache("second-interstitial-unit"));
    }

    @Test
    public void cacheCountIsBoundedAndTheRefreshRefillsEveryMinute() {
        String id = AppActivity.REWARD_IDS[0];
        // With a count of 0 the closes stop refilling, so this loop can drain the cache and end.
        AdSdkManager.getInstance().setCacheCount(0);
        while (AdApi.hasRewardedCache(id)) {
            AdApi.showRewarded(id, new Events());
            Started.run();
        }
        AdSdkManager.getInstance().setCacheCount(8);
        // 8 is above the bound, so the stored count is capped at 5.
        assertEquals(5, AdSdkManager.getInstance().getCacheCount());

        // Raising the count does not refill at once: after 30 s the cache is still empty, and by
        // 61 s the periodic refresh has filled it.
        Started.run(Duration.ofSeconds(30));
        assertFalse(AdApi.hasRewardedCache(id));
        Started.run(Duration.ofSeconds(31));
        assertTrue(AdApi.hasRewardedCache(id));
    }
}
