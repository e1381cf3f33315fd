package com.valsara.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.system.OsConstants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppHolder;
import unnamed.Certificate;
import unnamed.ConflictException;
import unnamed.CopySpec;
import unnamed.CorruptLibraryException;
import unnamed.EntryUpdateWithFlag;
import unnamed.FileUtils;
import unnamed.IdGenerator;
import unnamed.LibraryStore;
import unnamed.MainActionTask;
import unnamed.OpenVolume;
import unnamed.RootWorker;

/** The rules the container jobs rest on: labels, library.json, the rescan and the worker's frames. */
@RunWith(RobolectricTestRunner.class)
public class ContainerRulesTest {
    @Test
    public void labelRules() {
        assertFalse(IdGenerator.isValid("   "));
        assertFalse(IdGenerator.isValid("a/b"));
        assertFalse(IdGenerator.isValid("a\u0007b"));
        assertFalse(IdGenerator.isValid("x".repeat(65)));
        assertTrue(IdGenerator.isValid(" " + "x".repeat(64) + " "));
        assertEquals("Recovered (3)", IdGenerator.unique("Recovered", List.of("recovered", "RECOVERED (2)")));
        assertEquals("ﬁle", IdGenerator.unique("ﬁle", List.of("files")));
        assertEquals("Ｆile (2)", IdGenerator.unique("Ｆile", List.of("file")));
        // File system labels: ext4 takes 16 bytes of UTF-8, exFAT 11 characters; refused characters go.
        assertEquals("Reise nach Köln", IdGenerator.makeName("Reise: nach Köln 2", new EntryUpdateWithFlag((byte) 2, true)));
        assertEquals("Reise nach ", IdGenerator.makeName("Reise: nach Köln", new EntryUpdateWithFlag((byte) 2, false)));
        assertTrue(LibraryStore.hasRoomFor(320L << 20, 1024L << 20));
        assertFalse(LibraryStore.hasRoomFor(960L << 20, 1024L << 20));
    }

    @Test
    public void libraryJsonRoundTripAndRefusals() throws Exception {
        Application app = AppFixture.newProcess();
        File file = new File(app.getNoBackupFilesDir(), "library.json");
        List entries = List.of(new Certificate("c1", "Travel", "c1.vdf", true, 2, true, 42L, "t1", "blob", true),
                new Certificate("c2", "Work", "c2.vdf", false, 0, false, 7L, null, null, false));
        FileUtils.writeEntries(file, entries, 0, true);
        assertEquals(entries, FileUtils.readEntries(file));
        for (String bad : new String[]{"{\"version\":2,\"entries\":[]}",
                "{\"version\":1,\"entries\":[{\"id\":\"a\",\"label\":\"A\",\"file\":\"a.vdf\"},{\"id\":\"a\",\"label\":\"B\",\"file\":\"b.vdf\"}]}",
                "{\"version\":1,\"entries\":[{\"id\":\"a\",\"label\":\"A\",\"file\":\"../a.vdf\"}]}",
                "{\"version\":1,\"entries\":[{\"id\":\"a\",\"label\":\" \",\"file\":\"a.vdf\"}]}"}) {
            AppFixture.write(file, bad);
            try {
                FileUtils.readEntries(file);
                fail(bad);
            } catch (CorruptLibraryException expected) {
            }
        }
    }

    @Test
    public void rescanRebuildsUnreadableLibraryAndClearsOtherProcessesStaging() throws Exception {
        Application app = AppFixture.newProcess();
        AppFixture.writeLibrary(app);
        AppFixture.write(new File(app.getNoBackupFilesDir(), "library.json"), "{not json");
        File dir = new File(app.getNoBackupFilesDir(), "containers");
        File staged = new File(dir, ".c1-0123456789abcdef0123456789abcdef.staging/c1.vdf.part");
        AppFixture.write(staged, "old copy");
        AppFixture.write(new File(dir, ".c3-capture/capture.vdf"), "x");
        AppFixture.write(new File(dir, ".c3-capture/keep.txt"), "x");
        LibraryStore.libraryBusy.setValue(Boolean.TRUE);
        LibraryStore.INSTANCE.finishRescan(app);
        List library = LibraryStore.getLibrary();
        assertEquals(2, library.size());
        for (Object item : library) {
            Certificate entry = (Certificate) item;
            assertTrue(entry.label.startsWith(app.getString(com.valsara.android.pro.dev.R.string.recovered_label)));
            assertNotEquals("c1", entry.id);
            assertTrue(entry.metadataFirst);
        }
        assertEquals(2, FileUtils.readEntries(new File(app.getNoBackupFilesDir(), "library.json")).size());
        assertFalse(staged.getParentFile().exists());
        assertFalse(new File(dir, ".c3-capture/capture.vdf").exists());
        assertTrue(new File(dir, ".c3-capture/keep.txt").exists());
    }

    /** A worker over canned reply frames: u32 LE length, i32 LE status, payload. */
    static RootWorker canned(int status, byte[] payload) {
        java.nio.ByteBuffer frame = java.nio.ByteBuffer.allocate(8 + payload.length).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        frame.putInt(4 + payload.length).putInt(status).put(payload);
        return new RootWorker(new ByteArrayInputStream(frame.array()), new ByteArrayOutputStream(), null);
    }

    @Test
    public void workerFramesAndErrnos() throws Exception {
        for (Object[] c : new Object[][]{{-OsConstants.EACCES, new byte[0], "errno"}, {1, new byte[0], "bad status"},
                {0, new byte[]{2, 0, 0, 0, 9}, "bad reply"}, {0, new byte[]{2, 0}, "short reply"}}) {
            try {
                canned((Integer) c[0], (byte[]) c[1]).sendFlagRequest("a", false);
                fail(String.valueOf(c[2]));
            } catch (Exception e) {
                assertEquals(c[2], e instanceof ConflictException ? ((ConflictException) e).errno == OsConstants.EACCES ? "errno" : "" : e.getMessage());
            }
        }
        assertEquals(2, canned(0, new byte[]{2, 0, 0, 0}).sendFlagRequest("a", false));

        // The worker itself: EROFS on a read-only open, ENOSPC past the container's capacity.
        Application app = AppFixture.newProcess();
        AppHolder.INSTANCE.init(app);
        long end = System.currentTimeMillis() + 10_000;
        while (LibraryStore.isBusy() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        byte[] pw = "pw".getBytes();
        new MainActionTask(app, new CopySpec("Box", true, 8L << 20, pw, 0, true, null), pw.clone(), (byte) 14).invoke();
        Certificate entry = (Certificate) LibraryStore.getLibrary().get(0);
        for (boolean readOnly : new boolean[]{true, false}) {
            java.util.concurrent.FutureTask<OpenVolume> open = new java.util.concurrent.FutureTask<>(
                    () -> AppHolder.INSTANCE.unlock(entry, pw.clone(), "", readOnly, null, null));
            new Thread(open).start();
            while (!open.isDone()) {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            OpenVolume volume = open.get();
            try {
                AppHolder.INSTANCE.runOnVolume(volume.volumeId, false, null, false, w -> {
                    RootWorker worker = (RootWorker) w;
                    if (readOnly) {
                        worker.sendNameRequest("folder");
                    } else {
                        worker.writeBlock(64L << 20, new byte[]{1}, worker.sendFlagRequest("big", true), 1);
                    }
                    return null;
                });
                fail();
            } catch (Exception e) {
                assertEquals(readOnly ? OsConstants.EROFS : OsConstants.ENOSPC, ((ConflictException) e).errno);
            } finally {
                AppHolder.INSTANCE.lock(null);
            }
        }
    }
}
