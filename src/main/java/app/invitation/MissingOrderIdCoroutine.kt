/*
 * Reports a missing order id by emitting an exception to errors.
 */
package app.invitation

public suspend fun MissingOrderIdCoroutine(viewModel: HomeFeedViewModel): Unit {
    viewModel.errors.emit(Exception("OrderId is null"))
}
