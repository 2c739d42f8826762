package com.amazonaws.mobileconnectors.amazonmobileanalytics.monetization;

import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsEvent;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.EventClient;

/**
 * Replacement for what Amazon Mobile Analytics' purchase event builders share: a purchase event
 * whose attributes hold the store, the product and its formatted price, and whose metric is the
 * quantity.
 */
public abstract class MonetizationEventBuilder
{
	private final EventClient eventClient;
	private final String store;
	private String productId, formattedItemPrice;
	private Double quantity;
	
	MonetizationEventBuilder(EventClient eventClient, String store)
	{
		this.eventClient = eventClient;
		this.store = store;
	}
	
	public void withProductId(String productId)
	{
		this.productId = productId;
	}
	
	public void withFormattedItemPrice(String formattedItemPrice)
	{
		this.formattedItemPrice = formattedItemPrice;
	}
	
	public void withQuantity(Double quantity)
	{
		this.quantity = quantity;
	}
	
	public AnalyticsEvent build()
	{
		AnalyticsEvent event = eventClient.createEvent("purchase");
		event.addAttribute("store", store);
		event.addAttribute("productId", productId);
		event.addAttribute("formattedItemPrice", formattedItemPrice);
		event.addMetric("quantity", quantity);
		
		return event;
	}
}
