/*
 * Hands briefOrder to InboxFragment.execute as a SettingsStoreTask bound to the view model's
 * settings store database.
 */
package app.invitation

import com.app.tgtg.model.remote.brief.BriefOrder
import database.InboxFragment
import storage.SettingsStoreTask

public suspend fun BriefOrderCoroutine(
    viewModel: HomeFeedViewModel,
    briefOrder: BriefOrder,
): Unit {
    InboxFragment.execute(
        viewModel.settingsStore.db,
        SettingsStoreTask(viewModel.settingsStore, briefOrder, 0)
    )
}
