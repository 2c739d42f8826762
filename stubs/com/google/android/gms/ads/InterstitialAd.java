package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the AdMob SDK's interstitial. Any ad unit id loads an ad, and an empty one is an
 * invalid request. A shown ad is used up, and the person closes it at once.
 */
public class InterstitialAd
{
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;
	
	public InterstitialAd(Context context)
	{
	}
	
	public void setAdUnitId(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}
	
	public void setAdListener(AdListener adListener)
	{
		this.adListener = adListener;
	}
	
	public boolean isLoaded()
	{
		return loaded;
	}
	
	public void loadAd(AdRequest adRequest)
	{
		if (adUnitId == null || adUnitId.isEmpty())
		{
			if (adListener != null)
				adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
			return;
		}
		
		loaded = true;
		
		if (adListener != null)
			adListener.onAdLoaded();
	}
	
	public void show()
	{
		if (!loaded)
			return;
		
		loaded = false;
		
		if (adListener != null)
		{
			adListener.onAdOpened();
			adListener.onAdClosed();
		}
	}
}
