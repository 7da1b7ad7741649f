package analytics

/** The events the app tracks. */
enum class LogEvent {
    DEBUG_ADYEN_BIOMETRICS_PAY,
    DEBUG_ADYEN_BIOMETRICS_FAILED,
}
