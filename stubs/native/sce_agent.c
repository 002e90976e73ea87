/*
 * Stand-in for the native SCE stream engine that com.gallavik.live.SceAgent loads with
 * System.loadLibrary("ffmpeg") (a closed native library, not to be had). The build compiles this
 * file with gcc into target/native/libffmpeg.so. There is no stream proxy here: a started service
 * gets a handle, play URLs come back unchanged, and the service reports the engine's default port.
 */
#include <jni.h>

#define SCE_SERVICE_PORT 8100

static jlong services_started = 0;
static jobject message_callback = NULL;

JNIEXPORT jlong JNICALL Java_com_gallavik_live_SceAgent_nStartService(JNIEnv *env, jobject self, jstring config)
{
    return ++services_started;
}

JNIEXPORT jstring JNICALL Java_com_gallavik_live_SceAgent_nGetPlayUrl(JNIEnv *env, jobject self, jstring url, jstring params)
{
    return url;
}

JNIEXPORT jlong JNICALL Java_com_gallavik_live_SceAgent_nGetServicePort(JNIEnv *env, jobject self, jlong handle)
{
    return handle > 0 && handle <= services_started ? SCE_SERVICE_PORT : 0;
}

JNIEXPORT void JNICALL Java_com_gallavik_live_SceAgent_nRegisterSceMessageCallback(JNIEnv *env, jobject self, jobject callback)
{
    if (message_callback != NULL) {
        (*env)->DeleteGlobalRef(env, message_callback);
    }
    message_callback = callback != NULL ? (*env)->NewGlobalRef(env, callback) : NULL;
}
