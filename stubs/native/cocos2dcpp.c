/*
 * Stand-in for the native cocos2d-x game (libcocos2dcpp.so). Each of ttt's native methods logs
 * what it got through android.util.Log under the tag "cocos2dcpp", so a run shows it.
 */
#include <jni.h>
#include <stdio.h>

static void logLine(JNIEnv *env, const char *text) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "cocos2dcpp"),
			(*env)->NewStringUTF(env, text));
}

/* Copies a Java string into buf, or "null". */
static const char *text(JNIEnv *env, jstring s, char *buf, size_t size) {
	if (s == NULL) {
		return "null";
	}
	const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
	snprintf(buf, size, "%s", chars);
	(*env)->ReleaseStringUTFChars(env, s, chars);
	return buf;
}

JNIEXPORT void JNICALL Java_com_evleno_ttpk_ttt_ChargeCallback(JNIEnv *env, jclass cls, jstring paycode,
		jint state, jstring ext) {
	char code[256], extra[256], line[600];
	snprintf(line, sizeof line, "ChargeCallback(%s, %d, %s)", text(env, paycode, code, sizeof code),
			(int) state, text(env, ext, extra, sizeof extra));
	logLine(env, line);
}

JNIEXPORT void JNICALL Java_com_evleno_ttpk_ttt_CallGameEnd(JNIEnv *env, jclass cls) {
	logLine(env, "CallGameEnd()");
}

JNIEXPORT void JNICALL Java_com_evleno_ttpk_ttt_CCCCTest(JNIEnv *env, jclass cls, jstring paycode) {
	char code[256], line[300];
	snprintf(line, sizeof line, "CCCCTest(%s)", text(env, paycode, code, sizeof code));
	logLine(env, line);
}
