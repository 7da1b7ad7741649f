/*
 * Clears the entity-not-found flag by emitting false to it.
 */
package app.invitation

suspend fun resetError(viewModel: HomeFeedViewModel) {
    viewModel.entityNotFound.emit(false)
}
