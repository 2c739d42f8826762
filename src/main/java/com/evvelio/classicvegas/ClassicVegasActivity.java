package com.evvelio.classicvegas;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game's activity. It loads the native engine, starts the five bridges with the game's keys
 * and forwards its lifecycle to the bridges that follow it. The game itself is the engine's.
 */
public class ClassicVegasActivity extends Activity
{
	// Placeholders: the game's own keys are not in its sources.
	static final String AMAZON_ANALYTICS_APP_ID = "amazon-analytics-app-id";
	static final String AMAZON_ANALYTICS_IDENTITY_POOL_ID = "amazon-analytics-identity-pool-id";
	static final String APPSFLYER_DEV_KEY = "appsflyer-dev-key";
	static final String CHARTBOOST_APP_ID = "chartboost-app-id";
	static final String CHARTBOOST_APP_SIGNATURE = "chartboost-app-signature";
	
	static
	{
		System.loadLibrary("classicvegas");
	}
	
	AndroidAdMob adMob = new AndroidAdMob();
	AndroidAmazonAnalytics amazonAnalytics = new AndroidAmazonAnalytics();
	AndroidAppLovin appLovin = new AndroidAppLovin();
	AndroidAppsFlyer appsFlyer = new AndroidAppsFlyer();
	AndroidChartboost chartboost = new AndroidChartboost();
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		adMob.start(this);
		amazonAnalytics.start(this, AMAZON_ANALYTICS_APP_ID, AMAZON_ANALYTICS_IDENTITY_POOL_ID);
		appLovin.start(this);
		appsFlyer.start(this, APPSFLYER_DEV_KEY);
		chartboost.start(this, CHARTBOOST_APP_ID, CHARTBOOST_APP_SIGNATURE);
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		
		chartboost.onStart();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		chartboost.onResume();
		amazonAnalytics.onResume();
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		
		chartboost.onPause();
		amazonAnalytics.onPause();
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		
		chartboost.onStop();
	}
}
