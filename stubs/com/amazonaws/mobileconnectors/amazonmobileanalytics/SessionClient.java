package com.amazonaws.mobileconnectors.amazonmobileanalytics;

import android.util.Log;

/**
 * Replacement for Amazon Mobile Analytics' session client: it logs each change of the session
 * under the tag "MobileAnalytics".
 */
public class SessionClient
{
	public void resumeSession()
	{
		Log.i("MobileAnalytics", "session resumed");
	}
	
	public void pauseSession()
	{
		Log.i("MobileAnalytics", "session paused");
	}
}
