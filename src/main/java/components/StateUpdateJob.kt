package components

import S.i0_2
import kotlinx.coroutines.delay

/** Clears a shown state once it has been seen for a while. */
class StateUpdateJob(private val state: i0_2, completion: Vb.a_2?) : Xb.SuspendJob(completion) {
    override suspend fun run() {
        delay(SHOWN_MS)
        state.value = false
    }

    companion object {
        const val SHOWN_MS = 3000L
    }
}
