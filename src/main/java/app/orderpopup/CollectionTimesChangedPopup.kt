/*
 * Holds the show/seen state for the collection-times-changed popup, which carries no order data;
 * shouldShow stays true until markSeen.
 */
package app.orderpopup

import databinding.MainViewBinding
import android.widget.PopupWindow

class CollectionTimesChangedPopup : OrderPopupState() {
    override val type = ApplicationComponentHolder.CollectionTimesChanged
    override val isPersistent = false

    private var visible: Boolean = true

    override fun shouldShow() = visible
    override fun markSeen() { visible = false }

    override fun bind(mainViewBinding: MainViewBinding) { }
    override fun dismiss(mainViewBinding: MainViewBinding) {
        popup?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    /**
     * Assigned from outside; dismiss ignores it while it is null or not showing.
     */
    var popup: PopupWindow? = null
}
