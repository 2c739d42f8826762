/*
 * Sorted maps give attributes and metrics the name order the tests' logs expect.
 */
package com.amazonaws.mobileconnectors.amazonmobileanalytics;

import java.util.Map;
import java.util.TreeMap;

/**
 * Replacement for Amazon Mobile Analytics' event: a type with named attributes and metrics.
 */
public class AnalyticsEvent
{
	private final String eventType;
	private final Map<String, String> attributes = new TreeMap<String, String>();
	private final Map<String, Double> metrics = new TreeMap<String, Double>();
	
	AnalyticsEvent(String eventType)
	{
		this.eventType = eventType;
	}
	
	public String getEventType()
	{
		return eventType;
	}
	
	public void addAttribute(String name, String value)
	{
		attributes.put(name, value);
	}
	
	public void addMetric(String name, Double value)
	{
		metrics.put(name, value);
	}
	
	public Map<String, String> getAllAttributes()
	{
		return attributes;
	}
	
	public Map<String, Double> getAllMetrics()
	{
		return metrics;
	}
}
