package com.app.tgtg.model.remote.order

/** getOrder answers the order object itself (ApiService.getOrder, getInvitationOrder). */
typealias OrderResult = Order
