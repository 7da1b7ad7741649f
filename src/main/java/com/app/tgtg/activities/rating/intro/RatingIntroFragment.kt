/*
 * Shows a single text thanking the user and naming the store of the order being rated. It reads
 * that order from the RatingViewModel it shares with its activity.
 */
package com.app.tgtg.activities.rating.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.app.tgtg.R
import com.app.tgtg.activities.rating.RatingViewModel

/** Where the rating lands once its questions are revealed: thanks for rating the store. */
class RatingIntroFragment : Fragment() {
    private val viewModel: RatingViewModel by activityViewModels()

    /**
     * Reads viewModel.order, which is lateinit, so the order must be loaded before this view is
     * made. A null store name shows as an empty string.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = getString(R.string.rating_thanks, viewModel.order.storeNameAndBranch ?: "") }
}
