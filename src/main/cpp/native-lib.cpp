#include <jni.h>
#include <cstdlib>

// The address of the ad configuration: the AD_CONFIG_URL setting, else the server on this machine.
extern "C" JNIEXPORT jstring JNICALL
Java_king_master_mater_Splash_stringFromJNI(JNIEnv *env, jobject) {
    const char *url = std::getenv("AD_CONFIG_URL");
    return env->NewStringUTF(url ? url : "http://127.0.0.1:8642/config");
}
