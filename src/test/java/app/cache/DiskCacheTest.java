/*
 * Tests the journal-backed disk cache in a temporary folder through a file system wrapper that can
 * fail deletes or atomic moves on demand. Entries are written by editing a key, writing its two
 * dirty files (index 0 metadata, index 1 body) and opening a snapshot from the editor; get returns
 * snapshots over the entry's clean files. Cleanup runs on an inline dispatcher, so trims and
 * journal rebuilds finish before each call returns. The tests cover read-back, removal deferred to
 * the last reader, least-recently-used trimming, journal rebuilding, error states that refuse
 * edits, and reopening from the journal.
 */
package app.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.lambdas.ErrorHandler;

import java.io.IOException;
import java.nio.file.Files;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import okio.Buffer;
import okio.FileSystem;
import okio.ForwardingFileSystem;
import okio.Path;
import okio.Sink;
import okio.Timeout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DiskCacheTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** The system file system, failing deletes or moves on demand. */
    static final class FlakyFs extends ForwardingFileSystem {
        /**
         * Names the operation to fail, "delete" or "move"; any other value fails nothing.
         */
        String failing = "";

        FlakyFs() {
            super(FileSystem.SYSTEM);
        }

        @Override
        public void delete(Path path, boolean mustExist) throws IOException {
            if (failing.equals("delete")) throw new IOException("delete failed");
            super.delete(path, mustExist);
        }

        @Override
        public void atomicMove(Path source, Path target) throws IOException {
            if (failing.equals("move")) throw new IOException("move failed");
            super.atomicMove(source, target);
        }
    }

    private final FlakyFs fs = new FlakyFs();

    // Cleanup runs inline, on the calling thread, so its effects are seen on return.
    private DiskCache open(long maxSize) {
        CoroutineDispatcher inline = ExecutorsKt.from((Runnable task) -> task.run());
        // The cache lives in the temp folder and goes through the flaky file system.
        return new DiskCacheHolder(maxSize, Path.get(tmp.getRoot()), fs, inline).cache;
    }

    private static java.nio.file.Path nio(Path file) {
        return file.toNioPath();
    }

    /**
     * Writes meta to the entry's first dirty file and data to its second, then opens a snapshot
     * from the editor; the returned handle must be closed to release that read.
     */
    private static SnapshotHandle put(DiskCache cache, String key, String meta, String data) throws IOException {
        Editor editor = cache.edit(key);
        Files.writeString(nio(editor.entry.dirtyFiles.get(0)), meta);
        Files.writeString(nio(editor.entry.dirtyFiles.get(1)), data);
        return new SnapshotOpener(editor).openSnapshot();
    }

    private static String read(Snapshot snapshot, int index) throws IOException {
        return Files.readString(nio(snapshot.entry.cleanFiles.get(index)));
    }

    /**
     * The journal is the file named journal in the cache directory.
     */
    private byte[] journal() throws IOException {
        return Files.readAllBytes(tmp.getRoot().toPath().resolve("journal"));
    }

    @Test
    public void writtenEntryReadsBack() throws IOException {
        DiskCache cache = open(1000);
        SnapshotHandle handle = put(cache, "img", "meta", "body");
        assertEquals("body", read(handle.snapshot, 1));
        handle.close();
        Snapshot snapshot = cache.get("img");
        assertEquals("meta", read(snapshot, 0));
        snapshot.close();
        // An unknown key gives null rather than throwing.
        assertNull(cache.get("unknown"));

        // A clean file deleted behind the cache's back drops the whole entry.
        Path body = snapshot.entry.cleanFiles.get(1);
        Files.delete(nio(body));
        assertNull(cache.get("img"));
        Files.writeString(nio(body), "body");
        // Writing the file back does not restore an entry already dropped.
        assertNull(cache.get("img"));
    }

    @Test
    public void lastReaderRemovesEntryMarkedForRemoval() throws IOException {
        DiskCache cache = open(1000);
        put(cache, "img", "meta", "body").close();
        Snapshot first = cache.get("img");
        Snapshot second = cache.get("img");
        DiskCacheEntry entry = first.entry;
        // Each open snapshot counts once: two reads give 2.
        assertEquals(2, entry.successCount);
        first.close();
        // Closing the same snapshot twice decrements once, leaving 1.
        first.close();
        assertEquals(1, entry.successCount);
        // While a reader is still open, edit gives null.
        assertNull(cache.edit("img"));

        // Removal waits for the last reader: the body file stays until second closes, then is
        // deleted.
        cache.removeEntry(entry);
        assertTrue(Files.exists(nio(entry.cleanFiles.get(1))));
        second.close();
        assertFalse(Files.exists(nio(entry.cleanFiles.get(1))));
        assertNull(cache.get("img"));
    }

    @Test
    public void cleanupTrimsLeastRecentlyUsedFirst() throws IOException {
        // Each entry is 10 bytes (5 + 5), so 25 holds two; reading a leaves b least recently used,
        // so adding c trims b.
        DiskCache cache = open(25);
        put(cache, "a", "meta1", "body1").close();
        put(cache, "b", "meta2", "body2").close();
        cache.get("a").close();
        put(cache, "c", "meta3", "body3").close();
        assertNull(cache.get("b"));
        assertNotNull(cache.get("a"));
        assertNotNull(cache.get("c"));

        // A trim that can't delete leaves the cache oversized: it refuses edits until a trim works.
        fs.failing = "delete";
        // Three entries make 30 bytes, over 25, and none can be deleted.
        put(cache, "d", "meta4", "body4").close();
        assertTrue(cache.hasIoError);
        assertNull(cache.edit("e"));
    }

    @Test
    public void cleanupRebuildsJournalAfter2000Operations() throws IOException {
        DiskCache cache = open(1000);
        put(cache, "a", "meta", "body").close();
        // 2000 reads each add a journal operation; the rebuild that follows drops READ lines and
        // lowers the count.
        for (int i = 0; i < 2000; i++) cache.get("a").close();
        assertTrue(cache.operationCount < 2000);
        assertFalse(new String(journal()).contains("READ"));

        // A failed rebuild: later journal writes are discarded instead of failing.
        fs.failing = "move";
        // The next rebuild can't move its new journal into place.
        for (int i = 0; i < 2000; i++) cache.get("a").close();
        assertTrue(cache.hasRebuildError);
        // The journal bytes stay unchanged through a read and a close, so those writes were
        // dropped.
        byte[] before = journal();
        cache.get("a").close();
        cache.close();
        assertArrayEquals(before, journal());
    }

    @Test
    public void faultHidingSinkReportsOnceThenDiscards() throws IOException {
        DiskCache cache = open(1000);
        assertNull(cache.get("img")); // opens the cache's journal first
        // A one-element array so the anonymous sink can count its writes.
        int[] writes = {0};
        Sink failing = new Sink() {
            @Override public void write(Buffer source, long byteCount) throws IOException {
                writes[0]++;
                throw new IOException("disk full");
            }
            @Override public void flush() {}
            @Override public Timeout timeout() { return Timeout.NONE; }
            @Override public void close() {}
        };
        FaultHidingSink sink = new FaultHidingSink(failing, new ErrorHandler(cache));
        // The first failure sets hasFailed and reports journal errors to the cache through the
        // error handler.
        sink.write(new Buffer().writeUtf8("first"), 5);
        assertTrue(sink.hasFailed);
        assertTrue(cache.hasJournalErrors);
        Buffer second = new Buffer().writeUtf8("second");
        // Later writes never reach the failing sink, yet the source is consumed: second's 6 bytes
        // are skipped and it ends empty.
        sink.write(second, 6);
        assertEquals(1, writes[0]);
        assertEquals(0, second.size());
        // The journal can't record edits, so the cache gives none.
        assertNull(cache.edit("img"));
    }

    @Test
    public void reopenedCacheFindsItsEntries() throws IOException {
        DiskCache cache = open(1000);
        put(cache, "a", "meta1", "body1").close();
        put(cache, "b", "meta2", "body2").close();
        cache.close();

        // A new cache on the same folder reads the journal written before close and finds both
        // entries.
        DiskCache reopened = open(1000);
        Snapshot a = reopened.get("a");
        assertEquals("body1", read(a, 1));
        assertNotNull(reopened.get("b"));
    }
}
