package app.cache

/**
 * One edit of an entry: the writer writes the entry's dirty files, then complete(true) makes them
 * its clean files, or complete(false) drops them.
 */
class Editor(@JvmField val cache: DiskCache, @JvmField val entry: DiskCacheEntry) {
    fun complete(success: Boolean) = synchronized(cache) {
        // An editor that was already completed, or whose entry was dropped, has nothing to do.
        if (entry.currentEditor !== this) return
        val files = cache.fileSystem
        for (i in 0 until 2) {
            val dirty = entry.dirtyFiles[i]
            val clean = entry.cleanFiles[i]
            if (success && !entry.writable) {
                // A file the writer left out keeps its old value, or is made empty, so the entry is whole.
                if (files.exists(dirty)) {
                    files.atomicMove(dirty, clean)
                } else if (!files.exists(clean)) {
                    files.sink(clean, false).close()
                }
                val length = files.metadata(clean).size ?: 0L
                cache.size += length - entry.lengths[i]
                entry.lengths[i] = length
            } else {
                files.delete(dirty, false)
            }
        }
        entry.currentEditor = null
        // Removed while edited: finish the removal now that no editor holds it.
        if (entry.writable) {
            cache.removeEntry(entry)
            return
        }
        cache.operationCount++
        val journal = cache.journalWriter!!
        if (success || entry.readable) {
            entry.readable = true
            journal.writeUtf8("CLEAN ${entry.key} ${entry.lengths[0]} ${entry.lengths[1]}\n")
        } else {
            cache.lruEntries.remove(entry.key)
            journal.writeUtf8("REMOVE ${entry.key}\n")
        }
        journal.flush()
        if (cache.size > cache.maxSize || cache.operationCount >= DiskCache.REBUILD_OPERATIONS) cache.launchCleanup()
    }
}
