/*
 * Fills one item card from an Item. It loads the cover and logo images and sets the store name,
 * pickup text and colour, prices, tags, distance and rating. It also builds the card's
 * accessibility description and wires the clicks. Each view gets an explicit value or visibility
 * in every branch, so a card bound earlier keeps nothing from its previous item. A card click
 * passes this binder and the root view to itemChangedCallback. The favourite icon's click goes to
 * a LoadOrderHandler built with use case 1 and this binder.
 */
package app.item.view

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.AverageOverallRating
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState
import databinding.ItemCardBinding
import formatters.DiscountFormatter
import formatters.TimeUtils
import handlers.LoadOrderHandler
import home.HomeViewModel
import java.text.DecimalFormat
import utils.ViewUtils

class ItemBinder(
    val item: Item,
    val itemBinding: ItemCardBinding,
    val itemChangedCallback: TooltipOrigin,
    val discountFormatter: DiscountFormatter?,
) {
    fun bind() {
        val pickupInterval = item.pickupInterval
        val itemState = item.itemState
        with(item.information.coverPicture.currentUrl) {
            // The image is reset before the new URL is loaded, so the earlier picture is not shown
            // while loading.
            itemBinding.ivStoreCoverImage.apply {
                ViewUtils.resetImage(this)
                ViewUtils.loadCoverImage(this@with, this)
            }
        }
        with(item.logoPicture.currentUrl) {
            itemBinding.ivStoreLogo.apply {
                ViewUtils.resetImage(this)
                ViewUtils.loadLogoImage(this@with, this)
            }
        }

        // A blank store name hides the view instead of showing empty text.
        with(ViewUtils.isBlankText(item.store.storeNameAndBranch)) {
            itemBinding.tvStoreName.apply {
                if (this@with) {
                    visibility = View.GONE
                } else {
                    text = item.store.storeNameAndBranch
                    visibility = View.VISIBLE
                }
            }
        }

        itemBinding.tvPickupInfo.apply {
            text = ViewUtils.getItemTitle(itemBinding.root.context, item)
            visibility = View.VISIBLE
        }
        itemBinding.tvPickupInterval.apply {
            visibility = View.VISIBLE
            // The null checks come first, so the later intervalStart!! calls cannot fail. An
            // INACTIVE_TODAY item shows the no-pickup text even when both interval ends are set.
            when {
                itemState == ItemState.INACTIVE_TODAY ||
                        pickupInterval.intervalStart == null || pickupInterval.intervalEnd ==
                        null -> {
                    text = itemBinding.root.context.getString(R.string.no_pickup_interval)
                }
                // Tomorrow and the day after get their own labels with only the formatted time.
                // Any other day uses the full interval formatter.
                TimeUtils.isTomorrow(pickupInterval.intervalStart!!) -> {
                    text = itemBinding.root.context.getString(R.string.item_view_tomorrow_at).format(
                        TimeUtils.formatPickupTime(itemBinding.root.context, pickupInterval),
                    )
                }
                TimeUtils.isDayAfterTomorrow(pickupInterval.intervalStart!!) -> {
                    text = itemBinding.root.context.getString(R.string.item_view_day_after_tomorrow_at).format(
                        TimeUtils.formatPickupTime(itemBinding.root.context, pickupInterval),
                    )
                }
                else -> {
                    text = TimeUtils.formatPickupInterval(itemBinding.root.context, pickupInterval, itemState, true)
                }
            }

            // The colour depends only on whether the start is today, separately from the text
            // chosen above.
            val color = ContextCompat.getColor(
                /* context = */
                context,
                /* id = */
                if (TimeUtils.isToday(pickupInterval.intervalStart)) R.color.light_green
                else R.color.color_green_transparent_fill,
            )
            setTextColor(color)
        }
        itemBinding.tvPrice.apply {
            text = HomeViewModel.formatPrice(item.information.displayPrice, 1)
            // Unavailable items show the price in grey.
            val color = ContextCompat.getColor(
                /* context = */
                itemBinding.root.context,
                /* id = */
                if (ViewUtils.isItemAvailable(item)) R.color.color_green_transparent_fill else R.color.color_D8D7D6,
            )
            setTextColor(color)
        }
        itemBinding.favIcon.setFavorite(item.favorite, false, false)

        // A null tag list is passed on as empty, and the view is hidden unless at least one tag
        // exists.
        val tags = item.itemTags ?: emptyList()
        itemBinding.cvTags.apply {
            setTags(tags)
            visibility = if (item.itemTags?.isNotEmpty() == true) View.VISIBLE else View.GONE
        }
        // The struck-through original price appears only when displayValue exists and is non-zero.
        // A value of 0 minor units hides it.
        if (item.information.displayValue != null &&
            (item.information.displayValue!!).minorUnits != 0
        ) {
            itemBinding.tvOriginalPrice.apply {
                text = HomeViewModel.formatPrice(item.information.displayValue, 1)
                // OR keeps the other paint flags and adds the strikethrough.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                visibility = View.VISIBLE
            }
        } else {
            itemBinding.tvOriginalPrice.visibility = View.GONE
        }
        // Unavailable items dim both images to 40% opacity.
        itemBinding.ivStoreCoverImage.alpha = if (ViewUtils.isItemAvailable(item)) 1f else 0.4f
        itemBinding.ivItemBackground.alpha = if (ViewUtils.isItemAvailable(item)) 1f else 0.4f
        itemBinding.distance.apply {
            text = HomeViewModel.formatDistance(item.distance)
            // A distance of exactly 0.0 hides the distance text.
            if (item.distance == 0.0) {
                ViewUtils.setVisible(this, false)
            } else {
                ViewUtils.setVisible(this, true)
            }
        }

        val averageOverallRating: AverageOverallRating? = item.information.averageOverallRating

        val ratingIcon: ImageView = itemBinding.ratingIcon
        val ratingValue: TextView = itemBinding.itemRating
        val space: View = itemBinding.space
        val distanceSeparator: View = itemBinding.distanceSeparator

        // The separator and space show only when a rating exists and the distance is non-zero. A
        // rated item at 0.0 distance shows just the icon and value.
        if (averageOverallRating != null) {
            ViewUtils.setVisible(ratingValue, true)
            ViewUtils.setVisible(ratingIcon, true)
            ViewUtils.setVisible(distanceSeparator, true)
            ViewUtils.setVisible(space, true)
            // "#.0" always prints one decimal and drops a leading zero: 4.56 gives "4.6" and 0.5
            // gives ".5".
            ratingValue.text = DecimalFormat("#.0").format(
                averageOverallRating.rating,
            )
            if (item.distance == 0.0) {
                ViewUtils.setVisible(distanceSeparator, false)
                ViewUtils.setVisible(space, false)
            } else {
                ViewUtils.setVisible(distanceSeparator, true)
                ViewUtils.setVisible(space, true)
            }
        } else {
            ViewUtils.setVisible(ratingValue, false)
            ViewUtils.setVisible(ratingIcon, false)
            ViewUtils.setVisible(distanceSeparator, false)
            ViewUtils.setVisible(space, false)
        }

        itemBinding.favIcon.apply {
            ViewUtils.setClickListener(
                this,
                LoadOrderHandler(1, this@ItemBinder),
            )
        }

        val context = itemBinding.root.context
        // Joins store, title, tags, pickup interval, distance and both prices into one string,
        // with segments separated by "... ".
        itemBinding.root.contentDescription = item.store.storeNameAndBranch + "... " +
                ViewUtils.getItemTitle(context, item) +
                "... " +
                ViewUtils.getTagsDescription(item.itemTags) +
                TimeUtils.formatPickupInterval(context, item.pickupInterval, item.itemState, false) +
                "... " +
                HomeViewModel.formatDistance(item.distance) +
                "... " +
                String.format(
                    context.getString(R.string.five_magic_box_accessibility_price_now),
                    HomeViewModel.formatPrice(item.information.displayPrice, 1),
                ) +
                "... " +
                String.format(
                    context.getString(R.string.five_magic_box_accessibility_price_before),
                    HomeViewModel.formatPrice(item.information.displayValue, 1),
                ) +
                "... "

        itemBinding.root.setOnClickListener {
            itemChangedCallback.invoke(
                this@ItemBinder,
                itemBinding.root,
            )
        }

        // The dynamic pricing icon shows only when dynamicPriceInfo is present.
        itemBinding.dynamicPricingImageView.visibility = if (item.information.dynamicPriceInfo != null) View.VISIBLE else View.GONE
        // With no formatter, or when it returns null, the discount label is hidden and its text
        // cleared.
        val discountLabel = discountFormatter?.format(item.information)

        itemBinding.tvDiscountPercentage.apply {
            visibility = if (discountLabel != null) View.VISIBLE else View.GONE
            text = discountLabel ?: ""
        }
    }
}
