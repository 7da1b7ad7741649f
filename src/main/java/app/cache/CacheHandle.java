package app.cache;

import java.io.Closeable;

/** A read handle on one cache entry; closing it lets the entry be edited or removed again. */
public interface CacheHandle extends Closeable {
    @Override
    void close();
}
