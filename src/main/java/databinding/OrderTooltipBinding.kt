/*
 * Binds an order_tooltip view that is already inflated, such as the one MainViewBinding finds
 * under R.id.tooltip. It exposes the tooltip's scroll view, icons, texts and close button as
 * fields, and bind is its only entry point.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.app.tgtg.R

// View binding for order_tooltip, written as the view binding generator would.
class OrderTooltipBinding private constructor(
    val root: LinearLayout,
    val tooltipScrollView: ScrollView,
    val ivTopIcon: ImageView,
    val tvTopText: TextView,
    val tooltipTitle: TextView,
    val tooltipText: TextView,
    val ivBottomIcon: ImageView,
    val collectionTips: TextView,
    val howToCollectIcon: ImageView,
    val closeHint: TextView,
    val tooltipClose: ImageView,
) {
    companion object {
        /**
         * This lets Java call OrderTooltipBinding.bind(view) directly. The root must be a
         * LinearLayout, or the cast throws ClassCastException.
         */
        @JvmStatic
        fun bind(root: View) = OrderTooltipBinding(
            root as LinearLayout,
            root.findViewById(R.id.tooltipScrollView),
            root.findViewById(R.id.ivTopIcon),
            root.findViewById(R.id.tvTopText),
            root.findViewById(R.id.tooltipTitle),
            root.findViewById(R.id.tooltipText),
            root.findViewById(R.id.ivBottomIcon),
            root.findViewById(R.id.collectionTips),
            root.findViewById(R.id.howToCollectIcon),
            root.findViewById(R.id.closeHint),
            root.findViewById(R.id.tooltipClose),
        )
    }
}
