/*
 * Drives the ready-for-pickup alert banner and its tooltip from a list of orders and an optional
 * tooltip origin. Construction decides whether the tooltip is still pending, and reads a per-user
 * "seen" flag only when no origin is given; markSeen clears that state, and showTooltip reads it
 * again on each call. showAlert picks the order list and fills the banner in one of three layouts:
 * flash sale, one order or several orders. Outside flash sales it hands off to showTooltip, which
 * prepares the tooltip views and posts RevealTooltipRunnable after the given delay. dismiss hides
 * the tooltip container at once and fades the tooltip out, and TooltipClickListener routes tooltip
 * taps to it.
 */
package app.orderpopup

import databinding.MainViewBinding
import settings.AppSettings
import prefs.PrefsHelper
import utils.ViewUtils
import actions.DelayedAction
import util.AnimatorEndListener
import formatters.TimeUtils
import kotlin.jvm.internal.Ref

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator

import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderType

import java.util.concurrent.TimeUnit

/**
 * Shows the alert banner and the tooltip for orders that are ready for pickup.
 */
class ActiveOrderBanner(
    private val receiptsReadyForPickup: List<Order>,
    private val origin: TooltipOrigin?
) : OrderPopupState() {

    override val type = ApplicationComponentHolder.ActiveOrderBannerAndPopup
    override val isPersistent = true

    // Whether the order tooltip should still be shown.
    private var tooltipPending: Boolean

    /**
     * The tooltip starts pending unless no origin was passed and the current user's
     * "_orderToolTipHasBeenSeen" flag is already true; with any non-null origin the flag is not
     * read at all. currentUserId is loaded from settings first when it is still null, so the flag
     * lookup uses the stored user id.
     */
    init {
        var pending = true
        if (origin == null) {
            val usersettings = AppSettings.usersettings
            if (AppSettings.currentUserId == null) {
                AppSettings.currentUserId = AppSettings.settings.getString("currentUserId", null)
            }
            if (PrefsHelper.getUserBoolean(AppSettings.currentUserId, "_orderToolTipHasBeenSeen", usersettings, false)) {
                pending = false
            }
        }
        tooltipPending = pending
    }

    /**
     * markSeen clears tooltipPending for the rest of this instance's life, which turns off both
     * the details-origin path and the order-amount path in later showTooltip calls.
     */
    override fun shouldShow() = tooltipPending
    override fun markSeen() { tooltipPending = false }

    /**
     * Only hides the alert banner; its content is written by showAlert and showTooltip.
     */
    override fun bind(mainViewBinding: MainViewBinding) {
        mainViewBinding.alertBanner.visibility = View.GONE
    }

    /**
     * Hides the container immediately, then cancels any running view animation on the tooltip root
     * before fading it to alpha 0 over 300 ms with an accelerating curve; the end listener gets a
     * DelayedAction bound to the same binding.
     */
    override fun dismiss(mainViewBinding: MainViewBinding) {
        mainViewBinding.tooltipContainer.visibility = View.GONE
        mainViewBinding.tooltip.root.clearAnimation()
        mainViewBinding.tooltip.root.animate()
            .alpha(0f)
            .setDuration(300)
            .setInterpolator(AccelerateInterpolator())
            .setListener(AnimatorEndListener(null, DelayedAction(6, mainViewBinding), 13))
            .start()
    }

    /**
     * A non-null expiredOrders list replaces receiptsReadyForPickup for this call, and its first
     * entry drives every decision, so the chosen list must be non-empty or get(0) throws. The
     * first order's pickup interval and its start and end must be non-null; the !! checks run
     * before the layout is chosen, so this holds for flash-sale orders too.
     */
    fun showAlert(
        mainViewBinding: MainViewBinding,
        delay: Int,
        onClick: (View) -> Unit,
        expiredOrders: List<Order>?
    ) {
        val context = mainViewBinding.fragmentMain.context
        val orders = expiredOrders ?: receiptsReadyForPickup
        val receipt = expiredOrders?.get(0) ?: receiptsReadyForPickup[0]
        // singleReceipt is measured on the same list as orders, so in the several-orders branch
        // below the list has at least two entries and orders[1] exists.
        val singleReceipt = if (expiredOrders != null) expiredOrders.size == 1 else receiptsReadyForPickup.size == 1
        val isManufacturer = receipt.orderType == OrderType.MANUFACTURER
        val isCharityOrder = receipt.orderType == OrderType.CHARITY
        val flashSales = receipt.isFlashSales
        val orderPickupInterval = receipt.pickupInterval?.intervalStart!!
        val pickupInterval = receipt.pickupInterval!!.intervalEnd!!
        val intervalStart = TimeUtils.parseToMillis(receipt.pickupInterval?.intervalStart!!)
        // intervalStartDiff is the number of seconds from now to the pickup start, and it turns
        // negative once the start has passed. Subtracting 1800 gives the margin beyond a 30-minute
        // window; for example, a start 45 minutes away gives 2700 − 1800 = 900.
        val intervalStartDiff = TimeUnit.MILLISECONDS.toSeconds(intervalStart - TimeUtils.currentTimeMillis())
        val pickupStartDiffInSeconds = intervalStartDiff - TimeUnit.MINUTES.toSeconds(30L)
        val alertBanner = mainViewBinding.alertBanner
        alertBanner.setFlashSalesVisibility(flashSales)
        // In the flash-sale layout, the flash-sale title and icon replace the regular titles and
        // store icons, and the banner is never stacked.
        if (flashSales) {
            val currentOrder = orders[0]
            ViewUtils.setOnClick(alertBanner, onClick)
            alertBanner.binding.let { alertBannerBinding ->
                alertBannerBinding.alertTitleTop.visibility = View.GONE
                alertBannerBinding.alertTitle.visibility = View.GONE
                alertBannerBinding.flashSaleTitle.visibility = View.VISIBLE
                alertBannerBinding.flashSaleTitle.setText(2132017848)
            }

            // For banner icon, show the item image if available, else the store logo.
            val logoUrl = currentOrder.itemLogo?.currentUrl ?: currentOrder.storeLogo?.currentUrl
            alertBanner.binding.let { alertBannerBinding ->
                alertBannerBinding.storeIconTop.visibility = View.GONE
                alertBannerBinding.storeIconBottom.visibility = View.GONE
                alertBannerBinding.flashSaleIcon.root.visibility = View.VISIBLE
                ViewUtils.loadImage(logoUrl, alertBannerBinding.flashSaleIcon.ivStoreLogo)
            }
            alertBanner.setStacked(false)

            // With more than one order, show how many more there are.
            val amountOfExtraOrders = orders.size - 1
            // Example: three orders give amountOfExtraOrders = 2, so showMoreOrders shows the
            // string formatted with 2 and moreOrders is hidden; a single order hides
            // showMoreOrders.
            if (amountOfExtraOrders > 0) {
                alertBanner.binding.moreOrders.visibility = View.GONE
                alertBanner.binding.showMoreOrders.visibility = View.VISIBLE
                alertBanner.binding.showMoreOrders.text =
                    alertBanner.context.resources.getString(2132017251, amountOfExtraOrders)
            } else {
                alertBanner.binding.showMoreOrders.visibility = View.GONE
            }

            // BannerRunnable is posted only on this flash-sale path, on the main looper, after
            // delay milliseconds.
            Handler(Looper.getMainLooper()).postDelayed(BannerRunnable(0, mainViewBinding), delay.toLong())
        } else {
            // Single order.
            if (singleReceipt) {
                // Manufacturer orders get a separate tooltip title id, and the same id is set as
                // the banner title below.
                val pickupTimeMsg = if (isManufacturer) 2132017255
                else 2132017256
                val url = receipt.itemLogo?.currentUrl ?: receipt.storeLogo?.currentUrl
                // showTooltip already writes the banner title and first icon; the lines below add
                // the stacking state and the message.
                showTooltip(mainViewBinding, pickupTimeMsg, origin, false, url, isCharityOrder, delay, onClick)

                alertBanner.setStacked(false)

                if (isManufacturer) {
                    // Adjust alert banner for manufacturer message
                    alertBanner.binding.alertTitleTop.visibility = View.GONE
                    alertBanner.binding.alertTitle.visibility = View.VISIBLE
                    alertBanner.binding.alertTitle.setText(2132017255)
                    alertBanner.binding.moreOrders.setText(2132017252)
                } else {
                    // Pickup wording while more than 30 minutes remain before the start; within
                    // the last half hour and after the start, the time it must be collected by.
                    if (pickupStartDiffInSeconds > 0) {
                        // day is computed in every case but is used only by the fallback string.
                        val day = TimeUtils.formatDay(context, orderPickupInterval)
                        val tomorrow = if (TimeUtils.isToday(orderPickupInterval)) {
                            context.getString(
                                2132017240,
                                TimeUtils.formatTime(context, orderPickupInterval)
                            )
                        } else if (TimeUtils.isTomorrow(orderPickupInterval)) {
                            context.getString(
                                2132017241,
                                TimeUtils.formatTime(context, orderPickupInterval)
                            )
                        } else {
                            context.getString(
                                2132017239,
                                day,
                                TimeUtils.formatTime(context, orderPickupInterval)
                            )
                        }
                        alertBanner.setMessage(tomorrow)
                    } else {
                        // The end of the interval is formatted here, with a separate string when
                        // that end falls tomorrow.
                        val message = if (TimeUtils.isTomorrow(pickupInterval)) 2132017236 else 2132017235
                        alertBanner.setMessage(context.getString(message, TimeUtils.formatTime(context, pickupInterval)))
                    }
                }
            } else {
                // Several orders: show the logos of the first two.
                val secondOrder = orders[1]
                val firstOrderImageUrl = receipt.itemLogo?.currentUrl ?: receipt.storeLogo?.currentUrl
                // With several orders, showSecondImage = true makes the order-amount tooltip use
                // its several-orders title and top text, and the banner below is stacked with the
                // second order's logo in the bottom icon.
                showTooltip(
                    mainViewBinding,
                    2132017257,
                    origin,
                    true,
                    firstOrderImageUrl,
                    isCharityOrder,
                    delay,
                    onClick
                )

                val alertBannerText = context.getString(2132017253)
                alertBanner.setMessage(alertBannerText)
                alertBanner.setStacked(true)

                // Show second order image:
                val secondOrderLogoUrl = secondOrder.itemLogo?.currentUrl ?: secondOrder.storeLogo?.currentUrl
                ViewUtils.loadImage(secondOrderLogoUrl, alertBanner.binding.storeIconBottom)
                alertBanner.binding.flashSaleIcon.root.visibility = View.GONE
            }
        }
    }

    /**
     * Fills the alert banner with messageId and the first image, then either prepares the tooltip
     * in its hidden start state or hides it. In every case it posts RevealTooltipRunnable after
     * delay ms. The origin parameter, not the field, decides the details path.
     */
    fun showTooltip(
        mainViewBinding: MainViewBinding,
        messageId: Int,
        origin: TooltipOrigin?,
        showSecondImage: Boolean,
        firstImageUrl: String?,
        forCharityOrder: Boolean,
        delay: Int,
        onClick: (View) -> Unit
    ) {
        val detailsTooltip = mainViewBinding.tooltip
        // A non-null origin counts only while the tooltip is still pending, so after markSeen this
        // is false.
        val isTooltipFromDetails = origin != null && tooltipPending
        // The flag lives in a Ref.BooleanRef, and that holder itself is handed to
        // RevealTooltipRunnable.
        val showWithOrderAmount = Ref.BooleanRef()
        // Outside the details path, the order-amount tooltip needs three things: the user's seen
        // flag unset, the tooltip still pending and a first order that is not a manufacturer
        // order. For example, two orders where the second is a manufacturer order turn it off
        // below.
        showWithOrderAmount.element = if (!isTooltipFromDetails) {
            val usersettings = AppSettings.usersettings
            if (AppSettings.currentUserId == null) {
                AppSettings.currentUserId = AppSettings.settings.getString("currentUserId", null)
            }
            !PrefsHelper.getUserBoolean(AppSettings.currentUserId, "_orderToolTipHasBeenSeen", usersettings, false) &&
                tooltipPending &&
                receiptsReadyForPickup[0].orderType != OrderType.MANUFACTURER
        } else {
            false
        }
        // Only the first two orders are taken into account.
        if (receiptsReadyForPickup.size > 1) {
            showWithOrderAmount.element = showWithOrderAmount.element &&
                receiptsReadyForPickup[1].orderType != OrderType.MANUFACTURER
        }

        // The Parcel wording and collection tips are applied whenever the details path comes from
        // Parcel, even if the tooltip ends up hidden below.
        if (isTooltipFromDetails && origin == TooltipOrigin.Parcel) {
            detailsTooltip.tvTopText.setText(2132018401)
            detailsTooltip.tooltipText.setText(2132018402)
            detailsTooltip.collectionTips.visibility = View.VISIBLE
            detailsTooltip.howToCollectIcon.visibility = View.VISIBLE
        }

        mainViewBinding.alertBanner.let { tooltipAlert ->
            ViewUtils.setOnClick(tooltipAlert, onClick)
            tooltipAlert.binding.apply {
                alertTitleTop.visibility = View.GONE
                alertTitle.visibility = View.VISIBLE
                alertTitle.setText(messageId)
                ViewUtils.loadImage(firstImageUrl, storeIconTop)
                flashSaleIcon.root.visibility = View.GONE
            }
        }

        val context = mainViewBinding.fragmentMain.context
        // The tooltip is prepared only with accessibility off and one of the two paths active;
        // otherwise its root is hidden. When the container is already visible, the root is hidden
        // instead of being set up again.
        if (!ViewUtils.isAccessibilityEnabled(context) && (isTooltipFromDetails || showWithOrderAmount.element)) {
            if (mainViewBinding.tooltipContainer.visibility != View.VISIBLE) {
                detailsTooltip.root.setOnClickListener(TooltipClickListener(this, mainViewBinding, 0))
                detailsTooltip.tooltipClose.setOnClickListener(TooltipClickListener(this, mainViewBinding, 1))

                // The scroll view and close hint start 32 dp (converted to pixels) above their
                // rest position, and the root starts at alpha 0; this is the start state left for
                // RevealTooltipRunnable.
                val startY = -ViewUtils.dpToPx(32).toFloat()

                detailsTooltip.tooltipScrollView.translationY = startY
                detailsTooltip.closeHint.translationY = startY

                // The order-amount variant hides the body text and both icons and centres the top
                // text; the other variants show them and keep start alignment.
                val iconsVisibility = if (showWithOrderAmount.element) View.GONE else View.VISIBLE
                detailsTooltip.tooltipText.visibility = iconsVisibility
                detailsTooltip.ivBottomIcon.visibility = iconsVisibility
                detailsTooltip.ivTopIcon.visibility = iconsVisibility

                if (showWithOrderAmount.element) {
                    detailsTooltip.tooltipTitle.setText(
                        if (showSecondImage) {
                            2132017250
                        } else {
                            2132017249
                        }
                    )
                    detailsTooltip.tvTopText.setText(
                        if (showSecondImage) {
                            2132017248
                        } else {
                            2132017247
                        }
                    )
                } else if (origin != TooltipOrigin.Parcel) {
                    // Non-Parcel origins get the generic wording, and a charity order hides the
                    // top icon and top text and gets its own body text. With a Parcel origin, the
                    // texts set earlier stay.
                    detailsTooltip.tooltipTitle.setText(2132017254)
                    detailsTooltip.tvTopText.setText(2132017244)
                    ViewUtils.setVisible(detailsTooltip.ivTopIcon, !forCharityOrder)
                    ViewUtils.setVisible(detailsTooltip.tvTopText, !forCharityOrder)
                    detailsTooltip.tooltipText.setText(
                        if (forCharityOrder) 2132017246
                        else 2132017245
                    )
                }

                detailsTooltip.tvTopText.gravity = if (showWithOrderAmount.element) Gravity.CENTER else Gravity.START
                detailsTooltip.root.alpha = 0f
                detailsTooltip.root.visibility = View.VISIBLE
                detailsTooltip.tooltipScrollView.visibility = View.VISIBLE
                detailsTooltip.closeHint.visibility = View.VISIBLE
            } else {
                detailsTooltip.root.visibility = View.GONE
            }
        } else {
            detailsTooltip.root.visibility = View.GONE
        }
        // This is posted whichever branch ran, so the runnable also runs when the tooltip root was
        // hidden.
        Handler(Looper.getMainLooper()).postDelayed(
            RevealTooltipRunnable(mainViewBinding, isTooltipFromDetails, showWithOrderAmount, this),
            delay.toLong()
        )
    }
}
