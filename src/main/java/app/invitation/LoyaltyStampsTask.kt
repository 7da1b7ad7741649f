package app.invitation

import kotlinx.coroutines.CoroutineScope

/** Keeps the user's stamp card, as the collect left it, on this device. */
class LoyaltyStampsTask(private val viewModel: HomeFeedViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.userPreferences.saveUser(viewModel.userPreferences.currentUser())
    }
}
