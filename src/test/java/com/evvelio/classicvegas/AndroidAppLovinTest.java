/*
 * Checks the AppLovin bridge in two ways. First from the test thread, after the launch has already
 * initialized the SDK. Then from a separate thread that acts as the engine, where nothing shows
 * until the main looper runs.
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
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * The engine's AppLovin interstitials, which wait for the SDK to be initialized on the UI thread.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidAppLovinTest
{
	@Test
	public void eachShowShowsAnAd()
	{
		ClassicVegasActivity activity = Robolectric.buildActivity(ClassicVegasActivity.class).setup().get();
		ShadowLog.clear();
		
		// Each call gives its own appear and dismiss pair, as the stub dialog calls the load,
		// display and hide listeners in turn.
		activity.appLovin.showInterstitial();
		activity.appLovin.showInterstitial();
		
		assertEquals(List.of("AndroidAppLovin.interstitialAppeared", "AndroidAppLovin.interstitialDismissed", "AndroidAppLovin.interstitialAppeared", "AndroidAppLovin.interstitialDismissed"), logs("engine"));
	}
	
	@Test
	public void showsBeforeInitializationGiveOneAdOnceItHasRun() throws InterruptedException
	{
		final ClassicVegasActivity activity = Robolectric.buildActivity(ClassicVegasActivity.class).setup().get();
		// A fresh bridge rather than the activity's, so its initialization has not yet run.
		final AndroidAppLovin appLovin = new AndroidAppLovin();
		ShadowLog.clear();
		
		// The engine's own thread.
		Thread engine = new Thread(() -> {
			appLovin.start(activity);
			appLovin.showInterstitial();
			appLovin.showInterstitial();
		});
		engine.start();
		engine.join();
		
		assertEquals(List.of(), logs("AppLovin"));
		assertEquals(List.of(), logs("engine"));
		
		// Running the main looper performs the waiting initialization. The two shows made before
		// it then yield one ad, not two.
		shadowOf(Looper.getMainLooper()).idle();
		
		assertEquals(List.of("initialized"), logs("AppLovin"));
		assertEquals(List.of("AndroidAppLovin.interstitialAppeared", "AndroidAppLovin.interstitialDismissed"), logs("engine"));
	}
}
