package answermapping

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a list answer to "answer missing" (nothing picked). [case] is the shared mapper's case
 * number; the rating screen uses 7.
 */
class AnswerListMapper(
    private val answers: Flow<List<*>>,
    case: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        answers.collect { collector.emit(it.isEmpty()) }
}
