package app.core

/** The app-wide service every activity gets. */
class CoreService
