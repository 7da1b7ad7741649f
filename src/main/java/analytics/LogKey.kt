package analytics

/** The keys of a tracked event's parameters. */
enum class LogKey {
    REASON,
    EXCEPTION,
    MESSAGE,
    TYPE,
    ID,
}
