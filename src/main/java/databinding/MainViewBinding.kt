/*
 * Inflates main_view with no parent and binds its views. Two parts become nested bindings: the
 * included tooltip is bound through OrderTooltipBinding, and the favourite-for-sale alert's
 * TextView is wrapped directly.
 */
package databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.app.tgtg.R
import com.app.tgtg.customview.AlertBannerView

// View binding for main_view, written as the view binding generator would.
class MainViewBinding private constructor(
    val root: FrameLayout,
    val fragmentMain: FrameLayout,
    val alertBanner: AlertBannerView,
    val tooltipContainer: FrameLayout,
    val tooltip: OrderTooltipBinding,
    val favoriteForSaleAlert: FavoriteForSaleAlertBinding,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MainViewBinding {
            // With a null parent the root gets no container layout params, and the caller must
            // attach it itself.
            val root = inflater.inflate(R.layout.main_view, null, false) as FrameLayout
            // The tooltip view found here must be a LinearLayout, because OrderTooltipBinding.bind
            // casts it.
            return MainViewBinding(
                root,
                root.findViewById(R.id.fragmentMain),
                root.findViewById(R.id.alertBanner),
                root.findViewById(R.id.tooltipContainer),
                OrderTooltipBinding.bind(root.findViewById(R.id.tooltip)),
                FavoriteForSaleAlertBinding(root.findViewById(R.id.favoriteForSaleAlert)),
            )
        }
    }
}
