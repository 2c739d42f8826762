package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;

/**
 * Stand-in for the AppLovin SDK's interstitial dialog. show() receives an ad and displays it, and
 * the person closes it at once.
 */
public class AppLovinInterstitialAdDialog
{
	private AppLovinAdLoadListener adLoadListener;
	private AppLovinAdDisplayListener adDisplayListener;
	
	public void setAdLoadListener(AppLovinAdLoadListener adLoadListener)
	{
		this.adLoadListener = adLoadListener;
	}
	
	public void setAdDisplayListener(AppLovinAdDisplayListener adDisplayListener)
	{
		this.adDisplayListener = adDisplayListener;
	}
	
	public void setAdClickListener(AppLovinAdClickListener adClickListener)
	{
	}
	
	public void show()
	{
		AppLovinAd ad = new AppLovinAd();
		
		adLoadListener.adReceived(ad);
		adDisplayListener.adDisplayed(ad);
		adDisplayListener.adHidden(ad);
	}
}
