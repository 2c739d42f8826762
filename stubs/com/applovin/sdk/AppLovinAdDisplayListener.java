package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK's listener to an ad's display.
 */
public interface AppLovinAdDisplayListener
{
	void adDisplayed(AppLovinAd ad);
	
	void adHidden(AppLovinAd ad);
}
