/*
 * Binds the hdbroker native library, which is loaded when the class initialises, and declares its
 * entry points. Descriptors pass as raw ints and a session as the long handle returned by prepare.
 */
package com.valsara.android.network;

final class NativeBroker {
  static {
    System.loadLibrary("hdbroker");
  }

  public static final native boolean valid(String share, byte[] username, byte[] password);
  public static final native long prepare(int credentialFd);
  public static final native int open(long workerHandle, String share, byte[] username, byte[] password, int inputProofFd, int replyFd, int mode, long deadlineUptimeMs);
  public static final native int serve(long workerHandle);
  public static final native int reject(int replyFd, int error);
  public static final native int close(long workerHandle);
}
