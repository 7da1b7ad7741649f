package app.tracking

class EventTrackingManager
