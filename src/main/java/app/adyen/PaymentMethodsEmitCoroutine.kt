/*
 * Picks one payment method to emit as selectedPaymentMethod and marks the method as initialized.
 * The first entry of items wins. If items is empty, the order is the first alternative, then
 * primary, then defaultMethod when preferDefault is set, then fallbackMethod.
 */
package app.adyen

import com.app.tgtg.model.remote.payment.PaymentMethods

internal class PaymentMethodsEmitCoroutine(
    private val items: List<PaymentMethods>,
    private val viewModel: OnboardingViewModel,
    private val alternatives: List<PaymentMethods>,
    private val primary: PaymentMethods?,
    private val preferDefault: Boolean,
    private val defaultMethod: PaymentMethods?,
    private val fallbackMethod: PaymentMethods?,
) {
    suspend operator fun invoke() {
        when {
            items.isEmpty() -> {
                // When no branch matches, nothing is emitted and isPaymentMethodInitialized keeps
                // its previous value.
                when {
                    alternatives.isNotEmpty() -> {
                        viewModel.selectedPaymentMethod.emit(alternatives[0])
                        viewModel.isPaymentMethodInitialized = true
                    }
                    primary != null -> {
                        viewModel.selectedPaymentMethod.emit(primary)
                        viewModel.isPaymentMethodInitialized = true
                    }
                    // This branch emits defaultMethod even if it is null. For example, with items
                    // and alternatives empty, primary null and preferDefault true, null is emitted
                    // and the flag still becomes true.
                    preferDefault -> {
                        viewModel.selectedPaymentMethod.emit(defaultMethod)
                        viewModel.isPaymentMethodInitialized = true
                    }
                    fallbackMethod != null -> {
                        viewModel.selectedPaymentMethod.emit(fallbackMethod)
                        viewModel.isPaymentMethodInitialized = true
                    }
                }
            }
            else -> {
                viewModel.selectedPaymentMethod.emit(items[0])
                viewModel.isPaymentMethodInitialized = true
            }
        }
    }
}
