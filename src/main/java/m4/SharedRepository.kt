package m4

import app.adyen.CardCipherSource
import app.adyen.PaymentRepository
import app.api.ApiService
import app.di.DataSource
import app.tracking.EventTrackingManager
import network.RetryPolicy
import platform.AppIdProvider
import repository.UserPreferences

/** The payment view models' repository, made for each view model scope. */
class SharedRepository(dataSource: DataSource, api: ApiService, userPreferences: UserPreferences) :
    PaymentRepository(api, RetryPolicy(), CardCipherSource(AppIdProvider.context), EventTrackingManager())
