/*
 * These JUnit tests drive the guest statistics binding against a figures file whose path comes
 * from the VMGUESTLIB_STATS environment variable. Each test writes the file, opens a session
 * through VMGuestLibHandle.open(), calls updateInfo, and then checks getters, error codes,
 * closing, or the static VMGuestLibInternal wrappers. All tests share that one file and overwrite
 * it, so each one writes its own figures before it updates. A figure reads as its file line only
 * after an update that follows the write.
 */
package com.vmware.vmguestlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

/**
 * The jobs through VMGuestLibHandle.open() and VMGuestLibInternal, over the stand-in host library,
 * which reads the figures file that the build names in VMGUESTLIB_STATS.
 */
public class VMGuestLibTest {
  /**
   * The variable must be set, because Paths.get with a null argument throws when the class loads
   * and no test runs.
   */
  private static final Path STATS = Paths.get(System.getenv("VMGUESTLIB_STATS"));

  /**
   * With default options Files.write creates or truncates the file, so each call replaces every
   * figure, and it also recreates the file after a test deletes it.
   */
  private static void writeStats(String... lines) throws Exception {
    Files.write(STATS, Arrays.asList(lines));
  }

  /**
   * The order is write, open, then update, so the returned session's getters see exactly these
   * lines.
   */
  private static VMGuestLibInterface openWith(String... lines) throws Exception {
    writeStats(lines);
    VMGuestLibInterface session = VMGuestLibHandle.open();
    session.updateInfo();
    return session;
  }

  /**
   * Returns the error code carried by the exception; the test fails if the call returns normally
   * or throws another type.
   */
  private static VMGuestLibError failure(ThrowingRunnable call) {
    return assertThrows(VMGuestLibErrorException.class, call).errorValue;
  }

  @Test
  public void openBindsEachSessionToANewHandleAndFailsOutsideAVm() throws Exception {
    // The second session opens on the same file, and its figure of 7 survives closing the first
    // session, so the two handles are independent.
    VMGuestLibInterface first = openWith("SessionId 7");
    VMGuestLibInterface second = VMGuestLibHandle.open();
    second.updateInfo();
    first.close();
    assertEquals(7, second.getSessionId());
    // A session, closed or not, can be printed and kept in a collection.
    assertEquals(first, first);
    assertNotEquals(first, second);
    assertTrue(new HashSet<>(Arrays.asList(first, second)).contains(second));
    assertNotNull(first.toString());

    // With no figures file, open reports that it is not running in a VM instead of returning a
    // session.
    Files.delete(STATS);
    assertSame(VMGuestLibError.VMGUESTLIB_ERROR_NOT_RUNNING_IN_VM, failure(VMGuestLibHandle::open));
  }

  @Test
  public void gettersReadTheFileAsTheLastUpdateFoundIt() throws Exception {
    writeStats("CpuShares 1000");
    VMGuestLibInterface session = VMGuestLibHandle.open();
    // Before any update there is nothing to read, so the getter throws NO_INFO.
    assertSame(VMGuestLibError.VMGUESTLIB_ERROR_NO_INFO, failure(session::getCpuShares));
    session.updateInfo();
    writeStats("CpuShares 2000");
    // The file now says 2000, but the session still returns 1000 from the last update until the
    // next update runs.
    assertEquals(1000, session.getCpuShares());
    session.updateInfo();
    assertEquals(2000, session.getCpuShares());
  }

  @Test
  public void cpuFigures() throws Exception {
    // 9000000000 is beyond int range and 4294967295 is 2^32−1, so these getters must return values
    // wider than a signed int.
    VMGuestLibInterface session = openWith("SessionId 9000000000", "CpuReservationMHz 1000",
        "CpuLimitMHz 4294967295", "CpuShares 2000", "CpuUsedMs 123456", "HostProcessorSpeed 2600");
    assertEquals(9000000000L, session.getSessionId());
    assertEquals(1000, session.getCpuReservationMHz());
    assertEquals(4294967295L, session.getCpuLimitMHz());
    assertEquals(2000, session.getCpuShares());
    assertEquals(BigInteger.valueOf(123456), session.getCpuUsedMs());
    assertEquals(2600, session.getHostProcessorSpeed());

    writeStats("CpuShares 2000");
    session.updateInfo();
    // After the update the limit line is gone, so the getter throws NOT_AVAILABLE rather than
    // returning a default.
    assertSame(VMGuestLibError.VMGUESTLIB_ERROR_NOT_AVAILABLE, failure(session::getCpuLimitMHz));
  }

  @Test
  public void memoryFigures() throws Exception {
    // Each figure gets a distinct value from 101 to 111, so a getter that reads the wrong key
    // fails its own assertion.
    VMGuestLibInterface session = openWith("MemReservationMB 101", "MemLimitMB 102", "MemShares 103",
        "MemMappedMB 104", "MemActiveMB 105", "MemOverheadMB 106", "MemBalloonedMB 107",
        "MemSwappedMB 108", "MemSharedMB 109", "MemSharedSavedMB 110", "MemUsedMB 111");
    assertEquals(101, session.getMemReservationMB());
    assertEquals(102, session.getMemLimitMB());
    assertEquals(103, session.getMemShares());
    assertEquals(104, session.getMemMappedMB());
    assertEquals(105, session.getMemActiveMB());
    assertEquals(106, session.getMemOverheadMB());
    assertEquals(107, session.getMemBalloonedMB());
    assertEquals(108, session.getMemSwappedMB());
    assertEquals(109, session.getMemSharedMB());
    assertEquals(110, session.getMemSharedSavedMB());
    assertEquals(111, session.getMemUsedMB());
  }

  @Test
  public void elapsedMsIsUnsigned() throws Exception {
    VMGuestLibInterface session = openWith("ElapsedMs 18446744073709551615");
    // 18446744073709551615 is 2^64−1, which would read as −1 in a signed long, so only a
    // BigInteger holds it.
    assertEquals(BigInteger.ONE.shiftLeft(64).subtract(BigInteger.ONE), session.getElapsedMs());
  }

  @Test
  public void resourcePoolPathLongerThanTheFirstBuffer() throws Exception {
    // The path is 5 + 4×200 = 805 characters long, and the getter must return it whole.
    String path = "/prod" + "/web".repeat(200);
    assertEquals(path, openWith("ResourcePoolPath " + path).getResourcePoolPath());
  }

  @Test
  public void closeReleasesTheHandleAndEveryLaterCallFails() throws Exception {
    VMGuestLibInterface session = openWith("CpuShares 1000");
    // The native handle is read out of the proxy's handler so that it can still be passed to a
    // wrapper after the session closes.
    long handle = ((VMGuestLibHandleProxy) Proxy.getInvocationHandler(session)).handle;
    session.close();
    assertSame(VMGuestLibError.VMGUESTLIB_ERROR_INVALID_HANDLE, VMGuestLibInternal.VMGuestLib_UpdateInfo(handle));
    assertSame(VMGuestLibError.VMGUESTLIB_ERROR_INVALID_HANDLE, failure(session::getCpuShares));
    assertSame(VMGuestLibError.VMGUESTLIB_ERROR_INVALID_HANDLE, failure(session::updateInfo));
    // A second close on the same session also fails with INVALID_HANDLE.
    assertSame(VMGuestLibError.VMGUESTLIB_ERROR_INVALID_HANDLE, failure(session::close));
  }

  @Test
  public void errorCodesMapBothWaysAndPrintTheirNativeText() throws Exception {
    // The array index is the numeric code, so "NOT_AVAILABLE" at index 4 must map to code 4 and
    // back.
    String[] names = { "SUCCESS", "OTHER", "NOT_RUNNING_IN_VM", "NOT_ENABLED", "NOT_AVAILABLE", "NO_INFO",
        "MEMORY", "BUFFER_TOO_SMALL", "INVALID_HANDLE", "INVALID_ARG", "UNSUPPORTED_VERSION" };
    for (int code = 0; code < names.length; code++) {
      VMGuestLibError error = VMGuestLibError.swigToEnum(code);
      assertEquals("VMGUESTLIB_ERROR_" + names[code], error.toString());
      assertEquals(code, error.swigValue());
    }
    // Codes just past each end, 11 and −1, have no constant.
    assertThrows(IllegalArgumentException.class, () -> VMGuestLibError.swigToEnum(names.length));
    assertThrows(IllegalArgumentException.class, () -> VMGuestLibError.swigToEnum(-1));

    VMGuestLibErrorException e = assertThrows(VMGuestLibErrorException.class,
        openWith("CpuShares 1000")::getMemUsedMB);
    // The session's file has no MemUsedMB line, so the exception's text must be the native text
    // for NOT_AVAILABLE.
    assertEquals(VMGuestLibInternal.VMGuestLib_GetErrorText(VMGuestLibError.VMGUESTLIB_ERROR_NOT_AVAILABLE), e.toString());
    // Checking against the text for a different code shows that the texts differ, so the previous
    // assertion cannot pass by accident.
    assertNotEquals(e.toString(), VMGuestLibInternal.VMGuestLib_GetErrorText(VMGuestLibError.VMGUESTLIB_ERROR_OTHER));
  }

  @Test
  public void directWrappersReadTheFiguresWithoutAnInterfaceMethod() throws Exception {
    String[] names = { "CpuStolenMs", "MemTargetSizeMB", "HostNumCpuCores", "HostCpuUsedMs", "HostMemSwappedMB",
        "HostMemSharedMB", "HostMemUsedMB", "HostMemPhysMB", "HostMemPhysFreeMB", "HostMemKernOvhdMB",
        "HostMemMappedMB", "HostMemUnmappedMB" };
    String[] lines = new String[names.length];
    for (int i = 0; i < names.length; i++)
      lines[i] = names[i] + " " + (1000 + i);
    writeStats(lines);
    long[] handle = { 0 };
    assertSame(VMGuestLibError.VMGUESTLIB_ERROR_SUCCESS, VMGuestLibInternal.VMGuestLib_OpenHandle(handle));
    assertSame(VMGuestLibError.VMGUESTLIB_ERROR_SUCCESS, VMGuestLibInternal.VMGuestLib_UpdateInfo(handle[0]));
    for (int i = 0; i < names.length; i++) {
      // getMethod matches exact parameter types, so the holder must be a long[] for the core count
      // and a BigInteger[] for every other figure.
      Object holder = names[i].equals("HostNumCpuCores") ? new long[1] : new BigInteger[1];
      Method getter = VMGuestLibInternal.class.getMethod("VMGuestLib_Get" + names[i], long.class, holder.getClass());
      assertSame(names[i], VMGuestLibError.VMGUESTLIB_ERROR_SUCCESS, getter.invoke(null, handle[0], holder));
      // String.valueOf compares a long and a BigInteger alike as decimal text.
      assertEquals(names[i], String.valueOf(1000 + i), String.valueOf(Array.get(holder, 0)));
    }
    assertSame(VMGuestLibError.VMGUESTLIB_ERROR_SUCCESS, VMGuestLibInternal.VMGuestLib_CloseHandle(handle[0]));
    // Once the handle is closed, closing it again returns INVALID_HANDLE.
    assertSame(VMGuestLibError.VMGUESTLIB_ERROR_INVALID_HANDLE, VMGuestLibInternal.VMGuestLib_CloseHandle(handle[0]));
  }
}
