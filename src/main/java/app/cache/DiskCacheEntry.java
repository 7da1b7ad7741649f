/*
 * Holds one cache key's state: two value slots, each with a clean file and a temporary dirty file
 * under the cache directory, plus their lengths and the flags and counter that control reads.
 * snapshot hands out a Snapshot only when four things hold: the entry is readable, has no open
 * editor, has writable false, and all its clean files still exist. It then raises successCount,
 * which Snapshot.close later lowers.
 */
package app.cache;

import java.io.IOException;
import java.util.ArrayList;

import okio.Path;

public final class DiskCacheEntry {
    public final String key;
    public final long[] lengths;
    public final DiskCache cache;
    public boolean readable;
    public int successCount;
    public boolean writable;
    public Editor currentEditor;
    public final ArrayList<Path> cleanFiles;
    public final ArrayList<Path> dirtyFiles;

    public DiskCacheEntry(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList<>(2);
        this.dirtyFiles = new ArrayList<>(2);
        StringBuilder builder = new StringBuilder(key);
        builder.append('.');
        int length = builder.length();
        // For key "k" this yields k.0, k.0.tmp, k.1 and k.1.tmp; setLength rewinds the builder to
        // "k." before the next index.
        for (int index = 0; index < 2; index++) {
            builder.append(index);
            this.cleanFiles.add(this.cache.directory.resolve(builder.toString()));
            builder.append(".tmp");
            this.dirtyFiles.add(this.cache.directory.resolve(builder.toString()));
            builder.setLength(length);
        }
    }

    public final Snapshot snapshot() throws IOException {
        if (!this.readable) {
            return null;
        }
        if (this.currentEditor == null && !this.writable) {
            ArrayList<Path> files = this.cleanFiles;
            int size = files.size();
            for (int index = 0; index < size; index++) {
                Path file = files.get(index);
                DiskCache diskCache = this.cache;
                // A missing clean file removes the whole entry from the cache and returns null. An
                // IOException from the removal is ignored.
                if (!diskCache.fileSystem.exists(file)) {
                    try {
                        // Lets the catch compile; the call below can throw IOException without declaring it.
                        if (false) {
                            throw (IOException) null;
                        }
                        diskCache.removeEntry(this);
                    } catch (IOException unused) {
                    }
                    return null;
                }
            }
            this.successCount++;
            return new Snapshot(this.cache, this);
        }
        return null;
    }
}
