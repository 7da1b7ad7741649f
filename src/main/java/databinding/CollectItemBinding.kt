/*
 * Binds the collect_item layout, whose root is a FrameLayout, to typed fields: a nested
 * FlashIconsBinding, the status background and label, a spacer, the collect-within title, the
 * timer, the out-of-time text and an inactive overlay. The constructor is private, so inflate is
 * the only way to build one.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.app.tgtg.R

// View binding for collect_item, written as the view binding generator would.
class CollectItemBinding private constructor(
    val root: FrameLayout,
    val flashIcons: FlashIconsBinding,
    val statusBackground: View,
    val statusLabel: TextView,
    val space: View,
    val collectWithinTitle: TextView,
    val collectTimer: TextView,
    val outOfTime: TextView,
    val inactiveOverlay: View,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CollectItemBinding {
            // Inflating against parent without attaching lets the root's layout_ attributes
            // resolve for that parent type. The add itself is left to the next line.
            val root = inflater.inflate(R.layout.collect_item, parent, false) as FrameLayout
            // With a null parent, attachToParent true skips the attach without throwing.
            if (attachToParent) parent?.addView(root)
            return CollectItemBinding(
                root,
                FlashIconsBinding.bind(root.findViewById(R.id.flashIcons)),
                root.findViewById(R.id.statusBackground),
                root.findViewById(R.id.statusLabel),
                root.findViewById(R.id.space),
                root.findViewById(R.id.collectWithinTitle),
                root.findViewById(R.id.collectTimer),
                root.findViewById(R.id.outOfTime),
                root.findViewById(R.id.inactiveOverlay),
            )
        }
    }
}
