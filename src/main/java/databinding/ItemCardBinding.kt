/*
 * Inflates the item_card layout and keeps each of its views as a field, so an item card is filled
 * through one object. The constructor is private, so inflate is the only way to build one. It
 * inflates the root once and then looks up every child by id under it. The lookups are passed in
 * the same order as the constructor's parameters, which is how each view reaches its field.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.customview.FavoriteIconView
import com.app.tgtg.customview.TagsView

// View binding for item_card, written as the view binding generator would.
class ItemCardBinding private constructor(
    val root: LinearLayout,
    val ivItemBackground: ImageView,
    val ivStoreCoverImage: ImageView,
    val ivStoreLogo: ImageView,
    val favIcon: FavoriteIconView,
    val cvTags: TagsView,
    val tvDiscountPercentage: TextView,
    val dynamicPricingImageView: ImageView,
    val tvStoreName: TextView,
    val tvPickupInfo: TextView,
    val tvPickupInterval: TextView,
    val ratingIcon: ImageView,
    val itemRating: TextView,
    val space: View,
    val distanceSeparator: View,
    val distance: TextView,
    val tvOriginalPrice: TextView,
    val tvPrice: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemCardBinding {
            // Passing parent with false still lets the inflater build LayoutParams that suit the
            // parent, without adding the view. The cast requires the layout's root to be a
            // LinearLayout.
            val root = inflater.inflate(R.layout.item_card, parent, false) as LinearLayout
            // The card is attached by hand, so the binding's root is always the card itself, never
            // the parent. With a null parent, nothing is attached even when attachToParent is
            // true.
            if (attachToParent) parent?.addView(root)
            // Every id listed must exist under the card's root. A layout change that drops one of
            // them breaks this binding.
            return ItemCardBinding(
                root,
                root.findViewById(R.id.ivItemBackground),
                root.findViewById(R.id.ivStoreCoverImage),
                root.findViewById(R.id.ivStoreLogo),
                root.findViewById(R.id.favIcon),
                root.findViewById(R.id.cvTags),
                root.findViewById(R.id.tvDiscountPercentage),
                root.findViewById(R.id.dynamicPricingImageView),
                root.findViewById(R.id.tvStoreName),
                root.findViewById(R.id.tvPickupInfo),
                root.findViewById(R.id.tvPickupInterval),
                root.findViewById(R.id.ratingIcon),
                root.findViewById(R.id.itemRating),
                root.findViewById(R.id.space),
                root.findViewById(R.id.distanceSeparator),
                root.findViewById(R.id.distance),
                root.findViewById(R.id.tvOriginalPrice),
                root.findViewById(R.id.tvPrice),
            )
        }
    }
}
