/*
 * Marks loading and fetches item details for the current item, quantity and option, returning the
 * repository result untyped.
 */
package app.adyen

internal class ItemFetchCoroutine(
    private val viewModel: OnboardingViewModel,
) {
    suspend operator fun invoke(): Any? {
        viewModel.isLoading.emit(true)

        // currentItem() must be non-null, or the `!!` throws before any request.
        return viewModel.repository.fetchItemDetails(
            viewModel.currentItem()!!.information.itemId,
            viewModel.quantity,
            viewModel.option
        )
    }
}
