package storage

import com.app.tgtg.model.remote.brief.BriefOrder
import kotlinx.serialization.json.Json

/** Keeps [briefOrder] in the settings store under [kind]. */
class SettingsStoreTask(private val store: SqlStore, private val briefOrder: BriefOrder, private val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() = store.put(kind, Json.encodeToString(briefOrder))
}
