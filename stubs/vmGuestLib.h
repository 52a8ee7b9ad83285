/*
 * Stand-in for the header of the hypervisor's guest library: just the API that the native glue
 * vmGuestLibJava calls. On a real guest the host's own library takes the place of the stand-in
 * built from stubs/vmGuestLib.c.
 */
#ifndef VMGUESTLIB_H
#define VMGUESTLIB_H

#include <stddef.h>
#include <stdint.h>

/* In the order of VMGuestLibError.java. */
typedef enum {
  VMGUESTLIB_ERROR_SUCCESS = 0,
  VMGUESTLIB_ERROR_OTHER,
  VMGUESTLIB_ERROR_NOT_RUNNING_IN_VM,
  VMGUESTLIB_ERROR_NOT_ENABLED,
  VMGUESTLIB_ERROR_NOT_AVAILABLE,
  VMGUESTLIB_ERROR_NO_INFO,
  VMGUESTLIB_ERROR_MEMORY,
  VMGUESTLIB_ERROR_BUFFER_TOO_SMALL,
  VMGUESTLIB_ERROR_INVALID_HANDLE,
  VMGUESTLIB_ERROR_INVALID_ARG,
  VMGUESTLIB_ERROR_UNSUPPORTED_VERSION
} VMGuestLibError;

typedef uint64_t VMGuestLibHandle;

char const *VMGuestLib_GetErrorText(VMGuestLibError error);
VMGuestLibError VMGuestLib_OpenHandle(VMGuestLibHandle *handle);
VMGuestLibError VMGuestLib_CloseHandle(VMGuestLibHandle handle);
VMGuestLibError VMGuestLib_UpdateInfo(VMGuestLibHandle handle);
VMGuestLibError VMGuestLib_GetSessionId(VMGuestLibHandle handle, uint64_t *id);
VMGuestLibError VMGuestLib_GetCpuReservationMHz(VMGuestLibHandle handle, uint32_t *reservationMHz);
VMGuestLibError VMGuestLib_GetCpuLimitMHz(VMGuestLibHandle handle, uint32_t *limitMHz);
VMGuestLibError VMGuestLib_GetCpuShares(VMGuestLibHandle handle, uint32_t *shares);
VMGuestLibError VMGuestLib_GetCpuUsedMs(VMGuestLibHandle handle, uint64_t *usedMs);
VMGuestLibError VMGuestLib_GetHostProcessorSpeed(VMGuestLibHandle handle, uint32_t *mhz);
VMGuestLibError VMGuestLib_GetMemReservationMB(VMGuestLibHandle handle, uint32_t *reservationMB);
VMGuestLibError VMGuestLib_GetMemLimitMB(VMGuestLibHandle handle, uint32_t *limitMB);
VMGuestLibError VMGuestLib_GetMemShares(VMGuestLibHandle handle, uint32_t *shares);
VMGuestLibError VMGuestLib_GetMemMappedMB(VMGuestLibHandle handle, uint32_t *mappedMB);
VMGuestLibError VMGuestLib_GetMemActiveMB(VMGuestLibHandle handle, uint32_t *activeMB);
VMGuestLibError VMGuestLib_GetMemOverheadMB(VMGuestLibHandle handle, uint32_t *overheadMB);
VMGuestLibError VMGuestLib_GetMemBalloonedMB(VMGuestLibHandle handle, uint32_t *balloonedMB);
VMGuestLibError VMGuestLib_GetMemSwappedMB(VMGuestLibHandle handle, uint32_t *swappedMB);
VMGuestLibError VMGuestLib_GetMemSharedMB(VMGuestLibHandle handle, uint32_t *sharedMB);
VMGuestLibError VMGuestLib_GetMemSharedSavedMB(VMGuestLibHandle handle, uint32_t *sharedSavedMB);
VMGuestLibError VMGuestLib_GetMemUsedMB(VMGuestLibHandle handle, uint32_t *usedMB);
VMGuestLibError VMGuestLib_GetElapsedMs(VMGuestLibHandle handle, uint64_t *elapsedMs);
/* *bufferSize counts the terminating NUL; too small a buffer gets the size it needs back. */
VMGuestLibError VMGuestLib_GetResourcePoolPath(VMGuestLibHandle handle, size_t *bufferSize, char *pathBuffer);
VMGuestLibError VMGuestLib_GetCpuStolenMs(VMGuestLibHandle handle, uint64_t *stolenMs);
VMGuestLibError VMGuestLib_GetMemTargetSizeMB(VMGuestLibHandle handle, uint64_t *targetSizeMB);
VMGuestLibError VMGuestLib_GetHostNumCpuCores(VMGuestLibHandle handle, uint32_t *numCpuCores);
VMGuestLibError VMGuestLib_GetHostCpuUsedMs(VMGuestLibHandle handle, uint64_t *cpuUsedMs);
VMGuestLibError VMGuestLib_GetHostMemSwappedMB(VMGuestLibHandle handle, uint64_t *swappedMB);
VMGuestLibError VMGuestLib_GetHostMemSharedMB(VMGuestLibHandle handle, uint64_t *sharedMB);
VMGuestLibError VMGuestLib_GetHostMemUsedMB(VMGuestLibHandle handle, uint64_t *usedMB);
VMGuestLibError VMGuestLib_GetHostMemPhysMB(VMGuestLibHandle handle, uint64_t *physMB);
VMGuestLibError VMGuestLib_GetHostMemPhysFreeMB(VMGuestLibHandle handle, uint64_t *physFreeMB);
VMGuestLibError VMGuestLib_GetHostMemKernOvhdMB(VMGuestLibHandle handle, uint64_t *kernOvhdMB);
VMGuestLibError VMGuestLib_GetHostMemMappedMB(VMGuestLibHandle handle, uint64_t *mappedMB);
VMGuestLibError VMGuestLib_GetHostMemUnmappedMB(VMGuestLibHandle handle, uint64_t *unmappedMB);

#endif
