/*
 * Declares the native entry points and loads their libraries when the class is first initialized,
 * which already happens when VMGuestLibError builds its first constant. Every call returns a raw
 * int status that VMGuestLibInternal maps to a VMGuestLibError, and results come back by being
 * written into slot 0 of the arrays passed in.
 */
package com.vmware.vmguestlib;

class VMGuestLibInternalJNI {
  static {
    try  {
      // vmGuestLib loads before vmGuestLibJava, and either one failing lands in the catch below.
      System.loadLibrary("vmGuestLib");
      System.loadLibrary("vmGuestLibJava");
    } catch (UnsatisfiedLinkError e) {
      System.err.println("Native code library failed to load. \n" + e);  
      // Ends the whole JVM with status 1, so no caller ever sees the link error as an exception
      // and cannot recover from a missing library.
      System.exit(1);
    }
  }

  /**
   * Supplies the base value from which VMGuestLibError numbers all later constants.
   */
  public final static native int VMGUESTLIB_ERROR_SUCCESS_get();
  /**
   * Takes the raw int code, as given by VMGuestLibError.swigValue.
   */
  public final static native String VMGuestLib_GetErrorText(int jarg1);
  /**
   * jarg1 is the one-slot output array that receives the new handle.
   */
  public final static native int VMGuestLib_OpenHandle(long[] jarg1);
  public final static native int VMGuestLib_CloseHandle(long jarg1);
  /**
   * jarg1 in each handle-taking call is the value written by OpenHandle.
   */
  public final static native int VMGuestLib_UpdateInfo(long jarg1);
  public final static native int VMGuestLib_GetSessionId(long jarg1, long[] jarg2);
  public final static native int VMGuestLib_GetCpuReservationMHz(long jarg1, long[] jarg2);
  public final static native int VMGuestLib_GetCpuLimitMHz(long jarg1, long[] jarg2);
  public final static native int VMGuestLib_GetCpuShares(long jarg1, long[] jarg2);
  public final static native int VMGuestLib_GetCpuUsedMs(long jarg1, java.math.BigInteger[] jarg2);
  public final static native int VMGuestLib_GetHostProcessorSpeed(long jarg1, long[] jarg2);
  public final static native int VMGuestLib_GetMemReservationMB(long jarg1, long[] jarg2);
  public final static native int VMGuestLib_GetMemLimitMB(long jarg1, long[] jarg2);
  public final static native int VMGuestLib_GetMemShares(long jarg1, long[] jarg2);
  public final static native int VMGuestLib_GetMemMappedMB(long jarg1, long[] jarg2);
  public final static native int VMGuestLib_GetMemActiveMB(long jarg1, long[] jarg2);
  public final static native int VMGuestLib_GetMemOverheadMB(long jarg1, long[] jarg2);
  public final static native int VMGuestLib_GetMemBalloonedMB(long jarg1, long[] jarg2);
  public final static native int VMGuestLib_GetMemSwappedMB(long jarg1, long[] jarg2);
  public final static native int VMGuestLib_GetMemSharedMB(long jarg1, long[] jarg2);
  public final static native int VMGuestLib_GetMemSharedSavedMB(long jarg1, long[] jarg2);
  public final static native int VMGuestLib_GetMemUsedMB(long jarg1, long[] jarg2);
  public final static native int VMGuestLib_GetElapsedMs(long jarg1, java.math.BigInteger[] jarg2);
  /**
   * jarg2 carries the buffer length in both directions, and jarg3 is the byte buffer the proxy
   * replaces between attempts.
   */
  public final static native int VMGuestLib_GetResourcePoolPath(long jarg1, int[] jarg2, byte[] jarg3);
  public final static native int VMGuestLib_GetCpuStolenMs(long jarg1, java.math.BigInteger[] jarg2);
  public final static native int VMGuestLib_GetMemTargetSizeMB(long jarg1, java.math.BigInteger[] jarg2);
  public final static native int VMGuestLib_GetHostNumCpuCores(long jarg1, long[] jarg2);
  public final static native int VMGuestLib_GetHostCpuUsedMs(long jarg1, java.math.BigInteger[] jarg2);
  public final static native int VMGuestLib_GetHostMemSwappedMB(long jarg1, java.math.BigInteger[] jarg2);
  public final static native int VMGuestLib_GetHostMemSharedMB(long jarg1, java.math.BigInteger[] jarg2);
  public final static native int VMGuestLib_GetHostMemUsedMB(long jarg1, java.math.BigInteger[] jarg2);
  public final static native int VMGuestLib_GetHostMemPhysMB(long jarg1, java.math.BigInteger[] jarg2);
  public final static native int VMGuestLib_GetHostMemPhysFreeMB(long jarg1, java.math.BigInteger[] jarg2);
  public final static native int VMGuestLib_GetHostMemKernOvhdMB(long jarg1, java.math.BigInteger[] jarg2);
  public final static native int VMGuestLib_GetHostMemMappedMB(long jarg1, java.math.BigInteger[] jarg2);
  public final static native int VMGuestLib_GetHostMemUnmappedMB(long jarg1, java.math.BigInteger[] jarg2);
}
