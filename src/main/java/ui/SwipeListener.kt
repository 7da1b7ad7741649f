package ui

/** Told when the user swipes a swipe-to-confirm control to its end. */
fun interface SwipeListener {
    fun onSwipe()
}
