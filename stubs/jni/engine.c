/*
 * Stand-in for the game's native engine, which is not part of this project. It implements the
 * native methods of the ad bridges, and each logs its call, as Bridge.method, through
 * android.util.Log under the tag "engine".
 */
#include <jni.h>

static void logCall(JNIEnv *env, const char *call)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "engine"), (*env)->NewStringUTF(env, call));
}

#define CALL(bridge, method) \
	JNIEXPORT void JNICALL Java_com_evvelio_classicvegas_##bridge##_##method(JNIEnv *env, jobject bridgeObject) \
	{ \
		logCall(env, #bridge "." #method); \
	}

#define BRIDGE(bridge) \
	CALL(bridge, interstitialFailedToLoad) \
	CALL(bridge, interstitialAppeared) \
	CALL(bridge, interstitialDismissed) \
	CALL(bridge, interstitialClicked)

BRIDGE(AndroidAdMob)
BRIDGE(AndroidAppLovin)
BRIDGE(AndroidChartboost)
