package app.cache

import app.lambdas.ErrorHandler
import java.io.EOFException
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import okio.BufferedSink
import okio.FileSystem
import okio.Path
import okio.buffer

/**
 * LRU cache of entries of two value files each, in one directory. A journal records every edit
 * (DIRTY, then CLEAN or REMOVE) and read (READ), so a cache opened again finds its entries; it is
 * rewritten from the entries once enough operations have built up.
 */
class DiskCache(files: FileSystem, directory: Path, dispatcher: CoroutineDispatcher, @JvmField val maxSize: Long) {
    // Checks and moves the cache's files.
    @JvmField val fileSystem: FileSystem = files

    // The cache directory: entries name their files below it with directory.resolve(name).
    @JvmField val directory: Path = directory

    private val journalFile = directory / JOURNAL
    private val journalFileTmp = directory / "$JOURNAL.tmp"
    private val journalFileBackup = directory / "$JOURNAL.bkp"

    // Access order: the first entry is the least recently used.
    internal val lruEntries = LinkedHashMap<String, DiskCacheEntry>(0, 0.75f, true)

    // One cleanup at a time, on the cache's dispatcher.
    private val cleanupScope = object : nc.D_2 {
        override val coroutineContext = SupervisorJob() + dispatcher.limitedParallelism(1)
    }

    internal var size = 0L
    @JvmField var operationCount = 0
    @JvmField var journalWriter: BufferedSink? = null
    @JvmField var initialized = false
    @JvmField var closed = false
    @JvmField var hasJournalErrors = false
    @JvmField var hasIoError = false
    @JvmField var hasRebuildError = false

    @Synchronized
    private fun initialize() {
        if (initialized) return
        fileSystem.createDirectories(directory)
        fileSystem.delete(journalFileTmp, false)
        // A backup is left only by a rebuild that stopped before its new journal took the name.
        if (fileSystem.exists(journalFileBackup)) {
            if (fileSystem.exists(journalFile)) {
                fileSystem.delete(journalFileBackup, false)
            } else {
                fileSystem.atomicMove(journalFileBackup, journalFile)
            }
        }
        if (fileSystem.exists(journalFile)) {
            try {
                readJournal()
                initialized = true
                return
            } catch (e: IOException) {
                // A damaged journal: start again empty.
                fileSystem.list(directory).forEach { fileSystem.delete(it, false) }
                lruEntries.clear()
                size = 0
            }
        }
        rebuildJournal()
        initialized = true
    }

    private fun readJournal() {
        fileSystem.source(journalFile).buffer().use { source ->
            val header = List(5) { source.readUtf8LineStrict() }
            if (header != listOf(MAGIC, VERSION, "1", "2", "")) throw IOException("unexpected journal header: $header")
            var lines = 0
            while (true) {
                val line = try {
                    source.readUtf8LineStrict()
                } catch (e: EOFException) {
                    break
                }
                readJournalLine(line)
                lines++
            }
            operationCount = lines - lruEntries.size
            // An edit never completed leaves its files behind: drop them with the entry.
            for (entry in lruEntries.values.toList()) {
                if (entry.currentEditor == null) {
                    size += entry.lengths.sum()
                } else {
                    entry.currentEditor = null
                    for (i in 0 until 2) {
                        fileSystem.delete(entry.cleanFiles[i], false)
                        fileSystem.delete(entry.dirtyFiles[i], false)
                    }
                    lruEntries.remove(entry.key)
                }
            }
            // A torn last line can't be appended to: write the journal afresh.
            if (!source.exhausted()) rebuildJournal() else journalWriter = newJournalWriter()
        }
    }

    private fun readJournalLine(line: String) {
        val parts = line.split(' ')
        val key = parts.getOrNull(1) ?: throw IOException("unexpected journal line: $line")
        if (parts[0] == REMOVE && parts.size == 2) {
            lruEntries.remove(key)
            return
        }
        // Looking the entry up also moves it to the most recently used end.
        val entry = lruEntries.getOrPut(key) { DiskCacheEntry(this, key) }
        when {
            parts[0] == CLEAN && parts.size == 4 -> {
                entry.readable = true
                entry.currentEditor = null
                entry.lengths[0] = parts[2].toLong()
                entry.lengths[1] = parts[3].toLong()
            }
            parts[0] == DIRTY && parts.size == 2 -> entry.currentEditor = Editor(this, entry)
            parts[0] == READ && parts.size == 2 -> Unit
            else -> throw IOException("unexpected journal line: $line")
        }
    }

    private fun newJournalWriter(): BufferedSink =
        FaultHidingSink(fileSystem.appendingSink(journalFile, false), ErrorHandler(this)).buffer()

    /** Writes the journal afresh from the entries, replacing the old one only once it is complete. */
    @Synchronized
    @Throws(IOException::class)
    fun rebuildJournal() {
        journalWriter?.close()
        fileSystem.sink(journalFileTmp, false).buffer().use { writer ->
            writer.writeUtf8("$MAGIC\n$VERSION\n1\n2\n\n")
            for (entry in lruEntries.values) {
                if (entry.currentEditor != null) {
                    writer.writeUtf8("$DIRTY ${entry.key}\n")
                } else {
                    writer.writeUtf8("$CLEAN ${entry.key} ${entry.lengths[0]} ${entry.lengths[1]}\n")
                }
            }
        }
        if (fileSystem.exists(journalFile)) {
            fileSystem.atomicMove(journalFile, journalFileBackup)
            fileSystem.atomicMove(journalFileTmp, journalFile)
            fileSystem.delete(journalFileBackup, false)
        } else {
            fileSystem.atomicMove(journalFileTmp, journalFile)
        }
        journalWriter = newJournalWriter()
        operationCount = 0
        hasJournalErrors = false
        hasRebuildError = false
    }

    /** The entry's snapshot, or null when there is none to read; the caller closes it. */
    @Synchronized
    fun get(key: String): Snapshot? {
        checkUsable(key)
        val snapshot = lruEntries[key]?.snapshot() ?: return null
        operationCount++
        journalWriter!!.writeUtf8("$READ $key\n")
        if (operationCount >= REBUILD_OPERATIONS) launchCleanup()
        return snapshot
    }

    /** An editor for the key, or null while it is edited or read, or the cache can't record edits. */
    @Synchronized
    fun edit(key: String): Editor? {
        checkUsable(key)
        var entry = lruEntries[key]
        if (entry?.currentEditor != null || (entry?.successCount ?: 0) != 0) return null
        // Past a failed trim the cache would only grow; past a failed rebuild edits go unrecorded.
        if (hasIoError || hasRebuildError) {
            launchCleanup()
            return null
        }
        // Recorded before any file is written, so a crash leaves no files the journal doesn't name.
        journalWriter!!.writeUtf8("$DIRTY $key\n").flush()
        if (hasJournalErrors) return null
        if (entry == null) {
            entry = DiskCacheEntry(this, key)
            lruEntries[key] = entry
        }
        return Editor(this, entry).also { entry.currentEditor = it }
    }

    /** Deletes the entry's files; one still read or edited is only marked, for its last user to remove. */
    @Synchronized
    fun removeEntry(entry: DiskCacheEntry) {
        if (entry.successCount > 0 || entry.currentEditor != null) {
            // Marked DIRTY so that after a crash the entry is not read again.
            if (!entry.writable) journalWriter?.run { writeUtf8("$DIRTY ${entry.key}\n").flush() }
            entry.writable = true
            return
        }
        for (i in 0 until 2) {
            fileSystem.delete(entry.cleanFiles[i], false)
            size -= entry.lengths[i]
            entry.lengths[i] = 0
        }
        operationCount++
        journalWriter?.writeUtf8("$REMOVE ${entry.key}\n")
        lruEntries.remove(entry.key)
        if (operationCount >= REBUILD_OPERATIONS) launchCleanup()
    }

    /** Removes least recently used entries until the cache fits in maxSize. */
    @Synchronized
    @Throws(IOException::class)
    fun trimToSize() {
        while (size > maxSize) {
            val oldest = lruEntries.values.firstOrNull { !it.writable } ?: return
            removeEntry(oldest)
        }
        hasIoError = false
    }

    @Synchronized
    fun close() {
        if (closed) return
        closed = true
        journalWriter?.close()
        journalWriter = null
    }

    internal fun launchCleanup() {
        G7.o_2.s(cleanupScope, null, null, CleanupJob(this, null), 3)
    }

    private fun checkUsable(key: String) {
        check(!closed) { "cache is closed" }
        require(LEGAL_KEY_PATTERN.matches(key)) { "keys must match regex [a-z0-9_-]{1,120}: \"$key\"" }
        initialize()
    }

    companion object {
        @JvmField val LEGAL_KEY_PATTERN = Regex("[a-z0-9_-]{1,120}")
        internal const val REBUILD_OPERATIONS = 2000
        private const val JOURNAL = "journal"
        private const val MAGIC = "libcore.io.DiskLruCache"
        private const val VERSION = "1"
        private const val CLEAN = "CLEAN"
        private const val DIRTY = "DIRTY"
        private const val REMOVE = "REMOVE"
        private const val READ = "READ"
    }
}
