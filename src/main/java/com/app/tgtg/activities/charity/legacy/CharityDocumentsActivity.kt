package com.app.tgtg.activities.charity.legacy

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.badges.BaseInjectedActivity
import app.charity.documents.CharityDocumentsViewModel
import app.charity.documents.DocumentObserver
import app.charity.documents.loadDocumentImage
import databinding.ActivityCharityDocumentsBinding
import kotlinx.coroutines.launch

/**
 * Shows a charity document: the image at URL, else page 0 of the PDF downloaded for TYPE and
 * ORDER_ID. The extras reach the view model's saved state.
 */
class CharityDocumentsActivity : BaseInjectedActivity(1) {

    lateinit var binding: ActivityCharityDocumentsBinding

    val viewModel: CharityDocumentsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCharityDocumentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.documentLive.observe(this, DocumentObserver(this, 0))
        viewModel.pdfLive.observe(this, DocumentObserver(this, 1))
        viewModel.errorLive.observe(this, DocumentObserver(this, 2))
        // A URL is shown as it is; otherwise the downloaded file is looked up and rendered.
        viewModel.url?.let { viewModel.documentLive.value = it } ?: viewModel.viewModelScope.launch {
            viewModel.loadDocumentImage(viewModel.type?.let { viewModel.charityRepository.findFile(it, viewModel.orderId) })
        }
    }
}
