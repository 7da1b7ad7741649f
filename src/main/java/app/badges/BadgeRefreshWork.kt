package app.badges

import badges.BadgesViewModel

/** Loads the user's badges into the view model for the store id the screen now shows. */
class BadgeRefreshWork(private val viewModel: BadgesViewModel, private val storeId: Int, completion: Vb.a_2?) : Xb.SuspendJob(completion) {
    override suspend fun run() {
        // Kept at once, so the same id asked for again while this loads starts no second load.
        viewModel.storeId = storeId
        viewModel.networkClient.getUserBadges().onSuccess { viewModel.badges.value = it.badges }
    }
}
