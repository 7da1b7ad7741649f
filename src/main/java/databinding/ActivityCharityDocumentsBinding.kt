/*
 * Binds the activity_charity_documents layout, whose root is itself an ImageView, to typed view
 * fields. The constructor is private, so inflate is the only way to create one.
 */
package databinding

import android.view.LayoutInflater
import android.widget.ImageView
import com.app.tgtg.R

// View binding for activity_charity_documents, written as the view binding generator would.
class ActivityCharityDocumentsBinding private constructor(
    val root: ImageView,
    val documentImage: ImageView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityCharityDocumentsBinding {
            // With a null parent, the root element's layout_ attributes from the XML are not
            // applied.
            val root = inflater.inflate(R.layout.activity_charity_documents, null, false) as ImageView
            return ActivityCharityDocumentsBinding(root, root.findViewById(R.id.documentImage))
        }
    }
}
