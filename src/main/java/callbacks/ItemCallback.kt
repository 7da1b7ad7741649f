package callbacks

/** Told of one item or event. */
fun interface ItemCallback {
    fun onItem(item: Any)
}
