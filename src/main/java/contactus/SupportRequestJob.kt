/*
 * Coroutine job that confirms one support request through the API and reports the outcome to
 * SupportViewModel.
 */
package contactus

import app.di.apiService
import support.SupportViewModel

/** Confirms the support request the user filled in. */
class SupportRequestJob(private val viewModel: SupportViewModel, private val supportRequestId: String, completion: Vb.a_2?) : Xb.SuspendJob(completion) {
    override suspend fun run() {
        // confirmedRequestId changes only when the call's Result is a success.
        apiService().confirmSupportRequest(supportRequestId).onSuccess { viewModel.confirmedRequestId.value = supportRequestId }
        // Reached after a failed Result as well, so loading ends even when confirmation fails.
        viewModel.loading.value = false
    }
}
