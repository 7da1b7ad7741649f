/*
 * Holds the show/seen state for the single collection-time-changed popup along with its brief
 * order; shouldShow stays true until markSeen, and bind does nothing.
 */
package app.orderpopup

import databinding.MainViewBinding
import com.app.tgtg.model.remote.brief.BriefOrder
import android.widget.PopupWindow

class CollectionTimeChangedPopup(val briefOrder: BriefOrder) : OrderPopupState() {
    override val type = ApplicationComponentHolder.CollectionTimeChangedSingle
    override val isPersistent = false

    private var visible: Boolean = true

    override fun shouldShow() = visible
    override fun markSeen() { visible = false }

    override fun bind(mainViewBinding: MainViewBinding) { }
    /**
     * Dismisses only an assigned popup that is currently showing.
     */
    override fun dismiss(mainViewBinding: MainViewBinding) {
        popup?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    var popup: PopupWindow? = null
}
