package settings

/** The settings the app keeps for one app id. */
open class AppSettings {
    /** Events JSON: per event name, whether it is deprecated and which params are. */
    @JvmField
    var eventsJson: String? = null
}
