package contactus

import app.api.ApiClient
import support.SupportViewModel

/** Confirms the support request the user filled in. */
class SupportRequestJob(private val viewModel: SupportViewModel, private val supportRequestId: String, completion: Vb.a_2?) : Xb.SuspendJob(completion) {
    override suspend fun run() {
        ApiClient.create().confirmSupportRequest(supportRequestId).onSuccess { viewModel.confirmedRequestId.value = supportRequestId }
    }
}
