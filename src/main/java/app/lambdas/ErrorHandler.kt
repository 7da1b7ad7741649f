package app.lambdas

import app.cache.DiskCache
import java.io.IOException

/** Records a failed journal write on the cache, which then refuses edits until the journal is rebuilt. */
class ErrorHandler(private val cache: DiskCache) : (IOException) -> Unit {
    override fun invoke(e: IOException) {
        cache.hasJournalErrors = true
    }
}
