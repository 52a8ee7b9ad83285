/*
 * Stand-in for the hypervisor's guest library libvmGuestLib.so, which needs a real hypervisor.
 * It reads the VM's figures from the text file named by the environment variable
 * VMGUESTLIB_STATS, one "Name value" per line, Name being the getter's name without
 * "VMGuestLib_Get" (CpuLimitMHz 2000, ResourcePoolPath /prod/web). Each handle keeps the file as
 * its last UpdateInfo read it.
 */
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include "vmGuestLib.h"

typedef struct Session {
  VMGuestLibHandle handle;
  char *snapshot; /* NULL before the first UpdateInfo; else "\n" and the file's text */
  struct Session *next;
} Session;

static Session *sessions;
static VMGuestLibHandle lastHandle;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static const char *errorTexts[] = {
  "No error",
  "Other error",
  "Not running in a virtual machine",
  "Guest statistics are not enabled",
  "This figure is not available",
  "No information yet: call UpdateInfo first",
  "Out of memory",
  "Buffer too small",
  "Invalid handle",
  "Invalid argument",
  "Unsupported version",
};

char const *VMGuestLib_GetErrorText(VMGuestLibError error) {
  if ((unsigned) error >= sizeof errorTexts / sizeof errorTexts[0])
    return "Unknown error";
  return errorTexts[error];
}

static FILE *openStats(void) {
  const char *path = getenv("VMGUESTLIB_STATS");
  return path == NULL ? NULL : fopen(path, "r");
}

/* The whole file after a leading "\n", so that every line starts with "\nName ". */
static char *readStats(void) {
  FILE *f = openStats();
  char *text = NULL;
  long len;
  if (f == NULL)
    return NULL;
  if (fseek(f, 0, SEEK_END) == 0 && (len = ftell(f)) >= 0 && (text = malloc(len + 2)) != NULL) {
    rewind(f);
    text[0] = '\n';
    text[1 + fread(text + 1, 1, len, f)] = '\0';
  }
  fclose(f);
  return text;
}

/* The link that points at the handle's session, or at NULL where it is not open. The caller holds the lock. */
static Session **find(VMGuestLibHandle handle) {
  Session **p = &sessions;
  while (*p != NULL && (*p)->handle != handle)
    p = &(*p)->next;
  return p;
}

VMGuestLibError VMGuestLib_OpenHandle(VMGuestLibHandle *handle) {
  FILE *f = openStats();
  Session *s;
  if (f == NULL)
    return VMGUESTLIB_ERROR_NOT_RUNNING_IN_VM;
  fclose(f);
  if ((s = calloc(1, sizeof *s)) == NULL)
    return VMGUESTLIB_ERROR_MEMORY;
  pthread_mutex_lock(&lock);
  s->handle = *handle = ++lastHandle;
  s->next = sessions;
  sessions = s;
  pthread_mutex_unlock(&lock);
  return VMGUESTLIB_ERROR_SUCCESS;
}

VMGuestLibError VMGuestLib_CloseHandle(VMGuestLibHandle handle) {
  Session **p, *s;
  pthread_mutex_lock(&lock);
  if ((s = *(p = find(handle))) != NULL)
    *p = s->next;
  pthread_mutex_unlock(&lock);
  if (s == NULL)
    return VMGUESTLIB_ERROR_INVALID_HANDLE;
  free(s->snapshot);
  free(s);
  return VMGUESTLIB_ERROR_SUCCESS;
}

VMGuestLibError VMGuestLib_UpdateInfo(VMGuestLibHandle handle) {
  char *stats = readStats();
  VMGuestLibError err = VMGUESTLIB_ERROR_SUCCESS;
  Session *s;
  pthread_mutex_lock(&lock);
  if ((s = *find(handle)) == NULL) {
    err = VMGUESTLIB_ERROR_INVALID_HANDLE;
  } else if (stats == NULL) {
    err = VMGUESTLIB_ERROR_NOT_RUNNING_IN_VM;
  } else {
    free(s->snapshot);
    s->snapshot = stats;
    stats = NULL;
  }
  pthread_mutex_unlock(&lock);
  free(stats);
  return err;
}

/* Points value at the text after "Name " in the handle's snapshot. The caller holds the lock. */
static VMGuestLibError lookup(VMGuestLibHandle handle, const char *name, const char **value) {
  Session *s = *find(handle);
  char key[64];
  if (s == NULL)
    return VMGUESTLIB_ERROR_INVALID_HANDLE;
  if (s->snapshot == NULL)
    return VMGUESTLIB_ERROR_NO_INFO;
  snprintf(key, sizeof key, "\n%s ", name);
  if ((*value = strstr(s->snapshot, key)) == NULL)
    return VMGUESTLIB_ERROR_NOT_AVAILABLE;
  *value += strlen(key);
  return VMGUESTLIB_ERROR_SUCCESS;
}

static VMGuestLibError getFigure(VMGuestLibHandle handle, const char *name, uint64_t *figure) {
  const char *value;
  VMGuestLibError err;
  pthread_mutex_lock(&lock);
  if ((err = lookup(handle, name, &value)) == VMGUESTLIB_ERROR_SUCCESS)
    *figure = strtoull(value, NULL, 10);
  pthread_mutex_unlock(&lock);
  return err;
}

#define FIGURE(name, type) \
  VMGuestLibError VMGuestLib_Get##name(VMGuestLibHandle handle, type *out) { \
    uint64_t figure; \
    VMGuestLibError err = getFigure(handle, #name, &figure); \
    if (err == VMGUESTLIB_ERROR_SUCCESS) \
      *out = (type) figure; \
    return err; \
  }

FIGURE(SessionId, uint64_t)
FIGURE(CpuReservationMHz, uint32_t)
FIGURE(CpuLimitMHz, uint32_t)
FIGURE(CpuShares, uint32_t)
FIGURE(CpuUsedMs, uint64_t)
FIGURE(HostProcessorSpeed, uint32_t)
FIGURE(MemReservationMB, uint32_t)
FIGURE(MemLimitMB, uint32_t)
FIGURE(MemShares, uint32_t)
FIGURE(MemMappedMB, uint32_t)
FIGURE(MemActiveMB, uint32_t)
FIGURE(MemOverheadMB, uint32_t)
FIGURE(MemBalloonedMB, uint32_t)
FIGURE(MemSwappedMB, uint32_t)
FIGURE(MemSharedMB, uint32_t)
FIGURE(MemSharedSavedMB, uint32_t)
FIGURE(MemUsedMB, uint32_t)
FIGURE(ElapsedMs, uint64_t)
FIGURE(CpuStolenMs, uint64_t)
FIGURE(MemTargetSizeMB, uint64_t)
FIGURE(HostNumCpuCores, uint32_t)
FIGURE(HostCpuUsedMs, uint64_t)
FIGURE(HostMemSwappedMB, uint64_t)
FIGURE(HostMemSharedMB, uint64_t)
FIGURE(HostMemUsedMB, uint64_t)
FIGURE(HostMemPhysMB, uint64_t)
FIGURE(HostMemPhysFreeMB, uint64_t)
FIGURE(HostMemKernOvhdMB, uint64_t)
FIGURE(HostMemMappedMB, uint64_t)
FIGURE(HostMemUnmappedMB, uint64_t)

VMGuestLibError VMGuestLib_GetResourcePoolPath(VMGuestLibHandle handle, size_t *bufferSize, char *pathBuffer) {
  const char *value;
  size_t len;
  VMGuestLibError err;
  pthread_mutex_lock(&lock);
  if ((err = lookup(handle, "ResourcePoolPath", &value)) == VMGUESTLIB_ERROR_SUCCESS) {
    len = strcspn(value, "\n");
    if (*bufferSize <= len) {
      *bufferSize = len + 1;
      err = VMGUESTLIB_ERROR_BUFFER_TOO_SMALL;
    } else {
      memcpy(pathBuffer, value, len);
      pathBuffer[len] = '\0';
    }
  }
  pthread_mutex_unlock(&lock);
  return err;
}
