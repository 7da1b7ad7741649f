package storage

/** Keeps [value] in the app links store under [kind]. */
class AppLinksTask(private val store: SqlStore, private val value: String, private val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() = store.put(kind, value)
}
