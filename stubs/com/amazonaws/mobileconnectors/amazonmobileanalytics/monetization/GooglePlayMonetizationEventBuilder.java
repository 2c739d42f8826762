/*
 * Adds the stored transaction id, possibly null, as an attribute on the base purchase event.
 */
package com.amazonaws.mobileconnectors.amazonmobileanalytics.monetization;

import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsEvent;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.EventClient;

/**
 * Replacement for Amazon Mobile Analytics' builder of Google Play purchase events, which also
 * carry the transaction id.
 */
public class GooglePlayMonetizationEventBuilder extends MonetizationEventBuilder
{
	private String transactionId;
	
	private GooglePlayMonetizationEventBuilder(EventClient eventClient)
	{
		super(eventClient, "Google Play");
	}
	
	public static GooglePlayMonetizationEventBuilder create(EventClient eventClient)
	{
		return new GooglePlayMonetizationEventBuilder(eventClient);
	}
	
	public void withTransactionId(String transactionId)
	{
		this.transactionId = transactionId;
	}
	
	@Override
	public AnalyticsEvent build()
	{
		AnalyticsEvent event = super.build();
		event.addAttribute("transactionId", transactionId);
		
		return event;
	}
}
