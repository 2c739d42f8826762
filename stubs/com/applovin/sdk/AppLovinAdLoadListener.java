package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK's listener to an ad's loading.
 */
public interface AppLovinAdLoadListener
{
	void adReceived(AppLovinAd ad);
	
	void failedToReceiveAd(int code);
}
