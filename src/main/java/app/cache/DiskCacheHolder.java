/*
 * Builds the DiskCache from the given directory, file system, dispatcher and size limit at
 * construction, and keeps it alongside the file system it uses.
 */
package app.cache;

import kotlinx.coroutines.CoroutineDispatcher;

import okio.FileSystem;
import okio.Path;

public final class DiskCacheHolder implements Cache {
    public final DiskCache cache;
    public final FileSystem fileSystem;

    public DiskCacheHolder(long maxSize, Path directory, FileSystem fileSystem, CoroutineDispatcher dispatcher) {
        this.fileSystem = fileSystem;
        this.cache = new DiskCache(fileSystem, directory, dispatcher, maxSize);
    }
}
