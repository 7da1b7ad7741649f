/*
 * Rebuilds a row of text labels, one per tag, from a tag list.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.ItemTag

/** An item's tags in a row, one label each. */
class TagsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    fun setTags(tags: List<ItemTag>) {
        // Clearing first means a repeated call replaces the labels rather than adding to them. An
        // empty list leaves the row empty.
        removeAllViews()
        for (tag in tags) {
            addView(TextView(context).apply {
                text = tag.text
                setBackgroundResource(R.drawable.tag_background)
            })
        }
    }
}
