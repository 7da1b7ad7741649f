/*
 * Binds the alert_banner layout to typed fields for its store icons, titles, message and
 * order-count texts, plus a nested FlashSaleIconBinding. alert_banner is a <merge>, so its
 * children are inflated straight into a parent that the caller supplies. The constructor is
 * private, so inflate is the only way to build one.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.app.tgtg.R

// View binding for alert_banner (a <merge> into its view), written as the view binding generator would.
class AlertBannerBinding private constructor(
    val root: ViewGroup,
    val storeIconTop: ImageView,
    val storeIconBottom: ImageView,
    val flashSaleIcon: FlashSaleIconBinding,
    val alertTitleTop: TextView,
    val alertTitle: TextView,
    val flashSaleTitle: TextView,
    val alertMessage: TextView,
    val moreOrders: TextView,
    val showMoreOrders: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): AlertBannerBinding {
            // A merge layout must be inflated into a non-null parent and attaches its children
            // directly to it. For that reason parent becomes root, and every lookup below searches
            // parent, so an id that also appears elsewhere in parent could match that other view
            // first.
            inflater.inflate(R.layout.alert_banner, parent)
            return AlertBannerBinding(
                parent,
                parent.findViewById(R.id.storeIconTop),
                parent.findViewById(R.id.storeIconBottom),
                FlashSaleIconBinding.bind(parent.findViewById(R.id.flashSaleIcon)),
                parent.findViewById(R.id.alertTitleTop),
                parent.findViewById(R.id.alertTitle),
                parent.findViewById(R.id.flashSaleTitle),
                parent.findViewById(R.id.alertMessage),
                parent.findViewById(R.id.moreOrders),
                parent.findViewById(R.id.showMoreOrders),
            )
        }
    }
}
