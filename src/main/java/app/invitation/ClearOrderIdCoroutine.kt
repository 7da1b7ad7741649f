/*
 * Drops the stored order id and reports through orderIdFlow that none remains.
 */
package app.invitation

suspend fun clearOrderId(viewModel: HomeFeedViewModel) {
    viewModel.orderId = null
    viewModel.orderIdFlow.emit(false)
}
