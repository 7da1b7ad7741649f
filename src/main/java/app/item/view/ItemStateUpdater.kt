/*
 * Switches a collect card between its active and inactive looks. setInactive sets the status
 * colours, the timer or the out-of-time views, and the overlay, then calls setFlashVisible to
 * match. Both branches set the same views, so the card can be toggled back and forth.
 */
package app.item.view

import android.view.View
import androidx.core.content.ContextCompat
import com.app.tgtg.R
import databinding.CollectItemBinding

class ItemStateUpdater(
    val itemBinding: CollectItemBinding,
    val itemChangedCallback: TooltipOrigin,
) {
    /**
     * The two disabled-flash icons always share one visibility.
     */
    fun setFlashVisible(visible: Boolean) {
        itemBinding.flashIcons.ivFlashDisabled.visibility = if (visible) View.VISIBLE else View.GONE
        itemBinding.flashIcons.ivFlashSalesRimDisabled.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Inactive shows grey status colours, the out-of-time text, the overlay and the disabled flash
     * icons, and hides the timer. Active reverses each of these. The space stays hidden in both
     * states.
     */
    fun setInactive(inactive: Boolean) {
        with(itemBinding) {
            if (inactive) {
                space.visibility = View.GONE
                statusBackground.setBackgroundColor(ContextCompat.getColor(root.context, R.color.color_D8D7D6))
                statusLabel.setTextColor(ContextCompat.getColor(/* context = */ root.context, /* id = */ R.color.color_D8D7D6))
                collectWithinTitle.visibility = View.GONE
                collectTimer.visibility = View.GONE
                outOfTime.visibility = View.VISIBLE
                inactiveOverlay.visibility = View.VISIBLE

                setFlashVisible(true)
            } else {
                space.visibility = View.GONE
                statusBackground.setBackgroundColor(ContextCompat.getColor(root.context, R.color.color_green_transparent_fill))
                statusLabel.setTextColor(ContextCompat.getColor(/* context = */ root.context, /* id = */ R.color.color_green_transparent_fill))
                collectWithinTitle.visibility = View.VISIBLE
                collectTimer.visibility = View.VISIBLE
                outOfTime.visibility = View.GONE
                inactiveOverlay.visibility = View.GONE

                setFlashVisible(false)
            }
        }
    }
}
