/*
 * Tests how CacheBuilder sizes the disk cache from the volume its directory lives on, with
 * Robolectric's ShadowStatFs reporting block counts, and that building without a directory fails.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;

import kotlinx.coroutines.Dispatchers;

import okio.FileSystem;
import okio.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class CacheBuilderTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds with a 10,000 byte floor and a 100,000,000 byte ceiling, checks the cache uses the
     * given directory and returns its maxSize.
     */
    private long sizeFor(File dir, double fraction) {
        CacheBuilder builder = new CacheBuilder();
        builder.directory = Path.get(dir);
        builder.fileSystem = FileSystem.SYSTEM;
        builder.dispatcher = Dispatchers.getIO();
        builder.maxSizeFraction = fraction;
        builder.minSize = 10_000;
        builder.maxSize = 100_000_000;
        DiskCacheHolder holder = builder.build();
        assertEquals(dir.getPath(), holder.cache.directory.toFile().getPath());
        return holder.cache.maxSize;
    }

    @Test
    public void buildSizesTheCacheFromItsVolume() throws Exception {
        File small = tmp.newFolder("small");
        File large = tmp.newFolder("large");
        ShadowStatFs.registerStats(small, 1000, 1000, 1000);
        ShadowStatFs.registerStats(large, 1_000_000, 1_000_000, 1_000_000);
        // 1000 blocks at 0.5 gives half of 1000 blocks of BLOCK_SIZE bytes, which lies between
        // floor and ceiling.
        assertEquals((long) (0.5 * 1000 * ShadowStatFs.BLOCK_SIZE), sizeFor(small, 0.5));
        // 1,000,000 blocks at 0.5 exceeds the ceiling, so the size is held at 100,000,000.
        assertEquals(100_000_000, sizeFor(large, 0.5));
        // A volume reporting no blocks gives minSize; a fraction of 0 skips the volume.
        assertEquals(10_000, sizeFor(tmp.newFolder("unknown"), 0.5));
        // The result 0 is below minSize, so the floor does not apply when the fraction is 0.
        assertEquals(0, sizeFor(small, 0));
    }

    @Test
    public void buildWithoutDirectoryThrows() {
        CacheBuilder builder = new CacheBuilder();
        IllegalStateException e = assertThrows(IllegalStateException.class, builder::build);
        assertEquals("directory == null", e.getMessage());
    }
}
