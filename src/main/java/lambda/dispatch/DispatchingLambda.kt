/*
 * Runs one of many app actions chosen by an integer kind, with the two untyped constructor values
 * as its arguments. invoke handles the kinds that produce a value: kind 10 forwards a
 * post-purchase event, kind 22 plays a haptic pattern, kinds 24 to 26 build serialization
 * descriptors, and kinds 27 and 28 derive JSON element names. Every other kind goes to dispatch,
 * and invoke then returns Unit. dispatch covers navigation, banners, tracking and starting
 * view-model jobs. Each branch casts payload and extra to the types it expects, so a kind paired
 * with the wrong objects fails with a cast error when invoked.
 */
package lambda.dispatch

import Bc.v_2
import Bc.w_2

import Dc.o_2

import S.i0_2

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.text.style.URLSpan
import android.view.View

import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf

import browse.BrowseMapFragment
import builders.DescriptorBuilderLambda
import checkout.SaveAddressJob
import com.app.tgtg.R
import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.postpurchase.PostPurchaseActivity
import app.discover.rows.DiscoverRowItem
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmepage.settings.paymentoptions.PaymentOptionsActivity
import com.app.tgtg.activities.tabmepage.settings.vouchers.VoucherActivity
import com.app.tgtg.activities.tabprofile.settings.ProfileSettingsFragment
import com.app.tgtg.customview.xmlcheckoutaddressfragment.XmlCheckoutAddressFragment
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import com.app.tgtg.model.remote.order.OrderType
import com.app.tgtg.model.remote.payment.SavedPaymentMethod
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.app.tgtg.model.remote.voucher.CountryBasedVoucher
import com.app.tgtg.model.remote.voucher.CurrencyBasedVoucher

import compat.VibrationCompat

import components.StateUpdateJob

import contactus.SupportRequestJob

import dialogs.LinkClickHandler
import dialogs.ThirdPartyPaymentDialog

import discover.DiscoverViewModel

import haptics.HapticClick

import helpdesk.HelpDeskCategoryDestination
import helpdesk.HelpDeskContactDestination
import helpdesk.HelpDeskNavigator
import helpdesk.HelpDeskTopicDestination

import helpdeskmodel.HelpDeskObject

import hiddenstores.UnhideItemJob

import home.HomeFragment

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.JsonNames

import mainscreen.MainNavigator
import mainscreen.MainViewModel
import mainscreen.RefreshJob

import orderbanner.OrderBanner
import orderbanner.RefreshBanner
import orderbanner.SharedOrderBanner

import paymentmethods.DeleteCardJob

import profilesettings.LogoutJob
import profilesettings.ProfileSettingsViewModel

import purchase.PostPurchaseEvent

import app.discover.preview.StorePreviewFragment

import tracking.TrackingEvent
import tracking.TrackingParameter

import vouchers.ExpiredVouchersJob

import web.WebNavigation

import xc.e_2

import java.util.Locale

/**
 * kind picks the branch, payload is usually the receiver or callback, and extra is the second
 * argument; most branches cast extra to a non-null type, and only kinds 21 and 23 accept a null
 * extra.
 */
class DispatchingLambda(
    val kind: Int,
    val payload: Any,
    val extra: Any?,
) : () -> Any? {

    /**
     * Only invoke calls this, for kinds 24 to 26: kind 24 gives an open polymorphic descriptor, 25
     * an enum descriptor, and any other kind, which in practice means 26, an object descriptor
     * named by payload.
     */
    @OptIn(InternalSerializationApi::class)
    fun buildDescriptor(): SerialDescriptor {
        @Suppress("UNCHECKED_CAST")
        return when (kind) {
            // The descriptor's serial name comes from payload, and its builder is an e_2 made from
            // the polymorphic serializer in extra and the value 1.
            24 -> buildSerialDescriptor(payload as String, PolymorphicKind.OPEN, builder = e_2(extra as PolymorphicSerializer<*>, 1))
            25 -> {
                val enumSerializer = payload as w_2
                // A descriptor already held in d is returned unchanged, so extra is read as the
                // serial name only when d is null.
                var serialDescriptor = enumSerializer.d as SerialDescriptor?
                if (serialDescriptor == null) {
                    val serialName = extra as String
                    val values = enumSerializer.c as Array<Enum<*>>
                    // The new descriptor is sized to the number of constants, and each constant's
                    // name is passed to j with false, in declaration order.
                    val enumDescriptor = v_2(serialName, values.size)
                    serialDescriptor = enumDescriptor
                    for (value in values) {
                        enumDescriptor.j(value.name, false)
                    }
                }
                serialDescriptor
            }
            else -> buildSerialDescriptor(payload as String, StructureKind.OBJECT, builder = DescriptorBuilderLambda(15, extra as w_2))
        }
    }

    override fun invoke(): Any? {
        return when (kind) {
            10 -> {
                PostPurchaseActivity.handleEvent(payload as PostPurchaseActivity, extra as PostPurchaseEvent)
                Unit
            }
            22 -> {
                // onClick runs before any vibration and whether or not haptic data exists; the
                // branch returns Unit when a pattern was handled and null when there was no haptic
                // data.
                val hapticClick = payload as HapticClick
                hapticClick.onClick?.invoke()
                val hapticData = hapticClick.hapticData
                if (hapticData != null) {
                    val vibrator = extra as Vibrator
                    val timings = ArrayList<Long>()
                    val amplitudes = ArrayList<Int>()
                    // The pattern has to end on a vibration, so the pulse count is made odd
                    var pulses = hapticData.pulses
                    if (pulses % 2 == 0) {
                        pulses++
                    }
                    // Frequency and intensity are clamped to 1..100; for example frequency 20
                    // gives 1000 / 20 = 50 ms per step, and intensity 50 gives 50 * 255 / 100 =
                    // 127 under integer division.
                    val duration = 1000 / hapticData.frequency.coerceIn(1, 100)
                    val amplitude = hapticData.intensity.coerceIn(1, 100) * 255 / 100
                    var current = amplitude
                    // With 4 pulses raised to 5, the steps are 50 ms each with amplitudes 127, 0,
                    // 127, 0, 127, so the pattern starts and ends on a vibration.
                    repeat(pulses) {
                        timings.add(duration.toLong())
                        amplitudes.add(current)
                        // Alternate between vibrating and pausing
                        current = if (current == amplitude) 0 else amplitude
                    }
                    // A pulse count of zero becomes 1, but a negative count leaves the lists
                    // empty, so no vibrate call is made.
                    if (timings.isNotEmpty()) {
                        vibrator.vibrate(VibrationCompat.createWaveform(timings.toLongArray(), amplitudes.toIntArray()))
                    }
                    Unit
                } else {
                    null
                }
            }
            24, 25, 26 -> buildDescriptor()
            27 -> {
                val descriptor = payload as SerialDescriptor
                val json = extra as Cc.c_2
                val namesMap = LinkedHashMap<String, Int>()
                // Enum names are matched case-insensitively when the configuration asks for it
                val lowercaseNames = json.a.m && descriptor.kind == SerialKind.ENUM
                // o_2.d receives the descriptor and json before any names are collected.
                o_2.d(descriptor, json)
                for (index in 0 until descriptor.elementsCount) {
                    val jsonNamesAnnotations = ArrayList<Annotation>()
                    for (annotation in descriptor.getElementAnnotations(index)) {
                        if (annotation is JsonNames) {
                            jsonNamesAnnotations.add(annotation)
                        }
                    }
                    // Only a single JsonNames annotation on an element is used; if an element has
                    // none or more than one, singleOrNull gives null and that element adds no
                    // alternative names.
                    val jsonNames = jsonNamesAnnotations.singleOrNull() as JsonNames?
                    if (jsonNames != null) {
                        for (name in jsonNames.names) {
                            // For example, with lowercasing on, an enum constant ACTIVE at index 0
                            // annotated with the name "On" adds "on" to 0 here and then "active"
                            // to 0 below; Locale.ROOT keeps the result the same on every device
                            // locale.
                            o_2.a(
                                namesMap,
                                descriptor,
                                if (lowercaseNames) name.lowercase(Locale.ROOT) else name,
                                index
                            )
                        }
                    }
                    if (lowercaseNames) {
                        o_2.a(
                            namesMap,
                            descriptor,
                            descriptor.getElementName(index).lowercase(Locale.ROOT),
                            index
                        )
                    }
                }
                // An empty result is replaced by emptyMap() instead of the empty map.
                if (namesMap.isEmpty()) emptyMap() else namesMap
            }
            28 -> {
                val descriptor = payload as SerialDescriptor
                val count = descriptor.elementsCount
                val names = arrayOfNulls<String>(count)
                // Each element's name as the JSON naming strategy gives it
                for (index in 0 until count) {
                    // For example, a snake-case strategy turns element "storeId" into "store_id";
                    // with zero elements, extra is never cast and an empty array is returned.
                    names[index] = (extra as kotlinx.serialization.json.JsonNamingStrategy).serialNameForJson(descriptor, index, descriptor.getElementName(index))
                }
                names
            }
            else -> {
                // Only kinds other than 10, 22 and 24 to 28 reach dispatch, so those numbers have
                // no branch there.
                dispatch()
                Unit
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun dispatch() {
        when (kind) {
            0 -> FlashSalesHandler.onItemSelected(payload as FlashSalesHandler, extra as FlashSalesItem, false)
            1 -> (payload as (FlashSalesItem) -> Unit)(extra as FlashSalesItem)
            2 -> {
                val navigator = payload as HelpDeskNavigator
                val helpDeskObject = extra as HelpDeskObject
                // Only the first three ordinals of the object's type navigate; any other ordinal
                // does nothing.
                when (helpDeskObject.type.ordinal) {
                    0 -> navigator.navigateTo(HelpDeskCategoryDestination())
                    1 -> navigator.navigateTo(HelpDeskTopicDestination())
                    2 -> navigator.navigateTo(HelpDeskContactDestination())
                }
            }
            3 -> {
                val mainViewModel: MainViewModel = (payload as MainActivity).getMainViewModel()
                val list: List<BriefOrder> = extra as List<BriefOrder>
                // The list must hold at least one order, and only the first is tracked; the store
                // name and item id are passed as null when the brief store or item info is
                // missing.
                val briefOrder = list[0]
                val briefStoreInfo = briefOrder.briefStoreInfo
                val storeName = briefStoreInfo?.storeDisplayName
                val briefItemInfo = briefOrder.briefItemInfo
                mainViewModel.analytics.trackOrder("Magic Bag", null, null, storeName, briefItemInfo?.itemId)
            }
            4 -> {
                val orderBanner = payload as OrderBanner
                val orderId = orderBanner.order.orderId
                val activity = extra as MainActivity
                val navigator = activity.navigator
                // A missing order type falls back to MAGICBAG; the order opens first, and then the
                // banner is hidden, which needs bannerBinding to be set or the !! throws.
                MainNavigator.openOrder(navigator, orderId, null, orderBanner.order.orderType ?: OrderType.MAGICBAG, 2)
                val binding = activity.bannerBinding!!
                val bannerManager = activity.bannerManager
                bannerManager.hide(binding)
            }
            5 -> {
                val refreshBanner = payload as RefreshBanner
                // Nothing happens unless the banner is enabled and the visible fragment is the
                // home screen; the fragment refreshes itself before RefreshJob is handed to
                // G7.o_2.s.
                if (refreshBanner.enabled) {
                    val activity = extra as MainActivity
                    val navigator = activity.navigator
                    val fragment = navigator.currentFragment()
                    if (fragment is HomeFragment) {
                        fragment.refresh()
                        val viewModel: MainViewModel = activity.getMainViewModel()
                        G7.o_2.s(l1.b_2.c0(viewModel), null, null, RefreshJob(viewModel, null), 3)
                    }
                }
            }
            6 -> {
                val sharedOrderBanner = payload as SharedOrderBanner
                val invitationId = sharedOrderBanner.order.invitationId
                val order = sharedOrderBanner.order
                // An order with an invitation id opens by invitation with flag 1, and any other
                // order opens by order id with flag 2; both paths then hide the banner.
                if (invitationId != null) {
                    val navigator = (extra as MainActivity).navigator
                    MainNavigator.openOrder(navigator, null, order.invitationId, order.orderType ?: OrderType.MAGICBAG, 1)
                } else {
                    val orderId = order.orderId
                    val navigator = (extra as MainActivity).navigator
                    MainNavigator.openOrder(navigator, orderId, null, order.orderType ?: OrderType.MAGICBAG, 2)
                }
                val activity = extra as MainActivity
                val bannerManager = activity.bannerManager
                val binding = activity.bannerBinding!!
                bannerManager.hide(binding)
            }
            7 -> {
                val list = payload as List<BasicItem>
                // Several items on one map spot open a store preview for the first item's store,
                // and a single item opens directly; either way the list must not be empty.
                if (list.size > 1) {
                    val fragment = extra as BrowseMapFragment
                    val item = list.get(0)
                    val id: String = item.store.storeId
                    val newInstance = StorePreviewFragment()
                    newInstance.setArguments(bundleOf("storeId" to id, "openedFrom" to "Screen_Browse_Map"))
                    val parentFragmentManager = fragment.getParentFragmentManager()
                    newInstance.show(parentFragmentManager, "StorePreviewFragment")
                } else {
                    BrowseMapFragment.openItem(extra as BrowseMapFragment,
                        list.get(0)
                    )
                }
            }
            // The i0_2 value is set to true before the callback runs, so the callback already sees
            // the new value.
            8 -> {
                (extra as i0_2).value = true
                (payload as () -> Unit)()
            }
            9 -> G7.o_2.s(payload as nc.D_2, null, null, StateUpdateJob(extra as i0_2, null), 3)
            11 -> DiscoverViewModel.openRow(payload as DiscoverViewModel, (extra as DiscoverRowItem).getItem() as BasicItem)
            // The loading state is shown before SupportRequestJob starts for the request id in
            // extra.
            12 -> {
                val activity = payload as ContactUsActivity
                val supportRequestId = extra as String
                activity.showLoading()
                val viewModel = activity.getContactUsViewModel()
                G7.o_2.s(l1.b_2.c0(viewModel), null, null, SupportRequestJob(viewModel, supportRequestId, null), 3)
            }
            13 -> {
                val activity = payload as HiddenStoresActivity
                val binding = activity.binding
                // The adapter is emptied and the list hidden behind the loading view before
                // UnhideItemJob starts for the item in extra.
                binding.loadingView.setVisibility(View.VISIBLE)
                binding.recyclerView.setVisibility(View.GONE)
                val hiddenStoresAdapter = activity.adapter
                hiddenStoresAdapter.items.clear()
                hiddenStoresAdapter.notifyDataSetChanged()
                val viewModel = activity.getHiddenStoresViewModel()
                val item = extra as BasicItem
                G7.o_2.s(l1.b_2.c0(viewModel), null, null, UnhideItemJob(viewModel, item, null), 3)
            }
            14 -> {
                val activity = payload as PaymentOptionsActivity
                val viewModel = activity.getPaymentOptionsViewModel()
                val method = extra as SavedPaymentMethod
                // The delete request carries the provider enum's name and the card identifier, and
                // the saved method itself is passed to the job as well.
                G7.o_2.s(l1.b_2.c0(viewModel), null, null, DeleteCardJob(viewModel, DeleteCardRequest(method.paymentProvider.name, method.cardIdentifier), method, null), 3)
            }
            15 -> {
                c2.o_2.n(payload as c2.C_2, "screen_expired", null, 6)
                val viewModel = VoucherActivity.getVoucherViewModel(extra as VoucherActivity)
                G7.o_2.s(l1.b_2.c0(viewModel), null, null, ExpiredVouchersJob(viewModel, null), 3)
            }
            16 -> (payload as (String) -> Unit)((extra as i0_2).value as String)
            17 -> (payload as (String) -> Unit)((extra as CountryBasedVoucher).id)
            18 -> (payload as (String) -> Unit)((extra as CurrencyBasedVoucher).id)
            // The i0_2 flag is cleared first; LogoutJob is started, and LoginActivity is opened
            // right away without waiting for the job.
            19 -> {
                (extra as i0_2).value = false
                val fragment = payload as ProfileSettingsFragment
                val viewModel = fragment.viewModelLazy.value as ProfileSettingsViewModel
                viewModel.eventTracker.track(TrackingEvent.ACTION_LOG_OUT)
                G7.o_2.s(l1.b_2.c0(viewModel), null, null, LogoutJob(viewModel, null), 3)
                val activity = fragment.requireActivity()
                // CLEAR_TASK with NEW_TASK removes the existing back stack, so LoginActivity
                // becomes the only screen, and fromLogout marks how it was reached.
                val intent =
                    Intent(activity, LoginActivity::class.java)
                        .setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                        .addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                        )
                        .putExtra("unauthorized", false)
                        .putExtra("deleted", false)
                        .putExtra("fromLogout", true)
                activity.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.fade_in, R.anim.fade_out).toBundle())
                activity.finish()
            }
            20 -> {
                val linkClickHandler = payload as LinkClickHandler
                val url = (extra as URLSpan).getURL()
                // The web view opens only while the handler still has an activity; otherwise the
                // click is ignored.
                linkClickHandler.activity?.let {
                    WebNavigation.openWebView(it, "allergensCustomUrl", url, R.string.allergens_title, false, 48)
                }
            }
            21 -> {
                val paymentDialog = payload as ThirdPartyPaymentDialog
                // Everything here runs only while the dialog exists: an item-view or donation host
                // activity is finished 500 ms later on the main looper, the cancel is tracked with
                // the order id or an empty string, and the dialog is dismissed right away, before
                // that delayed finish.
                paymentDialog.dialog?.let {
                    val orderId = extra as String?
                    if (paymentDialog.activity is ItemViewActivity) {
                        val itemViewActivity = paymentDialog.activity as ItemViewActivity
                        Handler(Looper.getMainLooper()).postDelayed({ itemViewActivity.finish() }, 500)
                    } else if (paymentDialog.activity is DonationActivity) {
                        val activity = paymentDialog.activity as DonationActivity
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                activity.finish()
                            }, 500
                        )
                    }
                    paymentDialog.eventTrackingManager.track(
                        TrackingEvent.ACTION_CANCEL_THIRDPARTY_PAYMENT,
                        TrackingParameter.ORDER_ID,
                        orderId ?: ""
                    )
                    it.dismiss()
                }
            }
            23 -> {
                val fragment = payload as XmlCheckoutAddressFragment
                val viewModel = fragment.getAddressViewModel()
                viewModel.eventTracker.track(TrackingEvent.ACTION_IGNORE_INPUT_WARNING)
                // The current address is copied with extra as the final field, and SaveAddressJob
                // starts only when an address exists; the back press always happens, even when
                // nothing is saved.
                fragment.userAddress?.let { userAddress ->
                    val message = extra as String?
                    val address = UserAddress(userAddress.name, userAddress.email, userAddress.phoneCountryCode, userAddress.phone, userAddress.address1, userAddress.address2, userAddress.city, userAddress.state, userAddress.postalCode, userAddress.country, userAddress.streetName, userAddress.houseNumber, userAddress.houseNumberAddition, userAddress.userAddressType, message)
                    G7.o_2.s(l1.b_2.c0(viewModel), null, null, SaveAddressJob(viewModel, address, null), 3)
                }
                fragment.requireActivity().onBackPressed()
            }
            else -> {
                val target = payload as Mc.q_2
                // Kinds without their own branch expect a Mc.q_2 payload and an ObjectRef whose
                // element is a Mc.C_2, and both are passed to the target's c.a.
                val action = (extra as kotlin.jvm.internal.Ref.ObjectRef<*>).element as Mc.C_2

                target.c.a(target, action)
            }
        }
    }
}
