package branenor

import X0.Ref

/** Where the top and bottom bars sit in the rating questions layout. */
object BraneNorConstraints {
    val topBar: (Ref) -> Unit = { it.top = Ref.PARENT }
    val bottomBar: (Ref) -> Unit = { it.bottom = Ref.PARENT }
}
