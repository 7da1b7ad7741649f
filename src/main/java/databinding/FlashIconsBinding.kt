/*
 * Wraps an inflated flash_icons view so its two disabled-state image views are reached as fields.
 * There is no separate id lookup for the root.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.app.tgtg.R

// View binding for flash_icons, written as the view binding generator would.
class FlashIconsBinding private constructor(
    val root: FrameLayout,
    val ivFlashDisabled: ImageView,
    val ivFlashSalesRimDisabled: ImageView,
) {
    companion object {
        /**
         * This lets Java call FlashIconsBinding.bind(view) without going through Companion. The
         * root must be a FrameLayout, or the cast throws ClassCastException.
         */
        @JvmStatic
        fun bind(root: View) = FlashIconsBinding(
            root as FrameLayout,
            root.findViewById(R.id.ivFlashDisabled),
            root.findViewById(R.id.ivFlashSalesRimDisabled),
        )
    }
}
