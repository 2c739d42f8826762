package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK's listener to an ad's clicks.
 */
public interface AppLovinAdClickListener
{
	void adClicked(AppLovinAd ad);
}
