/*
 * Enum of item states that has one constant, INACTIVE_TODAY.
 */
package com.app.tgtg.model.remote.item.response

enum class ItemState { INACTIVE_TODAY }
