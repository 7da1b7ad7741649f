/*
 * Clears the refreshing state by emitting false to it.
 */
package app.invitation

suspend fun resetLoading(viewModel: HomeFeedViewModel) {
    viewModel.refreshing.emit(false)
}
