package com.valsara.android.host;

import android.system.ErrnoException;
import android.system.OsConstants;
import android.system.StructStat;

import java.io.FileDescriptor;
import java.util.Map;

import libcore.io.Linux;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host part: fstat of a descriptor answers the kernel's type and size (Robolectric answers a
 * zeroed stat), so a file another app's provider opens reads as a regular file, a pipe as a FIFO.
 * It extends ShadowHostLinux and is listed after it, so Linux keeps that shadow's calls too.
 */
@Implements(value = Linux.class, isInAndroidSdk = false)
public class ShadowHostFstat extends ShadowHostLinux {
    @Implementation
    @Override
    protected StructStat fstat(FileDescriptor fd) throws ErrnoException {
        try {
            Map<String, Object> a = java.nio.file.Files.readAttributes(java.nio.file.Paths.get("/proc/self/fd/" + HostFd.get(fd)), "unix:mode,size");
            return new StructStat(0, 0, (Integer) a.get("mode"), 1, 0, 0, 0, (Long) a.get("size"), 0, 0, 0, 4096, 0);
        } catch (java.io.IOException e) {
            throw new ErrnoException("fstat", OsConstants.EBADF);
        }
    }
}
