package com.amazonaws.mobileconnectors.amazonmobileanalytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for Amazon Mobile Analytics' event client. Recorded events wait in a queue until
 * they are submitted, which, with no server to send them to, logs each under the tag
 * "MobileAnalytics".
 */
public class EventClient
{
	private final List<AnalyticsEvent> queue = new ArrayList<AnalyticsEvent>();
	
	public AnalyticsEvent createEvent(String eventType)
	{
		return new AnalyticsEvent(eventType);
	}
	
	public synchronized void recordEvent(AnalyticsEvent event)
	{
		queue.add(event);
	}
	
	public synchronized void submitEvents()
	{
		for (AnalyticsEvent event : queue)
		{
			Log.i("MobileAnalytics", "submitted " + event.getEventType() + ", attributes: " + event.getAllAttributes() + ", metrics: " + event.getAllMetrics());
		}
		
		queue.clear();
	}
}
