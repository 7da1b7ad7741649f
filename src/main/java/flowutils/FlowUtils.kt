package flowutils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object FlowUtils {
    /** A flow of the one value given. */
    fun booleanFlow(value: Boolean): Flow<Any?> = object : Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) = collector.emit(value)
    }
}
