package lambda.dispatch

import android.app.Activity
import android.content.Intent
import com.app.tgtg.activities.flashsales.item.FlashSalesItemActivity
import com.app.tgtg.model.remote.item.response.FlashSalesItem

/** Opens the flash sales a list shows. */
class FlashSalesHandler(private val activity: Activity) {
    companion object {
        /** Opens the item's screen; fromFavorites tells that the favourites list asked. */
        fun onItemSelected(handler: FlashSalesHandler, item: FlashSalesItem, fromFavorites: Boolean) {
            val intent = Intent(handler.activity, FlashSalesItemActivity::class.java).putExtra("itemId", item.getInformation().itemId)
            handler.activity.startActivity(intent.putExtra("fromFavorites", fromFavorites))
        }
    }
}
