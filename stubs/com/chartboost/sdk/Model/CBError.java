package com.chartboost.sdk.Model;

/**
 * Stand-in for the Chartboost SDK's errors: the one impression error that its stand-in reports.
 */
public class CBError
{
	public enum CBImpressionError
	{
		NO_HOST_ACTIVITY
	}
}
