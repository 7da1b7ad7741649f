package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

@Serializable
class Order(val storeNameAndBranch: String? = null)
