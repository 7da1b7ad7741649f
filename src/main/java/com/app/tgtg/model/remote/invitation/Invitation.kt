package com.app.tgtg.model.remote.invitation

import kotlinx.serialization.Serializable

@Serializable
class Invitation
