package gestures

/** Runs [onDoubleTap] on a tap that comes while isDoubleTap holds (the touch listener sets it). */
class DoubleTapTracker(private val onDoubleTap: () -> Unit) {
    var lastTapTime = 0L
    var isDoubleTap = false

    fun onTap() {
        if (isDoubleTap) onDoubleTap()
    }
}
