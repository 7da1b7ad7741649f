package questiontype

/**
 * The rating questions. The screen picks each question's answer by ordinal, so keep this order.
 */
enum class QuestionType {
    OVERALL,
    FOOD_QUALITY,
    PORTION_SIZE,
    VARIETY,
    IMPROVEMENTS,
    STAFF,
    PICKUP,
    VALUE_FOR_MONEY,
    HOW_MUCH_SPENT,
    WOULD_BUY_AGAIN,
}
