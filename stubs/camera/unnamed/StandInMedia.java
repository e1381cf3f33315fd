// Stand-in camera device: the media a capture yields. jpeg() builds a small baseline JPEG of one
// flat grey tone (DC-only blocks, minimal Huffman tables); mp4() builds an ftyp+moov+mdat file
// with one empty video track of the recorded duration.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class StandInMedia {
    private StandInMedia() {
    }

    public static byte[] jpeg(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0xFF);
        out.write(0xD8);
        // Only a JFIF header is written, with no Exif segment, so the orientation and capture data
        // a camera's JPEG carries are absent.
        segment(out, 0xE0, new byte[]{'J', 'F', 'I', 'F', 0, 1, 1, 0, 0, 1, 0, 1, 0, 0});
        byte[] dqt = new byte[65];
        java.util.Arrays.fill(dqt, 1, 65, (byte) 1);
        segment(out, 0xDB, dqt);
        segment(out, 0xC0, new byte[]{8, (byte) (height >> 8), (byte) height, (byte) (width >> 8), (byte) width, 1, 1, 0x11, 0});
        // DC table 0: category 0 -> "00", category 8 -> "01". AC table 0: end of block -> "0".
        segment(out, 0xC4, new byte[]{0x00, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0x00, 0x08});
        segment(out, 0xC4, new byte[]{0x10, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0x00});
        segment(out, 0xDA, new byte[]{1, 1, 0x00, 0, 63, 0});
        int blocks = ((width + 7) / 8) * ((height + 7) / 8);
        long acc = 0;
        int bits = 0;
        for (int i = 0; i < blocks; i++) {
            // The first block's DC is 128 (grey level 144); later blocks repeat it (difference 0).
            int code = i == 0 ? 0b01_10000000_0 : 0b00_0;
            int len = i == 0 ? 11 : 3;
            acc = acc << len | code;
            bits += len;
            while (bits >= 8) {
                int b = (int) (acc >> (bits - 8)) & 0xFF;
                out.write(b);
                if (b == 0xFF) {
                    out.write(0);
                }
                bits -= 8;
            }
        }
        if (bits > 0) {
            int b = (int) ((acc << (8 - bits)) | ((1 << (8 - bits)) - 1)) & 0xFF;
            out.write(b);
            if (b == 0xFF) {
                out.write(0);
            }
        }
        out.write(0xFF);
        out.write(0xD9);
        return out.toByteArray();
    }

    private static void segment(ByteArrayOutputStream out, int marker, byte[] body) {
        out.write(0xFF);
        out.write(marker);
        out.write((body.length + 2) >> 8);
        out.write(body.length + 2);
        out.write(body, 0, body.length);
    }

    public static byte[] mp4(long durationMs, int width, int height) {
        int d = (int) Math.min(durationMs, Integer.MAX_VALUE);
        byte[] matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
        byte[] mvhd = full("mvhd", cat(ints(0, 0, 1000, d, 0x10000), new byte[]{1, 0, 0, 0}, new byte[8], matrix, new byte[24], ints(2)));
        byte[] tkhd = full(3, "tkhd", cat(ints(0, 0, 1, 0, d, 0, 0, 0), new byte[]{0, 0, 0, 0}, matrix, ints(width << 16, height << 16)));
        byte[] mdhd = full("mdhd", cat(ints(0, 0, 1000, d), new byte[]{0x55, (byte) 0xC4, 0, 0}));
        byte[] hdlr = full("hdlr", cat(ints(0), "vide".getBytes(StandardCharsets.US_ASCII), new byte[12], "VideoHandle\0".getBytes(StandardCharsets.US_ASCII)));
        byte[] dinf = box("dinf", full("dref", cat(ints(1), full(1, "url ", new byte[0]))));
        // The sample description box has no entries, so the track names no codec, unlike a
        // recorder's file.
        byte[] stbl = box("stbl", cat(full("stsd", ints(0)), full("stts", ints(0)), full("stsc", ints(0)),
                full("stsz", ints(0, 0)), full("stco", ints(0))));
        byte[] minf = box("minf", cat(full(1, "vmhd", new byte[8]), dinf, stbl));
        byte[] moov = box("moov", cat(mvhd, box("trak", cat(tkhd, box("mdia", cat(mdhd, hdlr, minf))))));
        byte[] ftyp = box("ftyp", cat("isom".getBytes(StandardCharsets.US_ASCII), ints(0x200),
                "isomiso2mp41".getBytes(StandardCharsets.US_ASCII)));
        return cat(ftyp, moov, box("mdat", new byte[0]));
    }

    private static byte[] box(String type, byte[] body) {
        return ByteBuffer.allocate(8 + body.length).putInt(8 + body.length)
                .put(type.getBytes(StandardCharsets.US_ASCII)).put(body).array();
    }

    private static byte[] full(String type, byte[] body) {
        return full(0, type, body);
    }

    /** A full box: version 0 and 24-bit flags before the body. */
    private static byte[] full(int flags, String type, byte[] body) {
        return box(type, cat(ints(flags & 0xFFFFFF), body));
    }

    private static byte[] ints(int... values) {
        ByteBuffer b = ByteBuffer.allocate(values.length * 4);
        for (int v : values) {
            b.putInt(v);
        }
        return b.array();
    }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }
}
