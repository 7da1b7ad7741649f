package home

/** The home screen in the main screen's container is the discover feed. */
typealias HomeFragment = app.discover.FragmentDiscover
