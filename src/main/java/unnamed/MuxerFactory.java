/*
 * Builds a muxer wrapper for a recording and binds it to the file descriptor held by this factory.
 * Formats 0 and 2 get a kind-5 wrapper backed by a MuxerSession that writes through a duplicated
 * descriptor, and any other format gets a kind-6 wrapper backed by Android's MediaMuxer. Each
 * branch checks that the wrapper is idle, sets the target, closes the held ParcelFileDescriptor
 * and moves the wrapper to CONFIGURED. The options' output is then set to Uri.EMPTY.
 */
package unnamed;

import android.media.MediaMuxer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;

public final class MuxerFactory {
    public final MuxerConfig config;
    public final Failures logger;
    public final RecordingOutput outputOptions;
    public final ParcelFileDescriptor parcelFileDescriptor;

    public MuxerFactory(MuxerConfig config, Failures logger, RecordingOutput outputOptions, ParcelFileDescriptor parcelFileDescriptor) {
        this.config = config;
        this.logger = logger;
        this.outputOptions = outputOptions;
        this.parcelFileDescriptor = parcelFileDescriptor;
    }

    public final MuxerWrapper createMuxer(int format, MuxerOptions options) throws IOException {
        MuxerWrapper muxer;
        // The state type must match the kind: kind 5 is checked against SessionState and kind 6
        // against MuxerState in the switch below.
        if (format == 0 || format == 2) {
            Objects2.log("Recorder", "Create Media3MuxerImpl");
            muxer = new MuxerWrapper((byte) 5, false);
            muxer.state = SessionState.IDLE;
        } else {
            Objects2.log("Recorder", "Create MediaMuxerImpl");
            muxer = new MuxerWrapper((byte) 6, false);
            muxer.state = MuxerState.IDLE;
        }

        // Output goes to a descriptor rather than a URI, so the options record Uri.EMPTY as their
        // output.
        Uri uri = Uri.EMPTY;
        RecordingOutput outputOptions = this.outputOptions;
        if (!(outputOptions instanceof RecordingOutput)) {
            Failures.failAssertion("Invalid output options type: " + outputOptions.getClass().getSimpleName());
            return null;
        }

        Objects2.log("Recorder", "Muxer.setOutput by ParcelFileDescriptor");

        // The kind byte set above picks the branch. Each branch starts by checking for IDLE, so a
        // wrapper is configured only once.
        byte muxerType = muxer.kind;
        ParcelFileDescriptor parcelFileDescriptor = this.parcelFileDescriptor;

        setOutput:
        switch (muxerType) {
            case 5:
                if (muxer.state != SessionState.IDLE) {
                    Failures.failStateObject((SessionState) muxer.state, "Muxer is not idle. Current state: ");
                    break;
                }

                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

                if (format != 0 && format != 2) {
                    Failures.failArgument("Unsupported format: " + format);
                    break;
                }

                MuxerSession media3Backend = new MuxerSession();

                FileDescriptor dupedFd;
                try {
                    // The descriptor is duplicated so the session's stream owns its own copy,
                    // which stays open after the ParcelFileDescriptor is closed below.
                    dupedFd = Os.dup(fileDescriptor);
                } catch (ErrnoException e) {
                    throw new IOException("Failed to create a copy of FileDescriptor", e);
                }

                media3Backend.fd = dupedFd;

                FileOutputStream fos = new FileOutputStream(dupedFd);
                StreamAdapter ufo = new StreamAdapter(fos);
                media3Backend.writer = new WriterAdapter(ufo);

                muxer.target = media3Backend;
                // Closing comes only after dup has produced the copy; closing first would leave
                // nothing to duplicate.
                parcelFileDescriptor.close();

                muxer.state = SessionState.CONFIGURED;
                break;
            default:
                if (muxer.state != MuxerState.IDLE) {
                    Failures.failStateObject((MuxerState) muxer.state, "Muxer is not idle. Current state: ");
                    break;
                }

                FileDescriptor descriptor = parcelFileDescriptor.getFileDescriptor();
                int muxerFormat;

                // Values 0 to 2 pass through unchanged as the MediaMuxer output format. Any other
                // value is reported, and the labelled break skips target creation, leaving the
                // wrapper IDLE.
                switch (format) {
                    case 0:
                        muxerFormat = 0;
                        break;
                    case 1:
                        muxerFormat = 1;
                        break;
                    case 2:
                        muxerFormat = 2;
                        break;
                    default:
                        Failures.failArgument("Unsupported format: " + format);
                        break setOutput;
                }

                muxer.target = new MediaMuxer(descriptor, muxerFormat);
                parcelFileDescriptor.close();

                muxer.state = MuxerState.CONFIGURED;
                break;
        }

        ((OutputSettings) options.settings).output = uri;

        return muxer;
    }
}
