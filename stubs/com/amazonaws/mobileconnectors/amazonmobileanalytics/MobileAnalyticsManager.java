/*
 * Hands out one manager per app id; a null or empty id throws InitializationException.
 */
package com.amazonaws.mobileconnectors.amazonmobileanalytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Replacement for Amazon Mobile Analytics' manager: one for each app id, with its session and
 * event clients.
 */
public class MobileAnalyticsManager
{
	private static final Map<String, MobileAnalyticsManager> instances = new HashMap<String, MobileAnalyticsManager>();
	private final SessionClient sessionClient = new SessionClient();
	private final EventClient eventClient = new EventClient();
	
	public static synchronized MobileAnalyticsManager getOrCreateInstance(Context context, String appId, String identityPoolId) throws InitializationException
	{
		if (appId == null || appId.isEmpty() || identityPoolId == null || identityPoolId.isEmpty())
			throw new InitializationException("an app id and an identity pool id are needed");
		
		if (!instances.containsKey(appId))
			instances.put(appId, new MobileAnalyticsManager());
		
		return instances.get(appId);
	}
	
	public SessionClient getSessionClient()
	{
		return sessionClient;
	}
	
	public EventClient getEventClient()
	{
		return eventClient;
	}
}
