package com.vmware.vmguestlib;

import java.lang.reflect.Proxy;

public abstract class VMGuestLibHandle {
  // Private constructor prevent accidentally instantiating this class.
  private VMGuestLibHandle() {}

  /**
   * Public static method to open a handle
   *
   * @throws VMGuestLibErrorException
   */
  public static VMGuestLibInterface open() throws VMGuestLibErrorException {
    // The proxy constructor opens the native handle, so a failed open throws before any proxy
    // exists. Each call opens a new handle.
    return (VMGuestLibInterface) Proxy.newProxyInstance(VMGuestLibInterface.class.getClassLoader(),
        new java.lang.Class[] { VMGuestLibInterface.class }, new VMGuestLibHandleProxy());
  }
}
