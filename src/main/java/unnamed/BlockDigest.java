/*
 * Accumulates input into 4-byte words and hands each full word to processBlock, either from its
 * own buffer or straight from the caller's array, while counting every byte fed in. Subclasses
 * supply processBlock, appendLength and finishBlock. padMessage runs the closing sequence: a 0x80
 * byte, zero fill up to a word boundary, the bit length, then finishBlock.
 */
package unnamed;

import org.bouncycastle.crypto.CryptoServicePurpose;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.ExtendedDigest;

public abstract class BlockDigest implements Digest, ExtendedDigest {
    /**
     * Holds at most three pending bytes between calls. bufferPos is their count and is 0 right
     * after a full word is flushed.
     */
    public final byte[] buffer;
    public long totalBytes;
    public int bufferPos;
    public final CryptoServicePurpose engine;

    public BlockDigest(CryptoServicePurpose engine) {
        this.buffer = new byte[4];
        this.engine = engine;
        this.bufferPos = 0;
    }

    public BlockDigest(BlockDigest source) {
        this.buffer = new byte[4];
        this.engine = source.engine;
        copyFrom(source);
    }

    public final void copyFrom(BlockDigest source) {
        byte[] src = source.buffer;
        System.arraycopy(src, 0, this.buffer, 0, src.length);
        this.bufferPos = source.bufferPos;
        this.totalBytes = source.totalBytes;
    }

    @Override
    public final void update(byte in) {
        int pos = bufferPos;
        bufferPos = pos + 1;
        byte[] buf = buffer;
        buf[pos] = in;
        if (bufferPos == buf.length) {
            processBlock(0, buf);
            bufferPos = 0;
        }
        ++totalBytes;
    }

    @Override
    public final int getByteLength() {
        return 64;
    }

    public final void padMessage() {
        // The bit length is taken before padding because the padding bytes go through update and
        // raise totalBytes; for 5 bytes of input this is 40.
        long bitLength = totalBytes << 3;
        int b = -128;
        do {
            update((byte) b);
            b = 0;
        } while (bufferPos != 0);

        appendLength(bitLength);
        finishBlock();
    }

    @Override
    public void reset() {
        totalBytes = 0L;
        bufferPos = 0;
        int i = 0;
        while (i < buffer.length) {
            buffer[i] = 0;
            ++i;
        }
    }

    public abstract void finishBlock();

    public abstract void appendLength(long bitLength);

    public abstract void processBlock(int offset, byte[] input);

    @Override
    public final void update(byte[] input, int offset, int len) {
        // A negative length counts as zero, so nothing is read and totalBytes is unchanged.
        int remaining = Math.max(0, len);
        int pos = 0;

        if (bufferPos != 0) {
            while (pos < remaining) {
                int target = bufferPos;
                bufferPos = target + 1;
                byte[] buf = buffer;

                pos += 1;
                buf[target] = input[pos + offset - 1];
                if (bufferPos == 4) {
                    processBlock(0, buf);
                    bufferPos = 0;
                    break;
                }
            }
        }

        // Feeds whole words straight from input. With remaining 10 and pos 0 the bound is 7, so
        // the words at 0 and 4 are processed and bytes 8 and 9 fall to the tail loop.
        for (int i = remaining - 3; pos < i; pos += 4) {
            processBlock(offset + pos, input);
        }

        while (pos < remaining) {
            buffer[bufferPos++] = input[pos + offset];
            pos += 1;
        }

        totalBytes += remaining;
    }
}
