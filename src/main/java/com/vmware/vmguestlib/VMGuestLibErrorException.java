/*
 * Checked exception holding a VMGuestLibError, whose toString fetches that code's message text
 * from the native library.
 */
package com.vmware.vmguestlib;

public class VMGuestLibErrorException extends Exception {
  public VMGuestLibError errorValue;

  VMGuestLibErrorException(VMGuestLibError error) {
    errorValue = error;
  }

  public String toString() {
    return VMGuestLibInternal.VMGuestLib_GetErrorText(errorValue);
  }
}
