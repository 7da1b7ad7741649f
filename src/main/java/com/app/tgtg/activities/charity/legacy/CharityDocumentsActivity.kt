package com.app.tgtg.activities.charity.legacy

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.charity.documents.CharityDocumentsViewModel
import app.charity.documents.CharityRepository
import app.charity.documents.DocumentObserver
import app.charity.documents.loadDocumentImage
import databinding.ActivityCharityDocumentsBinding
import kotlinx.coroutines.launch

/**
 * Shows a charity document: the image at URL, else page 0 of the PDF downloaded for TYPE and
 * ORDER_ID. The extras reach the view model's saved state.
 */
class CharityDocumentsActivity : ComponentActivity() {

    lateinit var binding: ActivityCharityDocumentsBinding

    // Built as the app's view model factory builds it, until the activity is injected.
    val viewModel: CharityDocumentsViewModel by viewModels {
        viewModelFactory {
            initializer { CharityDocumentsViewModel(createSavedStateHandle(), CharityRepository(application)) }
        }
    }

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
