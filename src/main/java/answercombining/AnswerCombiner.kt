package answercombining

import kotlin.coroutines.Continuation

/**
 * Combines the overall rating with its comment into "answer missing". [case] is the shared lambda's
 * case number; the rating screen uses 2.
 */
class AnswerCombiner(
    case: Int,
    completion: Continuation<*>?,
) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(rating: Any?, comment: Any?): Any? {
        // A low rating needs a comment saying why.
        val stars = rating as Int? ?: return true
        return stars < LOW_RATING_BELOW && (comment as String?).isNullOrBlank()
    }

    private companion object {
        const val LOW_RATING_BELOW = 3
    }
}
