package com.amazonaws.mobileconnectors.amazonmobileanalytics;

/**
 * Replacement for Amazon Mobile Analytics' error on a manager that can't be made.
 */
public class InitializationException extends Exception
{
	public InitializationException(String message)
	{
		super(message);
	}
}
