package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import databinding.AlertBannerBinding

/** The main screen's banner for the user's orders: store icons, titles and a message. */
class AlertBannerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val binding = AlertBannerBinding.inflate(LayoutInflater.from(context), this)

    /** A flash-sale banner shows its own title, icon and order count instead of the message and link. */
    fun setFlashSalesVisibility(flashSales: Boolean) {
        val flash = if (flashSales) View.VISIBLE else View.GONE
        val other = if (flashSales) View.GONE else View.VISIBLE
        binding.flashSaleTitle.visibility = flash
        binding.flashSaleIcon.root.visibility = flash
        binding.showMoreOrders.visibility = flash
        binding.alertMessage.visibility = other
        binding.moreOrders.visibility = other
    }

    /** Stacked, the second store's icon shows under the first. */
    fun setStacked(stacked: Boolean) {
        binding.storeIconBottom.visibility = if (stacked) View.VISIBLE else View.GONE
    }

    fun setMessage(message: String) {
        binding.alertMessage.text = message
        binding.alertMessage.visibility = View.VISIBLE
    }
}
