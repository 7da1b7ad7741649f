package helpdeskmodel

/** An entry of the help center: a category, a topic or a way to contact support. */
class HelpDeskObject(val type: HelpDeskObjectType)

enum class HelpDeskObjectType { CATEGORY, TOPIC, CONTACT }
