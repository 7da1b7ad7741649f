package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.app.tgtg.R

// View binding for flash_sale_icon, written as the view binding generator would.
class FlashSaleIconBinding private constructor(val root: FrameLayout, val ivStoreLogo: ImageView) {
    companion object {
        @JvmStatic
        fun bind(root: View) = FlashSaleIconBinding(root as FrameLayout, root.findViewById(R.id.ivStoreLogo))
    }
}
