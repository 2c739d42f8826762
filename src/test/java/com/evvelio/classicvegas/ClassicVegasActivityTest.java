/*
 * Holds the logs helper that the other test classes share. Also checks what launching, pausing,
 * resuming and stopping the activity send to the stub SDKs.
 */
package com.evvelio.classicvegas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Launching the game's activity starts the five bridges, and its lifecycle reaches Chartboost and
 * the analytics session.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassicVegasActivityTest
{
	/**
	 * Returns the messages under the tag in the order they were logged since the last
	 * ShadowLog.clear, or an empty list when there are none.
	 */
	static List<String> logs(String tag)
	{
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
		{
			messages.add(item.msg);
		}
		
		return messages;
	}
	
	@Test
	public void launchStartsTheBridgesAndTheLifecycleReachesThem()
	{
		// Cleared before building, so that the launch's own lines are the ones counted.
		ShadowLog.clear();
		ActivityController<ClassicVegasActivity> controller = Robolectric.buildActivity(ClassicVegasActivity.class).setup();
		
		assertEquals("com.evvelio.classicvegas", controller.get().getPackageName());
		assertEquals(List.of("initialized"), logs("AppLovin"));
		assertEquals(List.of("tracking " + ClassicVegasActivity.APPSFLYER_DEV_KEY), logs("AppsFlyer"));
		assertEquals(List.of("session resumed"), logs("MobileAnalytics"));
		// start() resumes Chartboost; the activity's first onResume is skipped.
		assertEquals(List.of("startWithAppId " + ClassicVegasActivity.CHARTBOOST_APP_ID, "setShouldRequestInterstitialsInFirstSession true", "setDelegate", "onCreate", "onStart", "onResume", "onStart"), logs("Chartboost"));
		
		ShadowLog.clear();
		// A pause and resume reach Chartboost and the analytics session, each in that order.
		controller.pause().resume();
		
		assertEquals(List.of("onPause", "onResume"), logs("Chartboost"));
		assertEquals(List.of("session paused", "session resumed"), logs("MobileAnalytics"));
		
		ShadowLog.clear();
		// The stop reaches Chartboost after its pause. AdMob, AppLovin and AppsFlyer get no
		// lifecycle calls from the activity.
		controller.pause().stop();
		
		assertEquals(List.of("onPause", "onStop"), logs("Chartboost"));
	}
}
