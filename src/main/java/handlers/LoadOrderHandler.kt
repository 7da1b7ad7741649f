package handlers

import android.view.View
import app.item.view.ItemBinder

/** Click actions of the item views; kind 1 is an item card's favourite icon. */
class LoadOrderHandler(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 1) {
            // Turns the favourite on or off and shows it at once, animated.
            val binder = target as ItemBinder
            binder.item.favorite = !binder.item.favorite
            binder.itemBinding.favIcon.setFavorite(binder.item.favorite, true, true)
        }
    }
}
