/*
 * Shows a heart whose selected state and spoken description follow the favourite flag, with an
 * optional haptic tick and scale pop.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.widget.ImageView
import com.app.tgtg.R

/** A heart: selected while the item is a favourite. */
class FavoriteIconView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {
    fun setFavorite(favorite: Boolean, animate: Boolean, haptic: Boolean) {
        isSelected = favorite
        // Describes the action a tap would take: removing when the item is already a favourite,
        // and adding otherwise.
        contentDescription = context.getString(if (favorite) R.string.favorite_remove else R.string.favorite_add)
        if (haptic) performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        // A short pop, back to its size.
        if (animate) {
            // The heart grows to 120% over 100 ms, then the end action shrinks it back to 100%
            // over another 100 ms, 200 ms in all.
            animate().scaleX(1.2f).scaleY(1.2f).setDuration(100).withEndAction {
                animate().scaleX(1f).scaleY(1f).setDuration(100).start()
            }.start()
        }
    }
}
