package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the AppLovin SDK's entry point: it logs its initialization under the tag
 * "AppLovin".
 */
public class AppLovinSdk
{
	private static final AppLovinSdk instance = new AppLovinSdk();
	
	public static void initializeSdk(Context context)
	{
		Log.i("AppLovin", "initialized");
	}
	
	public static AppLovinSdk getInstance(Context context)
	{
		return instance;
	}
}
