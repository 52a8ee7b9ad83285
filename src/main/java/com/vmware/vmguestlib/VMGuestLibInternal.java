/*
 * Typed Java entry points over the native calls: each method forwards its arguments unchanged to
 * the VMGuestLibInternalJNI method of the same name and converts the returned int with
 * VMGuestLibError.swigToEnum, so a code matching no constant throws IllegalArgumentException
 * instead of returning. Every method is public static, with a name and parameter list the handle
 * proxy finds by reflection, so renaming a method or changing a parameter type here changes which
 * interface calls can reach it. Values come back through slot 0 of the array arguments.
 */
package com.vmware.vmguestlib;

import java.math.BigInteger;

public class VMGuestLibInternal {
	
	/**
	 * Converts the constant back to its native int for the lookup; a null error throws
	 * NullPointerException here.
	 */
	public static String VMGuestLib_GetErrorText(VMGuestLibError error) {
		return VMGuestLibInternalJNI.VMGuestLib_GetErrorText(error.swigValue());
	}
	/**
	 * The handle is written into handle[0]; the proxy passes a one-slot array and reads it only
	 * after a success code.
	 */
	public static VMGuestLibError VMGuestLib_OpenHandle(long[] handle) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_OpenHandle(handle));
	}
	/**
	 * Takes the handle by value; the proxy zeroes its own copy only after this returns success.
	 */
	public static VMGuestLibError VMGuestLib_CloseHandle(long handle) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_CloseHandle(handle));
	}
	/**
	 * The proxy adds only the handle for methods not starting with get, so updateInfo resolves to
	 * this (long) signature.
	 */
	public static VMGuestLibError VMGuestLib_UpdateInfo(long handle) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_UpdateInfo(handle));
	}
	/**
	 * Long-valued getters follow this pattern: the proxy passes new long[] {0} and returns slot 0
	 * after success, so a long-returning interface method needs a (long, long[]) method here.
	 */
	public static VMGuestLibError VMGuestLib_GetSessionId(long handle, long[] id) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_GetSessionId(handle, id));
	}
	public static VMGuestLibError VMGuestLib_GetCpuReservationMHz(long handle, long[] reservationMHz) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_GetCpuReservationMHz(handle, reservationMHz));
	}
	public static VMGuestLibError VMGuestLib_GetCpuLimitMHz(long handle, long[] limitMHz) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_GetCpuLimitMHz(handle, limitMHz));
	}
	public static VMGuestLibError VMGuestLib_GetCpuShares(long handle, long[] shares) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_GetCpuShares(handle, shares));
	}
	/**
	 * BigInteger-valued getters take BigInteger[]; the proxy seeds slot 0 with BigInteger.ZERO and
	 * returns whatever that slot holds after a success code.
	 */
	public static VMGuestLibError VMGuestLib_GetCpuUsedMs(long handle, BigInteger[] usedMs) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_GetCpuUsedMs(handle, usedMs));
	}
	public static VMGuestLibError VMGuestLib_GetHostProcessorSpeed(long handle, long[] mhz) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_GetHostProcessorSpeed(handle, mhz));
	}
	public static VMGuestLibError VMGuestLib_GetMemReservationMB(long handle, long[] reservationMB) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_GetMemReservationMB(handle, reservationMB));
	}
	public static VMGuestLibError VMGuestLib_GetMemLimitMB(long handle, long[] limitMB) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_GetMemLimitMB(handle, limitMB));
	}
	public static VMGuestLibError VMGuestLib_GetMemShares(long handle, long[] shares) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_GetMemShares(handle, shares));
	}
	public static VMGuestLibError VMGuestLib_GetMemMappedMB(long handle, long[] mappedMB) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_GetMemMappedMB(handle, mappedMB));
	}
	public static VMGuestLibError VMGuestLib_GetMemActiveMB(long handle, long[] activeMB) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_GetMemActiveMB(handle, activeMB));
	}
	public static VMGuestLibError VMGuestLib_GetMemOverheadMB(long handle, long[] overheadMB) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_GetMemOverheadMB(handle, overheadMB));
	}
	public static VMGuestLibError VMGuestLib_GetMemBalloonedMB(long handle, long[] balloonedMB) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_GetMemBalloonedMB(handle, balloonedMB));
	}
	public static VMGuestLibError VMGuestLib_GetMemSwappedMB(long handle, long[] swappedMB) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_GetMemSwappedMB(handle, swappedMB));
	}
	public static VMGuestLibError VMGuestLib_GetMemSharedMB(long handle, long[] sharedMB) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_GetMemSharedMB(handle, sharedMB));
	}
	public static VMGuestLibError VMGuestLib_GetMemSharedSavedMB(long handle, long[] sharedSavedMB) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_GetMemSharedSavedMB(handle, sharedSavedMB));
	}
	public static VMGuestLibError VMGuestLib_GetMemUsedMB(long handle, long[] usedMB) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_GetMemUsedMB(handle, usedMB));
	}
	/**
	 * Same BigInteger[] pattern as GetCpuUsedMs, which is why getElapsedMs in the interface
	 * returns BigInteger.
	 */
	public static VMGuestLibError VMGuestLib_GetElapsedMs(long handle, BigInteger[] elapsedMs) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_GetElapsedMs(handle, elapsedMs));
	}
	/**
	 * bufferLen is both the buffer size passed in and the length written back. The proxy first
	 * calls with bufferLen[0] = 0 and a one-byte abuf; on BUFFER_TOO_SMALL it allocates
	 * bufferLen[0] bytes, stores that size back and calls once more.
	 */
	public static VMGuestLibError VMGuestLib_GetResourcePoolPath(long handle, int[] bufferLen, byte[] abuf) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_GetResourcePoolPath(handle, bufferLen, abuf));
	}
	/**
	 * An interface method reaches one of these when its name and return type match; for example,
	 * BigInteger getCpuStolenMs() would resolve here through the BigInteger[] parameter.
	 */
	public static VMGuestLibError VMGuestLib_GetCpuStolenMs(long handle, BigInteger[] stolenMs) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_GetCpuStolenMs(handle, stolenMs));
	}
	public static VMGuestLibError VMGuestLib_GetMemTargetSizeMB(long handle, BigInteger[] targetSizeMB) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_GetMemTargetSizeMB(handle, targetSizeMB));
	}
	/**
	 * Unlike its BigInteger neighbours, this one takes long[], so an interface method for it must
	 * return long.
	 */
	public static VMGuestLibError VMGuestLib_GetHostNumCpuCores(long handle, long[] numCpuCores) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_GetHostNumCpuCores(handle, numCpuCores));
	}
	public static VMGuestLibError VMGuestLib_GetHostCpuUsedMs(long handle, BigInteger[] hostCpuUsedMs) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_GetHostCpuUsedMs(handle, hostCpuUsedMs));
	}
	public static VMGuestLibError VMGuestLib_GetHostMemSwappedMB(long handle, BigInteger[] hostMemSwappedMB) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_GetHostMemSwappedMB(handle, hostMemSwappedMB));
	}
	public static VMGuestLibError VMGuestLib_GetHostMemSharedMB(long handle, BigInteger[] hostMemSharedMB) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_GetHostMemSharedMB(handle, hostMemSharedMB));
	}
	public static VMGuestLibError VMGuestLib_GetHostMemUsedMB(long handle, BigInteger[] hostMemUsedMB) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_GetHostMemUsedMB(handle, hostMemUsedMB));
	}
	public static VMGuestLibError VMGuestLib_GetHostMemPhysMB(long handle, BigInteger[] hostMemPhysMB) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_GetHostMemPhysMB(handle, hostMemPhysMB));
	}
	public static VMGuestLibError VMGuestLib_GetHostMemPhysFreeMB(long handle, BigInteger[] hostMemPhysFreeMB) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_GetHostMemPhysFreeMB(handle, hostMemPhysFreeMB));
	}
	public static VMGuestLibError VMGuestLib_GetHostMemKernOvhdMB(long handle, BigInteger[] hostMemKernOvhdMB) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_GetHostMemKernOvhdMB(handle, hostMemKernOvhdMB));
	}
	public static VMGuestLibError VMGuestLib_GetHostMemMappedMB(long handle, BigInteger[] hostMemMappedMB) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_GetHostMemMappedMB(handle, hostMemMappedMB));
	}
	public static VMGuestLibError VMGuestLib_GetHostMemUnmappedMB(long handle, BigInteger[] hostMemUnmappedMB) {
		return VMGuestLibError.swigToEnum(VMGuestLibInternalJNI.VMGuestLib_GetHostMemUnmappedMB(handle, hostMemUnmappedMB));
	}

}
