/*
 * Computes a disk cache size from fields set beforehand and wraps it, with the directory, file
 * system and dispatcher, in a DiskCacheHolder.
 */
package app.cache;

import android.os.StatFs;

import java.io.File;

import kotlin.ranges.RangesKt;

import kotlinx.coroutines.CoroutineDispatcher;

import okio.FileSystem;
import okio.Path;

public final class CacheBuilder {
    public Path directory;
    public FileSystem fileSystem;
    public CoroutineDispatcher dispatcher;
    public double maxSizeFraction;
    public long minSize;
    public long maxSize;

    public final DiskCacheHolder build() {
        long size;
        Path directory = this.directory;
        if (directory == null) {
            throw new IllegalStateException("directory == null".toString());
        }
        double fraction = this.maxSizeFraction;
        // Example: a fraction of 0.02 on 1,000,000 blocks of 4096 bytes gives 81,920,000, which is
        // kept if it lies between minSize and maxSize. A fraction of zero or less gives size 0.
        if (fraction > 0.0d) {
            try {
                File absoluteFile = directory.toFile();
                absoluteFile.mkdir();
                String absolutePath = absoluteFile.getAbsolutePath();
                StatFs statFs = new StatFs(absolutePath);
                // A fraction of the volume's total size, clamped to [minSize, maxSize].
                size = RangesKt.coerceIn((long) (fraction * statFs.getBlockCountLong() * statFs.getBlockSizeLong()), this.minSize, this.maxSize);
            } catch (Exception unused) {
                // Any exception while creating the directory or reading the volume stats falls
                // back to minSize.
                size = this.minSize;
            }
        } else {
            size = 0;
        }
        return new DiskCacheHolder(size, directory, this.fileSystem, this.dispatcher);
    }
}
