/*
 * Serves every call made on the VMGuestLibInterface proxy that VMGuestLibHandle.open creates.
 * Construction opens a native handle. invoke turns each interface method name into a
 * VMGuestLibInternal static method, passes the handle first and, for get methods, an output array
 * chosen by the return type, calls that method by reflection and returns the value from the array.
 * Any non-success code becomes a VMGuestLibErrorException, and close and finalize release the
 * handle and set it back to zero.
 */
package com.vmware.vmguestlib;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.Vector;

class VMGuestLibHandleProxy implements InvocationHandler {
  /**
   * Zero means no open handle, and invoke refuses every native call while it is zero.
   */
  long handle = 0;

  /**
   * A failed open throws here, so open never hands out a proxy for it.
   */
  public VMGuestLibHandleProxy() throws VMGuestLibErrorException {
    long[] giHandle = { 0 };
    VMGuestLibError ret = VMGuestLibInternal.VMGuestLib_OpenHandle(giHandle);
    if(ret != VMGuestLibError.VMGUESTLIB_ERROR_SUCCESS) {
      throw new VMGuestLibErrorException(ret);
    } else {
      handle = giHandle[0];
    }
  }

  /**
   * If the native close fails, the throw leaves handle set, so a later close or finalize tries
   * again.
   */
  private void close() throws VMGuestLibErrorException {
    if(handle != 0) {
      VMGuestLibError ret = VMGuestLibInternal.VMGuestLib_CloseHandle(handle);
      if(ret != VMGuestLibError.VMGUESTLIB_ERROR_SUCCESS) {
        throw new VMGuestLibErrorException(ret);
      }
    }
    handle = 0;
  }

  protected void finalize() throws Throwable {
    try {
      close();
    } finally {
      super.finalize();
    }
  }

  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    // toString, hashCode and equals have no native call: a proxy equals only itself.
    if(method.getDeclaringClass() == Object.class) {
      return method.getName().equals("equals") ? proxy == args[0] : method.invoke(this, args);
    }

    // Example: getCpuShares becomes VMGuestLib_GetCpuShares and updateInfo becomes
    // VMGuestLib_UpdateInfo.
    String methodName = "VMGuestLib_" + method.getName().substring(0,1).toUpperCase() +
      method.getName().substring(1);
    Vector invokeArgs = new Vector();
    Vector parmTypes = new Vector();
    Object retValHolder = null;

    // This check runs before any method-specific branch, so a second close after a successful one
    // also throws INVALID_HANDLE.
    if(handle == 0) {
      throw new VMGuestLibErrorException(VMGuestLibError.VMGUESTLIB_ERROR_INVALID_HANDLE);
    } else {
      invokeArgs.add(handle);
      parmTypes.add(Long.TYPE);
    }

    if(method.getName().startsWith("get")) {
      // Get methods return a long, a BigInteger or a String; the native call
      // writes the value into an output array passed after the handle.
      if(method.getReturnType() == Long.TYPE) {
        retValHolder = new long[] { 0 };
        invokeArgs.add(retValHolder);
        parmTypes.add(long[].class);
      } else if(method.getReturnType() == BigInteger.class) {
        retValHolder = new BigInteger[] { BigInteger.ZERO };
        invokeArgs.add(retValHolder);
        parmTypes.add(BigInteger[].class);
      } else if(method.getReturnType() == String.class) {
        int retLen[] = { 0 };
        invokeArgs.add(retLen);
        parmTypes.add(int[].class);

        // The first call is made with length 0 and a one-byte buffer; if it answers
        // BUFFER_TOO_SMALL, the retry below sizes the buffer from the length the call wrote back.
        byte[] buf = { 0 };
        retValHolder = buf;
        invokeArgs.add(buf);
        parmTypes.add(byte[].class);
      }
    } else if(method.getName() == "close") {
      close();
      return null;
    }

    Method intMethod = VMGuestLibInternal.class.getMethod(methodName, (Class[]) parmTypes.toArray(new Class[0]));
    VMGuestLibError ret = (VMGuestLibError) intMethod.invoke(null, invokeArgs.toArray());
    if(ret == VMGuestLibError.VMGUESTLIB_ERROR_BUFFER_TOO_SMALL) {
      // Slot 1 holds the length the native call wrote back; a new buffer of that size replaces
      // slot 2 for one retry, so a reported 40 gives a 40-byte buffer. A second failure falls
      // through to the throw.
      byte[] buf = new byte[((int[]) invokeArgs.get(1))[0]];
      ((int[]) invokeArgs.get(1))[0] = buf.length;
      invokeArgs.set(2, buf);
      retValHolder = buf;
      ret = (VMGuestLibError) intMethod.invoke(null, invokeArgs.toArray());
    }

    if(ret != VMGuestLibError.VMGUESTLIB_ERROR_SUCCESS) {
      throw new VMGuestLibErrorException(ret);
    } else if(retValHolder != null) {
      if(method.getReturnType() == String.class) {
        return new String((byte[]) retValHolder);
      } else if(method.getReturnType() == Long.TYPE) {
        return ((long[]) retValHolder)[0];
      } else if(method.getReturnType() == BigInteger.class) {
        return ((BigInteger[]) retValHolder)[0];
      }
    }

    return retValHolder;
  }
}
