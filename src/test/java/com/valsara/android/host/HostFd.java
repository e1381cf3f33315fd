/*
 * Bridges this package's shadows to native descriptor calls and moves raw descriptor numbers in
 * and out of java.io.FileDescriptor objects. It does this by reflecting on FileDescriptor's
 * private int field "fd". Callers treat a negative native result as a negated errno.
 */
package com.valsara.android.host;

import java.io.FileDescriptor;
import java.lang.reflect.Field;

/**
 * Host part: real descriptors for Robolectric, which leaves libcore's socket calls as no-ops.
 * The JNI side is stubs/native/hostfd.c (libhostfd).
 */
public final class HostFd {
    static {
        // Runs once, when the class is first used, so any shadow that touches HostFd needs
        // libhostfd on the library path or class initialisation fails.
        System.loadLibrary("hostfd");
    }

    private HostFd() {
    }

    static native int socketpair(int domain, int type, int protocol, int[] out);

    static native int pipe(int[] out);

    static native int dup(int fd);

    static native int close(int fd);

    static native int shutdown(int fd, int how);

    static native boolean isSocket(int fd);

    static native boolean isPipe(int fd);

    static native int poll(int[] fds, short[] events, short[] revents, int timeout);

    private static Field fdField() throws NoSuchFieldException {
        Field field = FileDescriptor.class.getDeclaredField("fd");
        field.setAccessible(true);
        return field;
    }

    static int get(FileDescriptor descriptor) {
        try {
            // A null descriptor reads as -1, which close in ShadowHostLinux skips because it acts
            // only on values of 0 or more.
            return descriptor == null ? -1 : fdField().getInt(descriptor);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(FileDescriptor descriptor, int fd) {
        try {
            fdField().setInt(descriptor, fd);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The caller owns fd from here on: closing the returned descriptor through a shadow closes fd.
     */
    static FileDescriptor wrap(int fd) {
        FileDescriptor descriptor = new FileDescriptor();
        set(descriptor, fd);
        return descriptor;
    }
}
