package com.app.tgtg.model.remote.widgets.request

import kotlinx.serialization.Serializable

/**
 * Serializable class without properties, so Json encodes an instance as {}.
 */
@Serializable
class FavouriteWidgetRequest
