package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The spinner screens show while they wait for the backend. */
class TGTGLoadingView(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs)
