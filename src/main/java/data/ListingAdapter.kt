/*
 * Declares a class built from an ApiService; it keeps neither the api nor any members.
 */
package data

import app.api.ApiService

class ListingAdapter(api: ApiService)
