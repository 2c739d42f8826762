/*
 * Shows AppLovin interstitials and forwards load failure, display, dismissal and clicks to native
 * code. start initializes the SDK on the UI thread and then marks it started. A showInterstitial
 * call made before that only sets a flag, and start's runnable repeats the call once
 * initialization is done. Each show builds a fresh dialog with its own listeners.
 */
package com.evvelio.classicvegas;

import android.app.Activity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

public class AndroidAppLovin
{
	/**
	 * Written under this object's lock, which start's UI-thread runnable and showInterstitial
	 * share.
	 */
	private boolean started;
	private boolean shouldShowOnStart;
	private Activity activity;
	
	public AndroidAppLovin()
	{
		started = false;
		shouldShowOnStart = false;
	}
	
	static void log(String message)
	{
	}
	
	public void start(Activity activity)
	{
		log("start");
		
		this.activity = activity;
		
		this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AppLovinSdk.initializeSdk(activity);
				
				synchronized (AndroidAppLovin.this)
				{
					started = true;
				}
				
				log("started");
				
				if (shouldShowOnStart)
					showInterstitial();
			}
		});
	}
	
	/**
	 * Synchronized with the update of started, so a call that races start either sees started or
	 * leaves the flag for start to read.
	 */
	public synchronized void showInterstitial()
	{
		if (!started)
		{
			shouldShowOnStart = true;
			return;
		}
		
		log("showing interstitial");
		
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A new dialog is made for each call, so listeners never carry over between shows.
				AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity);
				
				dialog.setAdLoadListener(new AppLovinAdLoadListener()
				{
					@Override
					public void adReceived(AppLovinAd ad)
					{
						log("interstitial loaded");
					}
					
					@Override
					public void failedToReceiveAd(int code)
					{
						// AppLovin error codes
						String message;
						switch (code)
						{
						case -102: message = "fetch ad timeout"; break;
						case 204: message = "no fill"; break;
						case -6: message = "unable to render ad"; break;
						case -103: message = "no network"; break;
						default: message = "unknown error";
						}
						
						log("interstitial failed to load: " + message);
						
						interstitialFailedToLoad();
					}
				});
				
				// Display and click events go to native code; a successful load is only logged.
				dialog.setAdDisplayListener(new AppLovinAdDisplayListener()
				{
					@Override
					public void adDisplayed(AppLovinAd ad)
					{
						log("interstitial appeared");
						
						interstitialAppeared();
					}
					
					@Override
					public void adHidden(AppLovinAd ad)
					{
						log("interstitial dismissed");
						
						interstitialDismissed();
					}
				});
				
				dialog.setAdClickListener(new AppLovinAdClickListener()
				{
					@Override
					public void adClicked(AppLovinAd ad)
					{
						log("interstitial clicked");
						
						interstitialClicked();
					}
				});
				
				dialog.show();
			}
		});
	}
	
	private native void interstitialFailedToLoad();
	private native void interstitialAppeared();
	private native void interstitialDismissed();
	private native void interstitialClicked();
}
