package com.appsflyer;

/**
 * Stand-in for the AppsFlyer SDK's listener to purchase validation.
 */
public interface AppsFlyerInAppPurchaseValidatorListener
{
	void onValidateInApp();
	
	void onValidateInAppFailure(String error);
}
