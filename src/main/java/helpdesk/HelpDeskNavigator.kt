package helpdesk

/** A screen of the help center. */
sealed class HelpDeskDestination

class HelpDeskCategoryDestination : HelpDeskDestination()

class HelpDeskTopicDestination : HelpDeskDestination()

class HelpDeskContactDestination : HelpDeskDestination()

/** The help center's screens in the order opened; the last one shows. */
class HelpDeskNavigator {
    val backStack = ArrayList<HelpDeskDestination>()

    fun navigateTo(destination: HelpDeskDestination) {
        backStack.add(destination)
    }
}
