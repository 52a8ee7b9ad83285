/*
 * Declares the methods the handle proxy serves by name: each one reaches the VMGuestLibInternal
 * method named VMGuestLib_ plus the capitalized method name. A get method's return type chooses
 * the output parameter the proxy looks up: long needs long[], BigInteger needs BigInteger[], and
 * String needs int[] plus byte[].
 */
package com.vmware.vmguestlib;

import java.math.BigInteger;

public interface VMGuestLibInterface {
  /**
   * Updates information about virtual machine resource settings and usage.
   *
   * @throws VMGuestLibErrorException
   * The error contents as a String are available from
   * VMGuestLibErrorException.toString method.
   */
  public void updateInfo() throws VMGuestLibErrorException;

  public long getSessionId() throws VMGuestLibErrorException;

  public long getCpuReservationMHz() throws VMGuestLibErrorException;

  public long getCpuLimitMHz() throws VMGuestLibErrorException;

  public long getCpuShares() throws VMGuestLibErrorException;

  /**
   * Returning BigInteger makes the proxy look up a BigInteger[] parameter; declaring long here
   * would make it search for a long[] signature that VMGuestLibInternal does not declare for this
   * call.
   */
  public BigInteger getCpuUsedMs() throws VMGuestLibErrorException;

  public long getHostProcessorSpeed() throws VMGuestLibErrorException;

  public long getMemReservationMB() throws VMGuestLibErrorException;

  public long getMemLimitMB() throws VMGuestLibErrorException;

  public long getMemShares() throws VMGuestLibErrorException;

  public long getMemMappedMB() throws VMGuestLibErrorException;

  public long getMemActiveMB() throws VMGuestLibErrorException;

  public long getMemOverheadMB() throws VMGuestLibErrorException;

  public long getMemBalloonedMB() throws VMGuestLibErrorException;

  public long getMemSwappedMB() throws VMGuestLibErrorException;

  public long getMemSharedMB() throws VMGuestLibErrorException;

  public long getMemSharedSavedMB() throws VMGuestLibErrorException;

  public long getMemUsedMB() throws VMGuestLibErrorException;

  public BigInteger getElapsedMs() throws VMGuestLibErrorException;

  public String getResourcePoolPath() throws VMGuestLibErrorException;

  /**
   * Closes the VMGuestLib session API handle.
   */
  public void close() throws VMGuestLibErrorException;
}
