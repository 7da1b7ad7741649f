package db

import storage.SqlStore

/** Keeps [value] in [store] under [kind]. */
class StoreTask(private val kind: Int, private val store: SqlStore, private val value: String) : suspend () -> Unit {
    override suspend fun invoke() = store.put(kind, value)
}
