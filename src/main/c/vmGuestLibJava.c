/*
 * vmGuestLibJava: the JNI glue under VMGuestLibInternalJNI. Each native calls the guest library's
 * function of the same name and hands its results back through the caller's holder arrays.
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include "com_vmware_vmguestlib_VMGuestLibInternalJNI.h"
#include "vmGuestLib.h"

#define JNI(name) JNICALL Java_com_vmware_vmguestlib_VMGuestLibInternalJNI_VMGuestLib_1##name

JNIEXPORT jint JNICALL Java_com_vmware_vmguestlib_VMGuestLibInternalJNI_VMGUESTLIB_1ERROR_1SUCCESS_1get(JNIEnv *env, jclass cls) {
  return VMGUESTLIB_ERROR_SUCCESS;
}

JNIEXPORT jstring JNI(GetErrorText)(JNIEnv *env, jclass cls, jint error) {
  return (*env)->NewStringUTF(env, VMGuestLib_GetErrorText((VMGuestLibError) error));
}

JNIEXPORT jint JNI(OpenHandle)(JNIEnv *env, jclass cls, jlongArray holder) {
  VMGuestLibHandle handle = 0;
  VMGuestLibError err = VMGuestLib_OpenHandle(&handle);
  jlong value = (jlong) handle;
  if (err == VMGUESTLIB_ERROR_SUCCESS)
    (*env)->SetLongArrayRegion(env, holder, 0, 1, &value);
  return err;
}

JNIEXPORT jint JNI(CloseHandle)(JNIEnv *env, jclass cls, jlong handle) {
  return VMGuestLib_CloseHandle((VMGuestLibHandle) handle);
}

JNIEXPORT jint JNI(UpdateInfo)(JNIEnv *env, jclass cls, jlong handle) {
  return VMGuestLib_UpdateInfo((VMGuestLibHandle) handle);
}

/* A figure handed back in a long[] holder: unsigned 32-bit, or the 64-bit session id. */
#define LONG_FIGURE(name, type) \
  JNIEXPORT jint JNI(Get##name)(JNIEnv *env, jclass cls, jlong handle, jlongArray holder) { \
    type figure = 0; \
    VMGuestLibError err = VMGuestLib_Get##name((VMGuestLibHandle) handle, &figure); \
    jlong value = (jlong) figure; \
    if (err == VMGUESTLIB_ERROR_SUCCESS) \
      (*env)->SetLongArrayRegion(env, holder, 0, 1, &value); \
    return err; \
  }

/* Unsigned 64-bit, so the BigInteger is built from its decimal digits and never comes out negative. */
static void setBigInteger(JNIEnv *env, jobjectArray holder, uint64_t figure) {
  char digits[24];
  jclass bigInteger = (*env)->FindClass(env, "java/math/BigInteger");
  jmethodID init = (*env)->GetMethodID(env, bigInteger, "<init>", "(Ljava/lang/String;)V");
  snprintf(digits, sizeof digits, "%llu", (unsigned long long) figure);
  (*env)->SetObjectArrayElement(env, holder, 0,
      (*env)->NewObject(env, bigInteger, init, (*env)->NewStringUTF(env, digits)));
}

/* A figure handed back in a BigInteger[] holder. */
#define BIG_FIGURE(name) \
  JNIEXPORT jint JNI(Get##name)(JNIEnv *env, jclass cls, jlong handle, jobjectArray holder) { \
    uint64_t figure = 0; \
    VMGuestLibError err = VMGuestLib_Get##name((VMGuestLibHandle) handle, &figure); \
    if (err == VMGUESTLIB_ERROR_SUCCESS) \
      setBigInteger(env, holder, figure); \
    return err; \
  }

LONG_FIGURE(SessionId, uint64_t)
LONG_FIGURE(CpuReservationMHz, uint32_t)
LONG_FIGURE(CpuLimitMHz, uint32_t)
LONG_FIGURE(CpuShares, uint32_t)
BIG_FIGURE(CpuUsedMs)
LONG_FIGURE(HostProcessorSpeed, uint32_t)
LONG_FIGURE(MemReservationMB, uint32_t)
LONG_FIGURE(MemLimitMB, uint32_t)
LONG_FIGURE(MemShares, uint32_t)
LONG_FIGURE(MemMappedMB, uint32_t)
LONG_FIGURE(MemActiveMB, uint32_t)
LONG_FIGURE(MemOverheadMB, uint32_t)
LONG_FIGURE(MemBalloonedMB, uint32_t)
LONG_FIGURE(MemSwappedMB, uint32_t)
LONG_FIGURE(MemSharedMB, uint32_t)
LONG_FIGURE(MemSharedSavedMB, uint32_t)
LONG_FIGURE(MemUsedMB, uint32_t)
BIG_FIGURE(ElapsedMs)
BIG_FIGURE(CpuStolenMs)
BIG_FIGURE(MemTargetSizeMB)
LONG_FIGURE(HostNumCpuCores, uint32_t)
BIG_FIGURE(HostCpuUsedMs)
BIG_FIGURE(HostMemSwappedMB)
BIG_FIGURE(HostMemSharedMB)
BIG_FIGURE(HostMemUsedMB)
BIG_FIGURE(HostMemPhysMB)
BIG_FIGURE(HostMemPhysFreeMB)
BIG_FIGURE(HostMemKernOvhdMB)
BIG_FIGURE(HostMemMappedMB)
BIG_FIGURE(HostMemUnmappedMB)

/*
 * bufferLen counts the path's bytes alone: the host gets one byte more for its NUL, which never
 * reaches Java, so a buffer of the size handed back holds exactly the path.
 */
JNIEXPORT jint JNI(GetResourcePoolPath)(JNIEnv *env, jclass cls, jlong handle, jintArray bufferLen, jbyteArray abuf) {
  jint len;
  size_t size;
  char *path;
  VMGuestLibError err;
  (*env)->GetIntArrayRegion(env, bufferLen, 0, 1, &len);
  size = (size_t) len + 1;
  if ((path = malloc(size)) == NULL)
    return VMGUESTLIB_ERROR_MEMORY;
  err = VMGuestLib_GetResourcePoolPath((VMGuestLibHandle) handle, &size, path);
  if (err == VMGUESTLIB_ERROR_SUCCESS) {
    len = (jint) strlen(path);
    (*env)->SetByteArrayRegion(env, abuf, 0, len, (jbyte *) path);
  } else if (err == VMGUESTLIB_ERROR_BUFFER_TOO_SMALL) {
    len = (jint) size - 1;
  }
  (*env)->SetIntArrayRegion(env, bufferLen, 0, 1, &len);
  free(path);
  return err;
}
