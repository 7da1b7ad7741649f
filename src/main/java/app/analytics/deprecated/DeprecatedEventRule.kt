package app.analytics.deprecated

/** An event that stays, with the params of it that are deprecated. */
class DeprecatedEventRule(val eventName: String, var deprecateParams: List<String>)
