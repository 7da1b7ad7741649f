package analytics

/** Events the app logs to its analytics. */
enum class LogEvent {
    OTHER_PURCHASE_COLLECTED,
    CORE_PICKUP_COMPLETED,
    BRAZE_CORE_DELEGATION_COLLECTOR_PURCHASE_REDEEMED,
}
