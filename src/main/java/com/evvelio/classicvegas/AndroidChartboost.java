/*
 * Starts Chartboost, shows its interstitials at the "Default" location and passes the activity's
 * lifecycle to it, forwarding ad events to native code. start runs on the UI thread and calls
 * create, start and resume in order, because it is called after the activity has already gone
 * through those stages. A showInterstitial call before start finishes only sets a flag that
 * start's runnable acts on. The lifecycle methods need start first, since they use the activity it
 * stores.
 */
package com.evvelio.classicvegas;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class AndroidChartboost
{
	private boolean started;
	private boolean shouldShowOnStart;
	/**
	 * True until the first onResume, which is skipped because start has already called
	 * Chartboost.onResume itself.
	 */
	private boolean shouldSkipOnResume;
	private Activity activity;
	
	public AndroidChartboost()
	{
		started = false;
		shouldShowOnStart = false;
		shouldSkipOnResume = true;
	}
	
	static void log(String message)
	{
	}
	
	public void start(Activity activity, final String appId, final String appSignature)
	{
		log("starting");
		
		log("appId: " + appId);
		log("appSignature: " + appSignature);
		
		this.activity = activity;
		
		this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Chartboost.startWithAppId(activity, appId, appSignature);
				Chartboost.setShouldRequestInterstitialsInFirstSession(true);
				// The delegate field is set by its initializer when the object is built, so it is
				// not null here.
				Chartboost.setDelegate(delegate);
				Chartboost.onCreate(activity);

				log("onStart");
				Chartboost.onStart(activity);

				log("onResume");
				Chartboost.onResume(activity);
				
				synchronized (AndroidChartboost.this)
				{
					started = true;
				}
				
				log("started");
				
				if (shouldShowOnStart)
				{
					log("should show interstitial");
					
					showInterstitial();
				}
			}
		});
	}
	
	/**
	 * Synchronized with start's update of started, so an early call leaves the flag for start to
	 * read.
	 */
	public synchronized void showInterstitial()
	{
		if (!started)
		{
			log("showInterstitial skipping, not started");
			
			shouldShowOnStart = true;
			return;
		}
		
		log("showInterstitial");
		
		Chartboost.showInterstitial("Default");
	}
	
	public void onStart()
	{
		log("onStart");
		
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Chartboost.onStart(activity);	
			}
		});
	}
	
	public void onResume()
	{
		log("onResume");
		
		if (shouldSkipOnResume)
		{
			shouldSkipOnResume = false;
			
			log("skipping");
		}
		else
		{
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Chartboost.onResume(activity);
				}
			});
		}
	}

	public void onPause()
	{
		log("onPause");
		
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Chartboost.onPause(activity);
			}
		});
	}

	public void onStop()
	{
		log("onStop");
		
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Chartboost.onStop(activity);
			}
		});
	}
	
	/**
	 * Each callback logs and forwards to the matching native method, except caching, which only
	 * logs.
	 */
	private ChartboostDelegate delegate = new ChartboostDelegate() {
		@Override
		public void didCacheInterstitial(String location)
		{
			log("interstitial cached");
		}
		
		@Override
		public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error)
		{
			// name() gives the enum constant of the impression error.
			log("interstitial failed to load: " + error.name());
			
			interstitialFailedToLoad();
		}
		
		@Override
		public void didDisplayInterstitial(String location)
		{
			log("interstitial appeared");
			
			interstitialAppeared();
		}
		
		@Override
		public void didDismissInterstitial(String location)
		{
			log("interstitial dismissed");
			
			interstitialDismissed();
		}
		
		@Override
		public void didClickInterstitial(String location)
		{
			log("interstitial clicked");
			
			interstitialClicked();
		}
	};
	
	private native void interstitialFailedToLoad();
	private native void interstitialAppeared();
	private native void interstitialDismissed();
	private native void interstitialClicked();
}
