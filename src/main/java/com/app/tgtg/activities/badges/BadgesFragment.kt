package com.app.tgtg.activities.badges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.badges.BadgeRefreshJob
import badges.BadgesViewModel

/** The badges screen; its view model comes from the hosting activity's component. */
class BadgesFragment : Fragment() {
    val viewModel: BadgesViewModel by activityViewModels()

    /** The store id whose badges show (an int state the refresh job reads). */
    val store = S.W0_2(0)

    // The badges' names, one a line.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = TextView(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.badges.observe(viewLifecycleOwner) { (view as TextView).text = it.joinToString("\n") { badge -> badge.name } }
        setStore(store.h())
    }

    /** Moves the screen to [id]; the job refreshes the badges unless they were loaded for it. */
    fun setStore(id: Int) {
        store.value = id
        G7.o_2.s(l1.b_2.c0(viewModel), null, null, BadgeRefreshJob(viewModel.storeId, this, store, null), 3)
    }
}
