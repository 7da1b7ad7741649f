/*
 * Holds the show/seen state for the favorite-for-sale alert: shouldShow stays true until markSeen,
 * bind does nothing, and dismiss hides favoriteForSaleAlert's root view.
 */
package app.orderpopup

import android.view.View
import databinding.MainViewBinding

class FavoriteForSaleBanner : OrderPopupState() {
    override val type = ApplicationComponentHolder.FavoriteForSale
    override val isPersistent = false

    private var visible: Boolean = true

    override fun shouldShow() = visible
    override fun markSeen() { visible = false }

    override fun bind(mainViewBinding: MainViewBinding) { }
    override fun dismiss(mainViewBinding: MainViewBinding) {
        mainViewBinding.favoriteForSaleAlert.root.visibility = View.GONE
    }
}
