/*
 * Holds a required average_overall_rating number, serializable as JSON and through Java
 * serialization.
 */
package com.app.tgtg.model.remote.item

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AverageOverallRating(@SerialName("average_overall_rating") val rating: Double) : java.io.Serializable
