package purchase

/** What the post-purchase screen is asked to do. */
sealed class PostPurchaseEvent {
    object Close : PostPurchaseEvent()

    class OpenOrder(val orderId: String) : PostPurchaseEvent()
}
