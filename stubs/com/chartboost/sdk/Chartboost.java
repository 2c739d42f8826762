package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Model.CBError;

/**
 * Stand-in for the Chartboost SDK. Each call is logged under the tag "Chartboost". An interstitial
 * is cached, displayed and closed by the person at once, unless the host activity is paused.
 */
public class Chartboost
{
	private static ChartboostDelegate delegate;
	private static boolean paused;
	
	private static void log(String message)
	{
		Log.i("Chartboost", message);
	}
	
	public static void startWithAppId(Activity activity, String appId, String appSignature)
	{
		log("startWithAppId " + appId);
	}
	
	public static void setShouldRequestInterstitialsInFirstSession(boolean shouldRequest)
	{
		log("setShouldRequestInterstitialsInFirstSession " + shouldRequest);
	}
	
	public static void setDelegate(ChartboostDelegate delegate)
	{
		log("setDelegate");
		
		Chartboost.delegate = delegate;
	}
	
	public static void onCreate(Activity activity)
	{
		log("onCreate");
	}
	
	public static void onStart(Activity activity)
	{
		log("onStart");
	}
	
	public static void onResume(Activity activity)
	{
		log("onResume");
		
		paused = false;
	}
	
	public static void onPause(Activity activity)
	{
		log("onPause");
		
		paused = true;
	}
	
	public static void onStop(Activity activity)
	{
		log("onStop");
	}
	
	public static void showInterstitial(String location)
	{
		log("showInterstitial " + location);
		
		if (paused)
		{
			delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_HOST_ACTIVITY);
			return;
		}
		
		delegate.didCacheInterstitial(location);
		delegate.didDisplayInterstitial(location);
		delegate.didDismissInterstitial(location);
	}
}
