package app.analytics

/** Screen events and actions the app tracks. */
enum class TrackingEvent { SCREEN_ERROR_INVITATION_RECEIVED, ACTION_LOG_OUT, ACTION_CANCEL_THIRDPARTY_PAYMENT, ACTION_IGNORE_INPUT_WARNING }
