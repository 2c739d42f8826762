package com.appsflyer;

import java.util.Map;

/**
 * Stand-in for the AppsFlyer SDK's listener to install and open attribution.
 */
public interface AppsFlyerConversionListener
{
	void onInstallConversionDataLoaded(Map<String, String> attributes);
	
	void onInstallConversionFailure(String error);
	
	void onAppOpenAttribution(Map<String, String> attributes);
	
	void onAttributionFailure(String error);
}
