package app.analytics

/** Screen events the app tracks. */
enum class TrackingEvent { SCREEN_ERROR_INVITATION_RECEIVED }
