package app.orderpopup

import android.view.View
import databinding.MainViewBinding

/** Kind 0 shows the alert banner that bind hid, once showAlert has filled it in. */
class BannerRunnable(private val kind: Int, private val binding: MainViewBinding) : Runnable {
    override fun run() {
        if (kind == 0) binding.alertBanner.visibility = View.VISIBLE
    }
}
