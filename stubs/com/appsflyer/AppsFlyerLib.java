package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the AppsFlyer SDK, whose attribution is done on its servers. Tracking and events
 * are logged under the tag "AppsFlyer"; a purchase is validated here against the store's
 * signature.
 */
public class AppsFlyerLib
{
	private static final AppsFlyerLib instance = new AppsFlyerLib();
	private AppsFlyerInAppPurchaseValidatorListener validatorListener;
	
	public static AppsFlyerLib getInstance()
	{
		return instance;
	}
	
	public void startTracking(Application application, String devKey)
	{
		Log.i("AppsFlyer", "tracking " + devKey);
	}
	
	public void registerConversionListener(Context context, AppsFlyerConversionListener conversionListener)
	{
	}
	
	public void registerValidatorListener(Context context, AppsFlyerInAppPurchaseValidatorListener validatorListener)
	{
		this.validatorListener = validatorListener;
	}
	
	public void trackEvent(Context context, String name, Map<String, Object> values)
	{
		Log.i("AppsFlyer", "event " + name + " " + values);
	}
	
	/**
	 * Checks that signature is the Base64 SHA1withRSA signature of purchaseData under publicKey,
	 * the app's Base64 X.509 RSA key, as the store signs a purchase.
	 */
	public void validateAndTrackInAppPurchase(Context context, String publicKey, String signature, String purchaseData, String price, String currency, HashMap<String, String> additionalParameters)
	{
		try
		{
			Signature verifier = Signature.getInstance("SHA1withRSA");
			verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
			verifier.update(purchaseData.getBytes(StandardCharsets.UTF_8));
			
			if (verifier.verify(Base64.decode(signature, Base64.DEFAULT)))
				validatorListener.onValidateInApp();
			else
				validatorListener.onValidateInAppFailure("the signature does not match the purchase data");
		}
		catch (GeneralSecurityException | IllegalArgumentException e)
		{
			validatorListener.onValidateInAppFailure(e.toString());
		}
	}
}
