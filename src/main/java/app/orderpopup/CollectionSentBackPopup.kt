/*
 * Holds the show/seen state for the collection-sent-back popup and carries its brief order and a
 * tracking function. shouldShow stays true until markSeen, and bind does nothing.
 */
package app.orderpopup

import databinding.MainViewBinding
import tracking.TrackEventFunction
import com.app.tgtg.model.remote.brief.BriefOrder
import android.widget.PopupWindow

class CollectionSentBackPopup(
    val briefOrder: BriefOrder,
    val trackEvent: TrackEventFunction
) : OrderPopupState() {
    override val type = ApplicationComponentHolder.CollectionSentBack
    override val isPersistent = false

    private var visible: Boolean = true

    override fun shouldShow() = visible
    override fun markSeen() { visible = false }

    override fun bind(mainViewBinding: MainViewBinding) { }
    /**
     * Acts only once popup has been assigned and is showing; otherwise it does nothing.
     */
    override fun dismiss(mainViewBinding: MainViewBinding) {
        popup?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    var popup: PopupWindow? = null
}
