/*
 * Keeps pipe and socket ParcelFileDescriptors on real host descriptors, while those that
 * Robolectric backs with files stay on its file path. fileBacked chooses the path for each
 * instance in getFd, close and writeToParcel. A raw descriptor is parcelled as one int, -2 minus a
 * fresh duplicate. The CREATOR that is swapped in during static initialisation decodes that int
 * and hands any other value back to Robolectric's creator. dup and fromSocket produce raw
 * instances only for sockets and pipes.
 */
package com.valsara.android.host;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Socket;
import java.net.SocketImpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowParcelFileDescriptor;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host part: Robolectric backs a ParcelFileDescriptor with a file it copies on dup and passes by
 * id through a parcel, and makes its pipes of files. Pipes and sockets are kept real here instead:
 * dup duplicates the descriptor and a parcel carries a duplicate, as Android does.
 */
@Implements(ParcelFileDescriptor.class)
public class ShadowHostParcelFileDescriptor extends ShadowParcelFileDescriptor {
    /** Marks a parcelled socket: the value written is -(fd + 2). */
    private static final int SOCKET_BASE = -2;

    /**
     * Used to reach the real object's mGuard field and to close through the public close, so that
     * detachFd and writeToParcel go through the shadowed close.
     */
    @RealObject
    private ParcelFileDescriptor realPfd;

    @Implementation
    protected static void __staticInitializer__() {
        // Robolectric's initializer must run first so that CREATOR holds Robolectric's creator,
        // which is then captured in files before being replaced.
        ShadowParcelFileDescriptor.__staticInitializer__();
        Parcelable.Creator<ParcelFileDescriptor> files = ParcelFileDescriptor.CREATOR;
        ReflectionHelpers.setStaticField(ParcelFileDescriptor.class, "CREATOR", new Parcelable.Creator<ParcelFileDescriptor>() {
            @Override
            public ParcelFileDescriptor createFromParcel(Parcel source) {
                // For example, descriptor 7 is written as -2 - 7 = -9, and reading -9 gives -2 -
                // (-9) = 7. Any value above -2 is taken to be Robolectric's own encoding, so the
                // position is rewound before delegating. The number works for the reader because
                // both ends run in this one process.
                int position = source.dataPosition();
                int value = source.readInt();
                if (value <= SOCKET_BASE) {
                    return new ParcelFileDescriptor(HostFd.wrap(SOCKET_BASE - value));
                }
                source.setDataPosition(position);
                return files.createFromParcel(source);
            }

            @Override
            public ParcelFileDescriptor[] newArray(int size) {
                return new ParcelFileDescriptor[size];
            }
        });
    }

    @Implementation
    protected static ParcelFileDescriptor[] createPipe() throws IOException {
        int[] fds = new int[2];
        // A negative result carries the negated errno. The two ends keep the order that the native
        // call filled them in.
        int rc = HostFd.pipe(fds);
        if (rc < 0) {
            throw new IOException("pipe failed: errno " + -rc);
        }
        return new ParcelFileDescriptor[]{new ParcelFileDescriptor(HostFd.wrap(fds[0])), new ParcelFileDescriptor(HostFd.wrap(fds[1]))};
    }

    @Implementation
    protected static ParcelFileDescriptor[] createReliablePipe() throws IOException {
        // A reliable pipe is a plain pipe here, with no extra status channel.
        return createPipe();
    }

    private boolean fileBacked() {
        // Reads private fields of Robolectric's shadow. Instances built by HostFd.wrap have
        // neither a file nor a nonzero lazy id, so they count as raw.
        return ReflectionHelpers.getField(this, "file") != null || (int) ReflectionHelpers.getField(this, "lazyFileId") != 0;
    }

    private int rawFd() {
        return HostFd.get(getFileDescriptor());
    }

    @Implementation
    @Override
    protected int getFd() {
        return fileBacked() ? super.getFd() : rawFd();
    }

    @Implementation
    @Override
    protected void close() throws IOException {
        if (fileBacked()) {
            super.close();
            return;
        }
        FileDescriptor descriptor = getFileDescriptor();
        int fd = HostFd.get(descriptor);
        if (fd >= 0) {
            // The field is cleared to -1 before closing so that a repeated close, or a later
            // getFd, sees -1. The native close result is not checked.
            HostFd.set(descriptor, -1);
            HostFd.close(fd);
        }
        ((android.util.CloseGuard) ReflectionHelpers.getField(realPfd, "mGuard")).close();
    }

    /** Hands the descriptor to the caller: a duplicate goes out and this one closes. */
    @Implementation
    protected int detachFd() {
        // The duplicate is taken before this object closes, so the caller ends up owning the only
        // live copy. Errors from closing are swallowed.
        int copy = HostFd.dup(getFd());
        if (copy < 0) {
            throw new IllegalStateException("dup failed: errno " + -copy);
        }
        try {
            realPfd.close();
        } catch (IOException ignored) {
        }
        return copy;
    }

    @Implementation
    protected static ParcelFileDescriptor dup(FileDescriptor orig) throws IOException {
        int fd = HostFd.get(orig);
        // Only sockets and pipes get a native duplicate. Regular files and unset descriptors go to
        // Robolectric's dup, which copies the file.
        if (fd >= 0 && (HostFd.isSocket(fd) || HostFd.isPipe(fd))) {
            int copy = HostFd.dup(fd);
            if (copy < 0) {
                throw new IOException("dup failed: errno " + -copy);
            }
            return new ParcelFileDescriptor(HostFd.wrap(copy));
        }
        return ShadowParcelFileDescriptor.dup(orig);
    }

    @Implementation
    @Override
    protected void writeToParcel(Parcel out, int flags) {
        if (fileBacked()) {
            super.writeToParcel(out, flags);
            return;
        }
        // Each write duplicates the descriptor, so the parcel owns its own copy. With
        // PARCELABLE_WRITE_RETURN_VALUE this object then closes and only the parcelled copy
        // survives. For example, copy 12 is written as -14.
        int copy = HostFd.dup(rawFd());
        out.writeInt(SOCKET_BASE - copy);
        if ((flags & Parcelable.PARCELABLE_WRITE_RETURN_VALUE) != 0) {
            try {
                realPfd.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Robolectric gives a java.net.Socket no descriptor: this duplicates the JDK socket's own, as Android does. */
    @Implementation
    protected static ParcelFileDescriptor fromSocket(Socket socket) {
        try {
            // Reaches the JDK socket's descriptor through its private impl field and
            // SocketImpl.getFileDescriptor. Any reflective or dup failure returns null.
            // ParcelFileDescriptor.dup runs through the shadowed dup above, so a socket gets a
            // native duplicate.
            Field impl = Socket.class.getDeclaredField("impl");
            impl.setAccessible(true);
            Method descriptor = SocketImpl.class.getDeclaredMethod("getFileDescriptor");
            descriptor.setAccessible(true);
            FileDescriptor fd = (FileDescriptor) descriptor.invoke(impl.get(socket));
            return fd == null ? null : ParcelFileDescriptor.dup(fd);
        } catch (ReflectiveOperationException | IOException e) {
            return null;
        }
    }
}
