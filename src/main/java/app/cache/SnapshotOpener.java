/*
 * Completes an editor's write with true and then reads the same key back from its cache. Both
 * steps run under the cache lock, so no other synchronized cache operation runs between them. A
 * null from get gives a null handle.
 */
package app.cache;

public final class SnapshotOpener {
    public final Editor source;

    public SnapshotOpener(Editor editor) {
        this.source = editor;
    }

    public final SnapshotHandle openSnapshot() {
        Editor editor = this.source;
        DiskCache diskCache = editor.cache;
        Snapshot snapshotGet;
        synchronized (diskCache) {
            editor.complete(true);
            snapshotGet = diskCache.get(editor.entry.key);
        }
        return snapshotGet != null ? new SnapshotHandle(snapshotGet) : null;
    }
}
