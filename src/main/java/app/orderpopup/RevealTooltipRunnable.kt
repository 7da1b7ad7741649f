package app.orderpopup

import android.view.View
import databinding.MainViewBinding
import kotlin.jvm.internal.Ref
import prefs.PrefsHelper
import settings.AppSettings

/**
 * Shows the banner that bind hid and, when showTooltip set the tooltip up, fades the tooltip in
 * with its texts dropping back into place. The order-amount variant is shown once per user.
 */
class RevealTooltipRunnable(
    private val binding: MainViewBinding,
    fromDetails: Boolean,
    private val showWithOrderAmount: Ref.BooleanRef,
    private val banner: ActiveOrderBanner,
) : Runnable {
    override fun run() {
        binding.alertBanner.visibility = View.VISIBLE
        val tooltip = binding.tooltip
        // Hidden by showTooltip: nothing to reveal.
        if (tooltip.root.visibility != View.VISIBLE) return
        binding.tooltipContainer.visibility = View.VISIBLE
        tooltip.root.animate().alpha(1f).setDuration(300).start()
        tooltip.tooltipScrollView.animate().translationY(0f).setDuration(300).start()
        tooltip.closeHint.animate().translationY(0f).setDuration(300).start()
        if (showWithOrderAmount.element) {
            PrefsHelper.setUserBoolean(AppSettings.currentUserId, "_orderToolTipHasBeenSeen", true, AppSettings.usersettings)
        }
        // Either variant is shown once per banner.
        banner.markSeen()
    }
}
