package com.valsara.android.host;

import android.system.ErrnoException;

import java.io.FileDescriptor;

import libcore.io.Linux;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host part: open(2) of a directory succeeds, as the kernel's does (Robolectric's open fails with
 * EIO), so the app can open a folder to fsync it. The descriptor is an unset one: the host's fsync
 * does nothing and close skips it, and no native library is needed (libhostfd loads in one
 * Robolectric sandbox only). It extends ShadowHostFstat and is listed after it, so Linux keeps the
 * calls of both.
 */
@Implements(value = Linux.class, isInAndroidSdk = false)
public class ShadowHostDirOpen extends ShadowHostFstat {
    @Implementation
    @Override
    protected FileDescriptor open(String path, int flags, int mode) throws ErrnoException {
        return java.nio.file.Files.isDirectory(java.nio.file.Paths.get(path)) ? new FileDescriptor() : super.open(path, flags, mode);
    }
}
