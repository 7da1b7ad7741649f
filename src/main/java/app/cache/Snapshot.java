/*
 * A read handle on a DiskCacheEntry whose close acts at most once. Under the cache lock, close
 * lowers the entry's successCount and removes the entry from the cache when the count reaches zero
 * and the entry is marked writable.
 */
package app.cache;

import java.io.Closeable;

public final class Snapshot implements Closeable {
    public final DiskCache cache;
    public boolean closed;
    public final DiskCacheEntry entry;

    public Snapshot(DiskCache diskCache, DiskCacheEntry entry) {
        this.cache = diskCache;
        this.entry = entry;
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        DiskCache diskCache = this.cache;
        synchronized (diskCache) {
            DiskCacheEntry entry = this.entry;
            int count = entry.successCount - 1;
            entry.successCount = count;
            if (count == 0 && entry.writable) {
                diskCache.removeEntry(entry);
            }
        }
    }
}
