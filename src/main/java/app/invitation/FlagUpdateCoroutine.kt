/*
 * Writes flag into the logManager preferences through a DataStore edit.
 */
package app.invitation

import androidx.datastore.preferences.core.edit

public suspend fun FlagUpdateCoroutine(
    viewModel: HomeFeedViewModel,
    flag: Boolean,
): Any =
    viewModel.logManager.edit(PaymentRepository(flag))
