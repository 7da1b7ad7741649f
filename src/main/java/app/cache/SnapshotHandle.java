/*
 * Adapts a Snapshot to CacheHandle; closing the handle closes the snapshot.
 */
package app.cache;

public final class SnapshotHandle implements CacheHandle {
    public final Snapshot snapshot;

    public SnapshotHandle(Snapshot snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public final void close() {
        this.snapshot.close();
    }
}
