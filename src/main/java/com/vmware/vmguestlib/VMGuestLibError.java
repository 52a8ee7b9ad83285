/*
 * Typesafe enumeration of the native library's error codes, each constant pairing a name with an
 * int value. The first constant reads its value from the native side, and the rest count upward
 * from it through the shared counter swigNext, so their order in the text fixes their codes.
 * swigToEnum maps a native int back to a constant, which is how every wrapper turns a return code
 * into an object the proxy can compare with ==.
 */
package com.vmware.vmguestlib;

public final class VMGuestLibError {
  /**
   * Creating this constant initializes VMGuestLibInternalJNI, which either loads the native
   * libraries or ends the JVM; the constructor then sets swigNext to the native value plus one.
   */
  public final static VMGuestLibError VMGUESTLIB_ERROR_SUCCESS = new VMGuestLibError("VMGUESTLIB_ERROR_SUCCESS", VMGuestLibInternalJNI.VMGUESTLIB_ERROR_SUCCESS_get());
  public final static VMGuestLibError VMGUESTLIB_ERROR_OTHER = new VMGuestLibError("VMGUESTLIB_ERROR_OTHER");
  public final static VMGuestLibError VMGUESTLIB_ERROR_NOT_RUNNING_IN_VM = new VMGuestLibError("VMGUESTLIB_ERROR_NOT_RUNNING_IN_VM");
  public final static VMGuestLibError VMGUESTLIB_ERROR_NOT_ENABLED = new VMGuestLibError("VMGUESTLIB_ERROR_NOT_ENABLED");
  public final static VMGuestLibError VMGUESTLIB_ERROR_NOT_AVAILABLE = new VMGuestLibError("VMGUESTLIB_ERROR_NOT_AVAILABLE");
  public final static VMGuestLibError VMGUESTLIB_ERROR_NO_INFO = new VMGuestLibError("VMGUESTLIB_ERROR_NO_INFO");
  public final static VMGuestLibError VMGUESTLIB_ERROR_MEMORY = new VMGuestLibError("VMGUESTLIB_ERROR_MEMORY");
  public final static VMGuestLibError VMGUESTLIB_ERROR_BUFFER_TOO_SMALL = new VMGuestLibError("VMGUESTLIB_ERROR_BUFFER_TOO_SMALL");
  public final static VMGuestLibError VMGUESTLIB_ERROR_INVALID_HANDLE = new VMGuestLibError("VMGUESTLIB_ERROR_INVALID_HANDLE");
  public final static VMGuestLibError VMGUESTLIB_ERROR_INVALID_ARG = new VMGuestLibError("VMGUESTLIB_ERROR_INVALID_ARG");
  public final static VMGuestLibError VMGUESTLIB_ERROR_UNSUPPORTED_VERSION = new VMGuestLibError("VMGUESTLIB_ERROR_UNSUPPORTED_VERSION");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * A value equal to its own index is found directly; otherwise a linear scan runs, and a value
   * matching no constant throws. Example: if the native success value were 5, OTHER would be 6,
   * and swigToEnum(7) fails the direct check (index 7 holds 12), so the scan returns
   * NOT_RUNNING_IN_VM.
   */
  public static VMGuestLibError swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + VMGuestLibError.class + " with value " + swigValue);
  }

  private VMGuestLibError(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private VMGuestLibError(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private VMGuestLibError(String swigName, VMGuestLibError swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static VMGuestLibError[] swigValues = { VMGUESTLIB_ERROR_SUCCESS, VMGUESTLIB_ERROR_OTHER, VMGUESTLIB_ERROR_NOT_RUNNING_IN_VM, VMGUESTLIB_ERROR_NOT_ENABLED, VMGUESTLIB_ERROR_NOT_AVAILABLE, VMGUESTLIB_ERROR_NO_INFO, VMGUESTLIB_ERROR_MEMORY, VMGUESTLIB_ERROR_BUFFER_TOO_SMALL, VMGUESTLIB_ERROR_INVALID_HANDLE, VMGUESTLIB_ERROR_INVALID_ARG, VMGUESTLIB_ERROR_UNSUPPORTED_VERSION };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
