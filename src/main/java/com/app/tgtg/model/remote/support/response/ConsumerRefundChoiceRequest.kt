/*
 * Declares no properties; kotlinx.serialization writes any instance as an empty object.
 */
package com.app.tgtg.model.remote.support.response

import kotlinx.serialization.Serializable

@Serializable
class ConsumerRefundChoiceRequest
