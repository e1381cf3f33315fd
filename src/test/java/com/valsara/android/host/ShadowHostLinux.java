/*
 * Shadows libcore's Linux so that socketpair, dup, close, shutdown and poll run through HostFd's
 * native calls. It also makes stat and lstat fail on missing paths and makes rename really move
 * files through java.nio. The native calls return negative results, and check turns them into
 * ErrnoException. ShadowHostFstat and ShadowHostDirOpen extend this class, so its calls stay in
 * effect under them.
 */
package com.valsara.android.host;

import android.system.ErrnoException;
import android.system.OsConstants;
import android.system.StructPollfd;
import android.system.StructStat;

import java.io.FileDescriptor;

import libcore.io.Linux;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLinux;

/**
 * Host part: libcore's socket calls made real (Robolectric leaves them as no-ops), so that the
 * app's socket pairs, dup, shutdown, poll and close act on the machine's descriptors.
 */
@Implements(value = Linux.class, isInAndroidSdk = false)
public class ShadowHostLinux extends ShadowLinux {
    /**
     * The native side returns the negated errno, so for example rc -22 throws an ErrnoException
     * carrying errno 22; zero and positive values pass.
     */
    private static void check(String call, int rc) throws ErrnoException {
        if (rc < 0) {
            throw new ErrnoException(call, -rc);
        }
    }

    /** A missing path fails with ENOENT, as the kernel answers (Robolectric gives a zeroed stat). */
    @Implementation
    @Override
    public StructStat stat(String path) throws ErrnoException {
        // Files.exists follows links, so a dangling symbolic link also fails here with ENOENT; any
        // existing path still gets Robolectric's stat.
        if (!java.nio.file.Files.exists(java.nio.file.Paths.get(path))) {
            throw new ErrnoException("stat", OsConstants.ENOENT);
        }
        return super.stat(path);
    }

    @Implementation
    @Override
    protected StructStat lstat(String path) throws ErrnoException {
        // NOFOLLOW_LINKS lets a dangling link count as existing, so lstat of the link itself
        // reaches Robolectric.
        if (!java.nio.file.Files.exists(java.nio.file.Paths.get(path), java.nio.file.LinkOption.NOFOLLOW_LINKS)) {
            throw new ErrnoException("lstat", OsConstants.ENOENT);
        }
        return super.lstat(path);
    }

    /** Robolectric leaves rename a no-op: the file moves as rename(2) moves it, replacing the target. */
    @Implementation
    protected void rename(String oldPath, String newPath) throws ErrnoException {
        try {
            // Any other IOException becomes EIO, and that includes the atomic-move exception a
            // move across file systems raises.
            java.nio.file.Files.move(java.nio.file.Paths.get(oldPath), java.nio.file.Paths.get(newPath), java.nio.file.StandardCopyOption.ATOMIC_MOVE);
        } catch (java.nio.file.NoSuchFileException e) {
            throw new ErrnoException("rename", OsConstants.ENOENT);
        } catch (java.io.IOException e) {
            throw new ErrnoException("rename", OsConstants.EIO);
        }
    }

    @Implementation
    protected void socketpair(int domain, int type, int protocol, FileDescriptor fd1, FileDescriptor fd2) throws ErrnoException {
        // fd1 and fd2 must be caller-made FileDescriptor objects whose fd fields get overwritten.
        // If the native call fails, check throws before either one is touched.
        int[] fds = new int[2];
        check("socketpair", HostFd.socketpair(domain, type, protocol, fds));
        HostFd.set(fd1, fds[0]);
        HostFd.set(fd2, fds[1]);
    }

    @Implementation
    protected FileDescriptor dup(FileDescriptor fd) throws ErrnoException {
        int copy = HostFd.dup(HostFd.get(fd));
        check("dup", copy);
        return HostFd.wrap(copy);
    }

    @Implementation
    protected void close(FileDescriptor fd) throws ErrnoException {
        // An unset descriptor (-1) closes as a no-op, which lets the directory descriptors from
        // ShadowHostDirOpen be closed without error.
        int raw = HostFd.get(fd);
        if (raw >= 0) {
            check("close", HostFd.close(raw));
        }
    }

    @Implementation
    protected void shutdown(FileDescriptor fd, int how) throws ErrnoException {
        check("shutdown", HostFd.shutdown(HostFd.get(fd), how));
    }

    @Implementation
    protected int poll(StructPollfd[] pollfds, int timeout) throws ErrnoException {
        // StructPollfd entries are flattened into three parallel arrays for the native call.
        // revents is copied back only after check passes, so on failure the entries keep their old
        // revents.
        int[] fds = new int[pollfds.length];
        short[] events = new short[pollfds.length];
        short[] revents = new short[pollfds.length];
        for (int i = 0; i < pollfds.length; i++) {
            fds[i] = HostFd.get(pollfds[i].fd);
            events[i] = pollfds[i].events;
        }
        int rc = HostFd.poll(fds, events, revents, timeout);
        check("poll", rc);
        for (int i = 0; i < pollfds.length; i++) {
            pollfds[i].revents = revents[i];
        }
        return rc;
    }
}
