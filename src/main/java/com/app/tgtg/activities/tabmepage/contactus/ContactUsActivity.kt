package com.app.tgtg.activities.tabmepage.contactus

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.badges.BaseInjectedActivity
import com.app.tgtg.customview.TGTGLoadingView
import lambda.dispatch.DispatchingLambda
import support.SupportViewModel

class ContactUsActivity : BaseInjectedActivity(26) {
    private val viewModel: SupportViewModel by viewModels()

    lateinit var loadingView: TGTGLoadingView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingView = TGTGLoadingView(this).apply { visibility = View.GONE }
        setContentView(loadingView)
    }

    fun getContactUsViewModel() = viewModel

    fun showLoading() {
        loadingView.visibility = View.VISIBLE
    }

    fun confirmSupportRequest(supportRequestId: String) = DispatchingLambda(12, this, supportRequestId)()
}
