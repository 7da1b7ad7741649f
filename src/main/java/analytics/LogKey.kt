package analytics

/** Parameter names of logged events. */
enum class LogKey { ITEM_TYPE, COLLECTION_TYPE, PICKUP_WINDOW_START_SECOND, ORDER_ID, STATE, METHOD, REASON, EXCEPTION, MESSAGE, TYPE, ID }
