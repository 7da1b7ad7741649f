package com.app.tgtg.activities.badges

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import badges.BadgesViewModel

/** The badges screen; its view model comes from the hosting activity's component. */
class BadgesFragment : Fragment() {
    val viewModel: BadgesViewModel by activityViewModels()

    companion object {
        @JvmField
        val `$stable` = 0
    }
}
