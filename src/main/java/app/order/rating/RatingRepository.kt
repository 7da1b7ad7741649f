package app.order.rating

import app.api.ApiService

/** Sends an order's rating through the app's backend API. */
class RatingRepository(val api: ApiService)
