package home

import com.app.tgtg.model.remote.payment.Price
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class HomeViewModel {
    companion object {
        /** quantity times the price, in its currency and the device's locale; "" for no price. */
        @JvmStatic
        fun formatPrice(price: Price?, quantity: Int): String {
            price ?: return ""
            val format = NumberFormat.getCurrencyInstance().apply {
                currency = Currency.getInstance(price.code)
                minimumFractionDigits = price.decimals
                maximumFractionDigits = price.decimals
            }
            return format.format(quantity * price.minorUnits / Math.pow(10.0, price.decimals.toDouble()))
        }

        /** A distance in kilometres, with one decimal. */
        @JvmStatic
        fun formatDistance(distance: Double): String = String.format(Locale.getDefault(), "%.1f km", distance)
    }
}
