package formatters

import com.app.tgtg.model.remote.item.response.ItemInformation
import kotlin.math.roundToInt

/** The discount label of an item: how much below its value the price is, e.g. "-67%". */
class DiscountFormatter {
    /** Null when the item has no value or price to compare, or is not cheaper. */
    fun format(information: ItemInformation): String? {
        val price = information.displayPrice ?: return null
        val value = information.displayValue ?: return null
        if (value.minorUnits <= 0 || price.minorUnits >= value.minorUnits) return null
        return "-" + (100.0 * (value.minorUnits - price.minorUnits) / value.minorUnits).roundToInt() + "%"
    }
}
