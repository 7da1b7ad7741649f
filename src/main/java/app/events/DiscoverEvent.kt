package app.events

/** Something that happened on the discover screen, handed to its feed. */
interface DiscoverEvent

/** An event that asks for [action] to run. */
class ActionEvent(val action: () -> Unit) : DiscoverEvent
