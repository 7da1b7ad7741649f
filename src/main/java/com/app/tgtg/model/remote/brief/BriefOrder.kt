package com.app.tgtg.model.remote.brief

import kotlinx.serialization.Serializable

@Serializable
class BriefOrder
