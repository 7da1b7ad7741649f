package tracking

// The tracked events and their parameter names, under the names the screens' actions use.
typealias TrackingEvent = app.analytics.TrackingEvent
typealias TrackingParameter = analytics.LogKey
