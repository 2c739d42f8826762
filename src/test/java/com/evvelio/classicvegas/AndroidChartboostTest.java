/*
 * Shows interstitials through the activity's Chartboost bridge, and through a fresh bridge started
 * on a separate thread, checking the "engine" log. The stub fails any show while the activity is
 * paused, and the bridge relays that as interstitialFailedToLoad.
 */
package com.evvelio.classicvegas;

import static com.evvelio.classicvegas.ClassicVegasActivityTest.logs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * The engine's Chartboost interstitials, shown at "Default" once the SDK has started.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidChartboostTest
{
	@Test
	public void showShowsAnAdAndFailsWhileTheActivityIsPaused()
	{
		ActivityController<ClassicVegasActivity> controller = Robolectric.buildActivity(ClassicVegasActivity.class).setup();
		ShadowLog.clear();
		
		// The launch has already resumed Chartboost, so this show succeeds.
		controller.get().chartboost.showInterstitial();
		
		assertEquals(List.of("AndroidChartboost.interstitialAppeared", "AndroidChartboost.interstitialDismissed"), logs("engine"));
		
		// Pausing sets the stub's paused flag, which only a later onResume clears.
		controller.pause();
		ShadowLog.clear();
		controller.get().chartboost.showInterstitial();
		
		assertEquals(List.of("AndroidChartboost.interstitialFailedToLoad"), logs("engine"));
	}
	
	@Test
	public void aShowBeforeStartHasRunIsShownOnceItHas() throws InterruptedException
	{
		final ClassicVegasActivity activity = Robolectric.buildActivity(ClassicVegasActivity.class).setup().get();
		final AndroidChartboost chartboost = new AndroidChartboost();
		ShadowLog.clear();
		
		// The engine's own thread.
		Thread engine = new Thread(() -> {
			chartboost.start(activity, ClassicVegasActivity.CHARTBOOST_APP_ID, ClassicVegasActivity.CHARTBOOST_APP_SIGNATURE);
			chartboost.showInterstitial();
		});
		engine.start();
		engine.join();
		
		// The start and show made on the engine thread take effect only once the main looper runs.
		assertEquals(List.of(), logs("engine"));
		
		shadowOf(Looper.getMainLooper()).idle();
		
		assertEquals(List.of("AndroidChartboost.interstitialAppeared", "AndroidChartboost.interstitialDismissed"), logs("engine"));
	}
}
