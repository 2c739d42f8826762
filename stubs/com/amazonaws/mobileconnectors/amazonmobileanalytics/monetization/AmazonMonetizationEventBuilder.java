package com.amazonaws.mobileconnectors.amazonmobileanalytics.monetization;

import com.amazonaws.mobileconnectors.amazonmobileanalytics.EventClient;

/**
 * Replacement for Amazon Mobile Analytics' builder of Amazon Appstore purchase events.
 */
public class AmazonMonetizationEventBuilder extends MonetizationEventBuilder
{
	private AmazonMonetizationEventBuilder(EventClient eventClient)
	{
		super(eventClient, "Amazon");
	}
	
	public static AmazonMonetizationEventBuilder create(EventClient eventClient)
	{
		return new AmazonMonetizationEventBuilder(eventClient);
	}
}
