package flowutils

import kotlinx.coroutines.flow.FlowCollector

object FlowUtils {
    /** A flow of the one value given. */
    fun booleanFlow(value: Boolean): qc.g_2 = object : qc.g_2 {
        override suspend fun collect(collector: FlowCollector<Any?>) = collector.emit(value)
    }
}
