/*
 * A ViewModel whose constructor only takes dependencies. Its companion holds two static formatting
 * helpers that turn a price with a quantity, or a distance, into display text.
 */
package home

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.*
import app.tracking.EventTrackingManager
import com.app.tgtg.model.remote.payment.Price
import repository.UserPreferences
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class HomeViewModel(application: Application, savedStateHandle: SavedStateHandle, ratingRepository: RatingRepository, settingsStore: SettingsStore, eventTrackingManager: EventTrackingManager, configRepository: ConfigRepository, userRepository: UserPreferences, dataSource: DataSource) : ViewModel() {
    companion object {
        /** quantity times the price, in its currency and the device's locale; "" for no price. */
        @JvmStatic
        fun formatPrice(price: Price?, quantity: Int): String {
            price ?: return ""
            // The currency instance keeps the device locale's symbol placement and grouping; only
            // the currency and the digit counts are overridden.
            val format = NumberFormat.getCurrencyInstance().apply {
                // price.code must be an ISO 4217 code, or Currency.getInstance throws
                // IllegalArgumentException.
                currency = Currency.getInstance(price.code)
                // Setting both minimum and maximum to price.decimals fixes the digits shown, for
                // example two for a currency with cents.
                minimumFractionDigits = price.decimals
                maximumFractionDigits = price.decimals
            }
            // The product of quantity and minorUnits is scaled down by 10 to the power of
            // decimals. For example, 3 times 450 minor units with 2 decimals gives 13.5, which is
            // shown as 13.50.
            return format.format(quantity * price.minorUnits / Math.pow(10.0, price.decimals.toDouble()))
        }

        /** A distance in kilometres, with one decimal. */
        @JvmStatic
        fun formatDistance(distance: Double): String = String.format(Locale.getDefault(), "%.1f km", distance)
    }
}
