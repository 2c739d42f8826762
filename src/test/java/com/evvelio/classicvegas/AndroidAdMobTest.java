/*
 * Launches the activity, clears the log, then calls the bridge's showInterstitial directly and
 * compares what it logged under the tag "engine".
 */
package com.evvelio.classicvegas;

import static com.evvelio.classicvegas.ClassicVegasActivityTest.logs;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * The engine's AdMob interstitials, through the launched activity's bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidAdMobTest
{
	@Test
	public void eachShowLoadsAndShowsAnAdAndAnEmptyAdUnitFailsToLoad()
	{
		ClassicVegasActivity activity = Robolectric.buildActivity(ClassicVegasActivity.class).setup().get();
		ShadowLog.clear();
		
		activity.adMob.showInterstitial("ad-unit");
		// The second show gets an ad again even though the stub's InterstitialAd clears its loaded
		// flag on each show.
		activity.adMob.showInterstitial("ad-unit");
		
		assertEquals(List.of("AndroidAdMob.interstitialAppeared", "AndroidAdMob.interstitialDismissed", "AndroidAdMob.interstitialAppeared", "AndroidAdMob.interstitialDismissed"), logs("engine"));
		
		ShadowLog.clear();
		// With an empty ad unit the stub reports ERROR_CODE_INVALID_REQUEST, so the engine hears
		// only of the load failure and nothing appears.
		activity.adMob.showInterstitial("");
		
		assertEquals(List.of("AndroidAdMob.interstitialFailedToLoad"), logs("engine"));
	}
}
