/*
 * Handles tooltip clicks for ActiveOrderBanner. showTooltip attaches it with position 0 to the
 * tooltip root and with position 1 to the close button, and either position dismisses the tooltip
 * through the owner.
 */
package app.orderpopup

import android.view.View
import databinding.MainViewBinding

class TooltipClickListener(
    private val owner: ActiveOrderBanner,
    private val binding: MainViewBinding,
    private val position: Int
) : View.OnClickListener {
    /**
     * The clicked view is not used; dismiss works on the stored binding.
     */
    override fun onClick(view: View?) {
        when (position) {
            0 -> {
                owner.dismiss(binding)
            }
            else -> {
                owner.dismiss(binding)
            }
        }
    }
}
