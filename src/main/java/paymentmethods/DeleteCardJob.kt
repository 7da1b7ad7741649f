package paymentmethods

import androidx.lifecycle.ViewModel
import app.di.apiService
import com.app.tgtg.model.remote.payment.SavedPaymentMethod
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest
import kotlinx.coroutines.flow.MutableStateFlow

/** The user's saved cards. */
class PaymentOptionsViewModel : ViewModel() {
    val savedMethods = MutableStateFlow<List<SavedPaymentMethod>>(emptyList())
}

/** Deletes the saved card; the list drops it once the backend has. */
class DeleteCardJob(
    private val viewModel: PaymentOptionsViewModel,
    private val request: DeleteCardRequest,
    private val method: SavedPaymentMethod,
    completion: Vb.a_2?,
) : Xb.SuspendJob(completion) {
    override suspend fun run() {
        apiService().deleteSavedPaymentMethod(request).onSuccess { viewModel.savedMethods.value -= method }
    }
}
