// Stands in for kotlin's SuspendLambda for jobs written in Kotlin: launched through G7.o_2.s, a job runs
// its suspending body as the coroutine's (completion is the continuation a compiled lambda takes).
package Xb

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

abstract class SuspendJob(@Suppress("UNUSED_PARAMETER") completion: Vb.a_2?) : (CoroutineScope, Continuation<Unit>) -> Any? {
    protected abstract suspend fun run()

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = ::run.startCoroutineUninterceptedOrReturn(completion)
}
