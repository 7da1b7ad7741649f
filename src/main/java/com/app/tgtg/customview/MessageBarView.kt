package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** A message at the top of a screen, until dismissed. */
class MessageBarView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    fun dismiss() {
        visibility = GONE
    }
}
