/*
 * Shows AdMob interstitials for the activity that start stores, and reports load failure,
 * appearance, dismissal and clicks to native code. showInterstitial runs on the UI thread. It
 * shows an ad that has already loaded right away; otherwise it builds a new ad and loads it, and
 * the load callback shows it. The shouldShow flag carries the request over to that later callback.
 */
package com.evvelio.classicvegas;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AndroidAdMob
{
	/**
	 * Latest ad built by showInterstitial; null until the first call.
	 */
	private InterstitialAd interstitial;
	private Activity activity;
	/**
	 * Set when a load starts and cleared when the loaded ad is shown, so each load shows its ad
	 * only once.
	 */
	private boolean shouldShow;
	
	public AndroidAdMob()
	{
		this.interstitial = null;
		this.shouldShow = false;
	}
	
	void log(String message)
	{
	}
	
	public void start(Activity activity)
	{
		log("start");
		
		this.activity = activity;
	}
	
	/**
	 * start must come first, because activity is read here.
	 */
	public void showInterstitial(final String adUnitId)
	{
		this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (interstitial != null)
				{
					if (interstitial.isLoaded())
					{
						log("showing interstitial");
						
						interstitial.show();
						return;
					}
					
					// Detaching the replaced ad's listener keeps its late callbacks from showing
					// it or reaching native code.
					interstitial.setAdListener(null);
				}
				
				log("loading interstitial");
				
				shouldShow = true;
				
				log("adUnitId: " + adUnitId);
				
				interstitial = new InterstitialAd(activity);
				interstitial.setAdUnitId(adUnitId);
				
				interstitial.setAdListener(new AdListener()
				{
					@Override
					public void onAdLoaded()
					{
						log("interstitial loaded");
						
						if (shouldShow)
						{
							shouldShow = false;
							
							log("showing interstitial");
							interstitial.show();
						}
					}
					
					@Override
					public void onAdFailedToLoad(int errorCode)
					{
						String description = "";
						// An unlisted code leaves the description empty.
						switch (errorCode)
						{
						case AdRequest.ERROR_CODE_INTERNAL_ERROR:
							description = "internal error";
							break;
						case AdRequest.ERROR_CODE_INVALID_REQUEST:
							description = "invalid request";
							break;
						case AdRequest.ERROR_CODE_NETWORK_ERROR:
							description = "network error";
							break;
						case AdRequest.ERROR_CODE_NO_FILL:
							description = "no fill";
							break;
						}
						
						log(String.format("interstitial failed to load (%s)", description));
						
						interstitialFailedToLoad();
					}
					
					@Override
					public void onAdOpened()
					{
						log("interstitial appeared");
						
						interstitialAppeared();
					}
					
					@Override
					public void onAdClosed()
					{
						log("interstitial dismissed");
						
						interstitialDismissed();
					}
					
					@Override
					public void onAdLeftApplication()
					{
						log("interstitial clicked");
						
						interstitialClicked();
					}
				});
				
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
			}
		});
	}
	
	private native void interstitialFailedToLoad();
	private native void interstitialAppeared();
	private native void interstitialDismissed();
	private native void interstitialClicked();
}
