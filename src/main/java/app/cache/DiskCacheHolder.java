package app.cache;

import Sc.s_2;
import Sc.x_2;

public final class DiskCacheHolder implements Cache {
    public final DiskCache cache;
    public final Sc.l_2 fileSystem;

    public DiskCacheHolder(long maxSize, x_2 directory, s_2 fileSystem, uc.d_2 dispatcher) {
        this.fileSystem = fileSystem;
        // The cache is built on the same file system this holder keeps.
        this.cache = new DiskCache(fileSystem, directory, dispatcher, maxSize);
    }
}
