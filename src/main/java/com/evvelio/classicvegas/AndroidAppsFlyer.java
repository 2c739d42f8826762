/*
 * Reports app events and in-app purchases to AppsFlyer, running every SDK call on the UI thread.
 * start begins tracking and registers listeners. Purchase validation sends the receipt to
 * AppsFlyer, and on success the validator listener registered in start tracks an event named by
 * the product id, using the stored price and currency. Custom events are built with
 * createEventParams and the param setters, then trackEvent hands the map to the UI thread.
 */
package com.evvelio.classicvegas;

import android.app.Activity;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerInAppPurchaseValidatorListener;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

public class AndroidAppsFlyer
{
	private Activity activity;
	private Map<String, Object> eventParams;
	/**
	 * Static so the validator listener can read them. Each validateAndTrackPurchase call
	 * overwrites them, so the listener uses the values from the latest call.
	 */
	private static String productId, price, currency;
	
	public AndroidAppsFlyer()
	{
		eventParams = null;
	}
	
	private static void log(String message)
	{
	}
	
	/**
	 * The success event is tracked only if start has already registered the validator listener.
	 */
	public static void validateAndTrackPurchase(final Activity activity, String productId, final String licenseKey, final String signature, final String purchaseData, String price, String currency)
	{
		log("validateAndTrackPurchase");
		
		AndroidAppsFlyer.productId = productId;
		AndroidAppsFlyer.price = price;
		AndroidAppsFlyer.currency = currency;
		
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The revenue event itself is tracked later, by onValidateInApp.
				AppsFlyerLib.getInstance().validateAndTrackInAppPurchase(activity.getApplicationContext(), licenseKey, signature, purchaseData, AndroidAppsFlyer.price, AndroidAppsFlyer.currency, null);
			}
		});
	}
	
	public void start(Activity activity, final String devKey)
	{
		log("start");
		log("devKey: " + devKey);
		
		this.activity = activity;

		this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AppsFlyerLib.getInstance().startTracking(AndroidAppsFlyer.this.activity.getApplication(), devKey);
				
				AppsFlyerLib.getInstance().registerConversionListener(AndroidAppsFlyer.this.activity.getApplicationContext(), new AppsFlyerConversionListener() {
					@Override
					public void onInstallConversionDataLoaded(Map<String, String> attributes) {
						log("onInstallConversionDataLoaded");

						// Attribution data is only logged, not passed on.
						for (String key : attributes.keySet())
						{
							log("attribute: " + key + " = " + attributes.get(key));
						}
					}
					
					@Override
					public void onInstallConversionFailure(String error) {
						log("onInstallConversionFailure, error: " + error);
					}
					
					@Override
					public void onAppOpenAttribution(Map<String, String> attributes) {
						log("onAppOpenAttribution");
						
						for (String key : attributes.keySet())
						{
							log("attribute: " + key + " = " + attributes.get(key));
						}
					}
					
					@Override
					public void onAttributionFailure(String error) {
						log("onAttributionFailure, error: " + error);
					}
				});

				AppsFlyerLib.getInstance().registerValidatorListener(AndroidAppsFlyer.this.activity.getApplicationContext(), new AppsFlyerInAppPurchaseValidatorListener() {
					@Override
					public void onValidateInApp() {
						log("onValidateInApp");
						
						Map<String, Object> params = new HashMap<String, Object>();
						// The price must parse as a float: "4.99" gives 4.99f, while text with a
						// currency sign throws NumberFormatException here.
						params.put("af_revenue", Float.parseFloat(price));
						params.put("af_currency", currency);
						
						log("params: " + params);
						
						// The event name is the product id, not a fixed purchase name.
						AppsFlyerLib.getInstance().trackEvent(AndroidAppsFlyer.this.activity.getApplicationContext(), productId, params);
					}

					@Override
					public void onValidateInAppFailure(String error) {
						log("onValidateInAppFailure, error: " + error);
					}
				});
			}
		});
	}
	
	public void createEventParams()
	{
		log("createEventParams");
		
		eventParams = new HashMap<String, Object>();
	}
	
	/**
	 * Writes into the map from createEventParams; a repeated key replaces its earlier value.
	 */
	public void setEventParamInt(String key, int value)
	{
		log("setEventParamInt, key: " + key + ", value: " + String.valueOf(value));
		
		eventParams.put(key, value);
	}
	
	public void setEventParamString(String key, String value)
	{
		log("setEventParamString, key: " + key + ", value: " + value);
		
		eventParams.put(key, value);
	}
	
	public void trackEvent(final String name)
	{
		log("trackEvent, name: " + name + ", eventParams: " + eventParams);
		
		// Taken and cleared here, before the UI thread sends the event, so params created for the
		// next event stay its own. The next event needs createEventParams again.
		final Map<String, Object> params = eventParams;
		eventParams = null;

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AppsFlyerLib.getInstance().trackEvent(activity.getApplicationContext(), name, params);
			}
		});
	}
}
