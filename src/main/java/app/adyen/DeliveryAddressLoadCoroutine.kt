/*
 * Loads delivery address info for the current item and publishes it to deliveryAddressInfo, or
 * passes the error to the error handler; isLoading is cleared after either outcome.
 */
package app.adyen

internal class DeliveryAddressLoadCoroutine(
    private val viewModel: OnboardingViewModel,
) {
    suspend operator fun invoke() {
        viewModel.isLoading.emit(true)

        // The item id may be null when there is no current item or it has no information, and it
        // is passed on as is.
        val deliveryAddressInfoResult =
            viewModel.repository.fetchDeliveryAddressInfo(viewModel.currentItem()?.information?.itemId)
        deliveryAddressInfoResult.onSuccess { response ->
            viewModel.deliveryAddressInfo.emit(response)
            viewModel.isLoading.emit(false)
        }
        deliveryAddressInfoResult.onFailure { error ->
            viewModel.errorHandler().handle(error)
            viewModel.isLoading.emit(false)
        }
    }
}
