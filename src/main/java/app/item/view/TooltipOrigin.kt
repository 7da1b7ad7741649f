package app.item.view

import android.view.View

/** Told when an item card is tapped: the card's binder and its root view. */
fun interface TooltipOrigin {
    fun invoke(binder: ItemBinder, view: View)
}
