/*
 * Drives the launched activity's AndroidAmazonAnalytics bridge directly and compares the stub
 * EventClient's "MobileAnalytics" lines. An event appears only once it is submitted. createEvent
 * starts an event, attribute and metric calls fill it, and recordEvent closes it.
 * recordEvent(true) submits at once, while recordEvent(false) leaves the event queued until the
 * activity pauses.
 */
package com.evvelio.classicvegas;

import static com.evvelio.classicvegas.ClassicVegasActivityTest.logs;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * The engine's analytics events and purchases, recorded and submitted through the launched
 * activity's bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidAmazonAnalyticsTest
{
	@Test
	public void eventsAreSubmittedWithTheirValuesOrQueuedUntilThePause()
	{
		ActivityController<ClassicVegasActivity> controller = Robolectric.buildActivity(ClassicVegasActivity.class).setup();
		AndroidAmazonAnalytics analytics = controller.get().amazonAnalytics;
		// Clearing here drops the "session resumed" line that the launch logs.
		ShadowLog.clear();
		
		// Reaches no event.
		analytics.addEventAttribute("early", "lost");
		analytics.createEvent("spin");
		analytics.addEventAttribute("machine", "Diamonds");
		analytics.addEventMetric("bet", 5);
		analytics.recordEvent(true);
		
		// Metrics are stored as doubles, so the bet of 5 prints as 5.0.
		assertEquals(List.of("submitted spin, attributes: {machine=Diamonds}, metrics: {bet=5.0}"), logs("MobileAnalytics"));
		
		ShadowLog.clear();
		analytics.createEvent("win");
		analytics.recordEvent(false);
		// Reaches no event: the one it was meant for is recorded.
		analytics.addEventAttribute("late", "lost");
		
		assertEquals(List.of(), logs("MobileAnalytics"));
		
		controller.pause();
		
		// The pause pauses the session first and only then submits the queued win event.
		assertEquals(List.of("session paused", "submitted win, attributes: {}, metrics: {}"), logs("MobileAnalytics"));
	}
	
	@Test
	public void purchasesCarryTheirProductPriceStoreAndQuantity()
	{
		AndroidAmazonAnalytics analytics = Robolectric.buildActivity(ClassicVegasActivity.class).setup().get().amazonAnalytics;
		ShadowLog.clear();
		
		// The price and transaction id are set through static setters, so both purchases see them.
		// Only the Google Play event carries transactionId, and each has quantity 1.0.
		AndroidAmazonAnalytics.setFormattedPrice("$0.99");
		AndroidAmazonAnalytics.setTransactionId("GPA.1234");
		analytics.createGooglePurchaseEvent("coins_100");
		analytics.recordEvent(true);
		analytics.createAmazonPurchaseEvent("coins_100");
		analytics.recordEvent(true);
		
		assertEquals(List.of("submitted purchase, attributes: {formattedItemPrice=$0.99, productId=coins_100, store=Google Play, transactionId=GPA.1234}, metrics: {quantity=1.0}", "submitted purchase, attributes: {formattedItemPrice=$0.99, productId=coins_100, store=Amazon}, metrics: {quantity=1.0}"), logs("MobileAnalytics"));
	}
}
