/*
 * Shows a spinner that follows the support view model's loading flag, and exposes that view model
 * to other code. onCreate builds the spinner hidden, makes it the whole content and collects the
 * flag in the lifecycle scope through ViewUtils.setVisible. showLoading sets the flag to true, and
 * the collector then shows the spinner.
 */
package com.app.tgtg.activities.tabmepage.contactus

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.badges.BaseInjectedActivity
import com.app.tgtg.customview.TGTGLoadingView
import kotlinx.coroutines.launch
import lambda.dispatch.DispatchingLambda
import support.SupportViewModel
import utils.ViewUtils

class ContactUsActivity : BaseInjectedActivity(26) {
    private val viewModel: SupportViewModel by viewModels()

    lateinit var loadingView: TGTGLoadingView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingView = TGTGLoadingView(this).apply { visibility = View.GONE }
        setContentView(loadingView)
        lifecycleScope.launch { viewModel.loading.collect { ViewUtils.setVisible(loadingView, it) } }
    }

    fun getContactUsViewModel() = viewModel

    fun showLoading() {
        viewModel.loading.value = true
    }

    /**
     * Hands the request id to a DispatchingLambda built with 12 and invokes it.
     */
    fun confirmSupportRequest(supportRequestId: String) = DispatchingLambda(12, this, supportRequestId)()
}
