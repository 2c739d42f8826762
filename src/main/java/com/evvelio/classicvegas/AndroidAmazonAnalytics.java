/*
 * Records analytics events, including Google Play and Amazon purchase events, through one shared
 * MobileAnalyticsManager, and ties its session to the activity's pauses and resumes. An event is
 * built in steps: createEvent or a purchase-event method sets the pending event, the attribute and
 * metric calls add to it, and recordEvent queues it and clears it. If start fails to initialize,
 * the manager stays null and every call only logs and returns. Price and transaction id are static
 * and must be set before the purchase event is created.
 */
package com.evvelio.classicvegas;

import android.app.Activity;

import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsEvent;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.EventClient;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.InitializationException;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.MobileAnalyticsManager;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.monetization.AmazonMonetizationEventBuilder;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.monetization.GooglePlayMonetizationEventBuilder;

public class AndroidAmazonAnalytics
{
	/**
	 * Static, so all instances share it; null until start succeeds.
	 */
	private static MobileAnalyticsManager analytics = null;
	private static String formattedPrice, transactionId;
	/**
	 * Pending event. After recordEvent clears it, attribute and metric calls are dropped until a
	 * new event is created.
	 */
	private AnalyticsEvent event = null;
	/**
	 * True until the first onResume, which is skipped because start has already resumed the
	 * session.
	 */
	private boolean shouldSkipOnResume;

	public AndroidAmazonAnalytics()
	{
		this.shouldSkipOnResume = true;
	}
	
	static void log(String message)
	{
	}
	
	public static void setFormattedPrice(String formattedPrice)
	{
		AndroidAmazonAnalytics.formattedPrice = formattedPrice;
	}
	
	public static void setTransactionId(String transactionId)
	{
		AndroidAmazonAnalytics.transactionId = transactionId;
	}
	
	public void start(Activity activity, String appId, String identityPoolId)
	{
		log("start");
		
		log("appId: " + appId);
		log("identityPoolId: " + identityPoolId);

		try
		{
			analytics = MobileAnalyticsManager.getOrCreateInstance(activity.getApplicationContext(), appId, identityPoolId);
			log("analytics: " + analytics);
			
			analytics.getSessionClient().resumeSession();
		}
		catch (InitializationException e)
		{
			log("failed to initialize amazon analytics: " + e);
		}
	}
	
	protected void onPause()
	{
		log("onPause");
		
		if (analytics == null)
		{
			log("analytics is null");
		}
		else
		{
			analytics.getSessionClient().pauseSession();
			// Pausing also sends queued events, so events recorded without submit go out here at
			// the latest.
			analytics.getEventClient().submitEvents();
		}
	}
	
	protected void onResume()
	{
		log("onResume");
		
		if (shouldSkipOnResume)
		{
			shouldSkipOnResume = false;
			
			log("skipping");
		}
		else
		{
			if (analytics == null)
			{
				log("analytics is null");
			}
			else
			{
				analytics.getSessionClient().resumeSession();
			}
		}
	}
	
	public void createEvent(String eventType)
	{
		if (analytics == null)
		{
			log("analytics is null, skipping createEvent " + eventType);
		}
		else
		{
			event = analytics.getEventClient().createEvent(eventType);
		}
	}

	public void addEventAttribute(String key, String value)
	{
		if (analytics == null)
		{
			log("analytics is null");
		}
		else if (event == null)
		{
			log("event is null");
		}
		else
		{
			event.addAttribute(key, value);
		}
	}
	
	public void addEventMetric(String key, double value)
	{
		if (analytics == null)
		{
			log("analytics is null");
		}
		else if (event == null)
		{
			log("event is null");
		}
		else
		{
			event.addMetric(key, value);
		}
	}

	public void recordEvent(boolean submit)
	{
		if (analytics == null)
		{
			log("analytics is null");
		}
		else if (event == null)
		{
			log("event is null");
		}
		else
		{
			log("recording event " + event.getEventType() + ", metrics: " + event.getAllMetrics() + ", attributes: " + event.getAllAttributes());
			
			EventClient eventClient = analytics.getEventClient();
			
			eventClient.recordEvent(event);
			// Cleared so a second recordEvent call cannot record the same event twice.
			event = null;
			
			if (submit)
			{
				eventClient.submitEvents();
			}
		}
	}

	public void createGooglePurchaseEvent(String productId)
	{
		log("createGooglePurchaseEvent");
		
		log("productId: " + productId);
		log("formattedPrice: " + formattedPrice);
		log("transactionId: " + transactionId);
		
		if (analytics == null)
		{
			log("analytics is null");
		}
		else
		{
			GooglePlayMonetizationEventBuilder builder = GooglePlayMonetizationEventBuilder.create(analytics.getEventClient());
			builder.withProductId(productId);
			builder.withFormattedItemPrice(formattedPrice);
			builder.withTransactionId(transactionId);
			// Each purchase event counts one item.
			builder.withQuantity(1.0);
			event = builder.build();
			
			log("event: " + event);
		}
	}

	public void createAmazonPurchaseEvent(String productId)
	{
		log("createAmazonPurchaseEvent");
		
		log("productId: " + productId);
		log("formattedPrice: " + formattedPrice);
		
		if (analytics == null)
		{
			log("analytics is null");
		}
		else
		{
			// Unlike the Google Play event, no transaction id is set here.
			AmazonMonetizationEventBuilder builder = AmazonMonetizationEventBuilder.create(analytics.getEventClient());
			builder.withProductId(productId);
			builder.withFormattedItemPrice(formattedPrice);
			builder.withQuantity(1.0);
			event = builder.build();
			
			log("event: " + event);
		}
	}
}
