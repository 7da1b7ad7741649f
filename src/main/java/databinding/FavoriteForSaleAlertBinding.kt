package databinding

import android.widget.TextView

// View binding for favorite_for_sale_alert, written as the view binding generator would.
class FavoriteForSaleAlertBinding(val root: TextView)
