/*
 * Checks that starting the app fills both static holders with the activity, initialises
 * AdSdkManager and preloads every configured rewarded and interstitial unit.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.galtetec.admobsdk.cache.AdApi;
import com.galtetec.admobsdk.init.AdSdkManager;
import com.galtetec.interactivesdk.config.GameConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startSetsUpTheSdksAndPreloadsTheConfiguredAds() {
        // Sends Robolectric's captured log lines to standard output, so SDK logs appear in the
        // test run.
        ShadowLog.stream = System.out;
        AppActivity activity = Started.app();

        assertSame(activity, AppActivity.myActivity);
        assertSame(activity, GameConfig.getActivity());
        assertTrue(AdSdkManager.getInstance().isInitialized());
        for (String id : AppActivity.REWARD_IDS) {
            // The id is the assertion message, so a failure names the unit that has no cache.
            assertTrue(id, AdApi.hasRewardedCache(id));
        }
        for (String id : AppActivity.INTERSTITIAL_IDS) {
            assertTrue(id, AdApi.hasInterstitialCache(id));
        }
    }
}
