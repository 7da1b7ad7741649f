package common

/** An analytics event the app logs, named by its event name. */
class AppEvent(val eventName: String)
