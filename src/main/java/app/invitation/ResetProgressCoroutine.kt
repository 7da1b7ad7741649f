/*
 * Clears the progress state by emitting false to progressFlow.
 */
package app.invitation

suspend fun resetProgress(viewModel: HomeFeedViewModel) {
    viewModel.progressFlow.emit(false)
}
