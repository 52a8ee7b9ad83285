import com.vmware.vmguestlib.VMGuestLibError;
import com.vmware.vmguestlib.VMGuestLibErrorException;
import com.vmware.vmguestlib.VMGuestLibHandle;
import com.vmware.vmguestlib.VMGuestLibInterface;
import com.vmware.vmguestlib.VMGuestLibInternal;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Opens a session, refreshes it, prints every figure by name and one figure read directly
 * through VMGuestLibInternal, and closes. The README tells how to run it.
 */
public class GuestStats {
  public static void main(String[] args) throws Exception {
    VMGuestLibInterface session;
    try {
      session = VMGuestLibHandle.open();
    } catch (VMGuestLibErrorException e) {
      System.out.println("open failed: " + e);
      return;
    }
    session.updateInfo();
    Method[] methods = VMGuestLibInterface.class.getMethods();
    Arrays.sort(methods, Comparator.comparing(Method::getName));
    for (Method method : methods) {
      if (!method.getName().startsWith("get"))
        continue;
      try {
        System.out.println(method.getName() + ": " + method.invoke(session));
      } catch (InvocationTargetException e) {
        System.out.println(method.getName() + " failed: " + e.getCause());
      }
    }

    // The wrappers without an interface method take the caller's own handle and holder array.
    long[] handle = { 0 };
    long[] cores = { 0 };
    VMGuestLibInternal.VMGuestLib_OpenHandle(handle);
    VMGuestLibInternal.VMGuestLib_UpdateInfo(handle[0]);
    VMGuestLibError ret = VMGuestLibInternal.VMGuestLib_GetHostNumCpuCores(handle[0], cores);
    System.out.println("VMGuestLib_GetHostNumCpuCores: " + (ret == VMGuestLibError.VMGUESTLIB_ERROR_SUCCESS
        ? cores[0] : VMGuestLibInternal.VMGuestLib_GetErrorText(ret)));
    VMGuestLibInternal.VMGuestLib_CloseHandle(handle[0]);
    session.close();
  }
}
