package com.applovin.sdk;

/**
 * Stand-in for an ad of the AppLovin SDK.
 */
public class AppLovinAd
{
}
