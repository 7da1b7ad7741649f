/*
 * Holds the show/seen state for the confirm-email popup and carries emailVerified; shouldShow
 * stays true until markSeen.
 */
package app.orderpopup

import databinding.MainViewBinding
import android.widget.PopupWindow

class ConfirmEmailPopup(val emailVerified: Boolean) : OrderPopupState() {
    override val type = ApplicationComponentHolder.ConfirmEmail
    override val isPersistent = false

    private var visible: Boolean = true

    override fun shouldShow() = visible
    override fun markSeen() { visible = false }

    override fun bind(mainViewBinding: MainViewBinding) { }
    /**
     * Dismisses only an assigned popup that is currently showing; otherwise it does nothing.
     */
    override fun dismiss(mainViewBinding: MainViewBinding) {
        popup?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    var popup: PopupWindow? = null
}
