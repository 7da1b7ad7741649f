package checkout

import app.di.apiService
import com.app.tgtg.model.remote.user.requests.UpdateUserAddressRequest
import com.app.tgtg.model.remote.user.requests.UserAddress

/** Saves the delivery address; the screen has already gone back, so the answer shows nowhere. */
class SaveAddressJob(@Suppress("unused") private val viewModel: CheckoutViewModel, private val address: UserAddress, completion: Vb.a_2?) : Xb.SuspendJob(completion) {
    override suspend fun run() {
        apiService().updateDeliveryAddress(UpdateUserAddressRequest(address))
    }
}
