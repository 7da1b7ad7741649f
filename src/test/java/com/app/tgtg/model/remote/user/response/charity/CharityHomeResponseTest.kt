/*
 * Decodes CharityHomeResponse with unknown keys ignored. It checks that the snake_case keys reach
 * their properties and that missing fields fall back to empty lists or null.
 */
package com.app.tgtg.model.remote.user.response.charity

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CharityHomeResponseTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun decodesKeysAndDefaults() {
        // The first entry's empty products array stays an empty list. The second entry has no
        // charity_item, so that field decodes as null.
        val full = json.decodeFromString<CharityHomeResponse>(
            """{"charity_items_with_products":[{"charity_item":{},"products":[]},{"products":null}],
               "partnered_store_logo_urls":["a.png","b.png"],"charity_order_history":{},"charity_active_orders":{}}"""
        )
        assertEquals(2, full.charityItemWithProducts.size)
        assertEquals(listOf<Products>(), full.charityItemWithProducts[0].products)
        assertNull(full.charityItemWithProducts[1].charityItem)
        assertEquals(listOf("a.png", "b.png"), full.storesLogos)

        // An empty object gives empty lists for both list fields and null for both objects.
        val empty = json.decodeFromString<CharityHomeResponse>("{}")
        assertEquals(emptyList<CharityItemWithProducts>(), empty.charityItemWithProducts)
        assertEquals(emptyList<String>(), empty.storesLogos)
        assertNull(empty.charityOrderHistory)
        assertNull(empty.charityActiveOrders)
    }
}
