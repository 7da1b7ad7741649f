package vouchers

import androidx.lifecycle.ViewModel
import app.di.apiService
import com.app.tgtg.model.remote.voucher.BasicVoucher
import kotlinx.coroutines.flow.MutableStateFlow

/** The vouchers screen's lists; null until loaded. */
class VoucherViewModel : ViewModel() {
    val expiredVouchers = MutableStateFlow<List<BasicVoucher>?>(null)
}

/** Loads the expired vouchers: the used list holds them beside the redeemed ones. */
class ExpiredVouchersJob(private val viewModel: VoucherViewModel, completion: Vb.a_2?) : Xb.SuspendJob(completion) {
    override suspend fun run() {
        apiService().getUsedVouchers().onSuccess { list -> viewModel.expiredVouchers.value = list.vouchers.filter { it.state == "EXPIRED" } }
    }
}
