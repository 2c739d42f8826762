/*
 * Tests how the AppsFlyer bridge builds event parameters and validates purchases, reading the stub
 * AppsFlyerLib's "AppsFlyer" lines. Parameters are created, filled and then taken by the next
 * trackEvent. The signature test makes its own RSA key pair and signs the purchase data as the
 * stub checks it: SHA1withRSA over UTF-8 bytes, carried as Base64 text.
 */
package com.evvelio.classicvegas;

import static com.evvelio.classicvegas.ClassicVegasActivityTest.logs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.List;

/**
 * The engine's AppsFlyer events, and purchases tracked once their signature holds.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidAppsFlyerTest
{
	@Test
	public void eventsCarryTheParamsCreatedForThemAlone()
	{
		AndroidAppsFlyer appsFlyer = Robolectric.buildActivity(ClassicVegasActivity.class).setup().get().appsFlyer;
		ShadowLog.clear();
		
		appsFlyer.createEventParams();
		appsFlyer.setEventParamInt("level", 3);
		appsFlyer.setEventParamString("machine", "Diamonds");
		appsFlyer.trackEvent("level_up");
		appsFlyer.trackEvent("spin");
		
		// spin gets null because the params created earlier went with level_up and no new ones
		// were made.
		assertEquals(List.of("event level_up {level=3, machine=Diamonds}", "event spin null"), logs("AppsFlyer"));
	}
	
	@Test
	public void eventsTrackedFromTheEngineThreadKeepTheirOwnParams() throws InterruptedException
	{
		AndroidAppsFlyer appsFlyer = Robolectric.buildActivity(ClassicVegasActivity.class).setup().get().appsFlyer;
		ShadowLog.clear();
		
		// The engine's own thread, ahead of the UI thread.
		Thread engine = new Thread(() -> {
			appsFlyer.createEventParams();
			appsFlyer.setEventParamInt("level", 3);
			appsFlyer.trackEvent("level_up");
			appsFlyer.createEventParams();
			appsFlyer.setEventParamInt("coins", 100);
			appsFlyer.trackEvent("bonus");
		});
		engine.start();
		engine.join();
		// Idling the main looper runs any tasks waiting on the UI thread. level_up must still
		// carry only level, although bonus's params were created on the engine thread before that.
		shadowOf(Looper.getMainLooper()).idle();
		
		assertEquals(List.of("event level_up {level=3}", "event bonus {coins=100}"), logs("AppsFlyer"));
	}
	
	@Test
	public void onlyPurchasesWhoseSignatureHoldsAreTracked() throws Exception
	{
		ClassicVegasActivity activity = Robolectric.buildActivity(ClassicVegasActivity.class).setup().get();
		KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		String key = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
		String data = "{\"productId\":\"coins_100\"}";
		Signature signer = Signature.getInstance("SHA1withRSA");
		signer.initSign(keys.getPrivate());
		signer.update(data.getBytes(StandardCharsets.UTF_8));
		String signature = Base64.getEncoder().encodeToString(signer.sign());
		ShadowLog.clear();
		
		AndroidAppsFlyer.validateAndTrackPurchase(activity, "coins_100", key, signature, data, "4.99", "USD");
		// This call reuses the signature made over the coins_100 data, so verifying the coins_500
		// data fails and nothing is tracked. The tracked event is named after its product, with
		// price and currency under af_revenue and af_currency.
		AndroidAppsFlyer.validateAndTrackPurchase(activity, "coins_500", key, signature, "{\"productId\":\"coins_500\"}", "19.99", "USD");
		
		assertEquals(List.of("event coins_100 {af_currency=USD, af_revenue=4.99}"), logs("AppsFlyer"));
	}
}
