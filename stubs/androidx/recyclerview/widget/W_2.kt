// Stand-ins for RecyclerView's own classes under their generated names, handing on to the real ones:
// W_2 OrientationHelper, n0_2 a LayoutManager, s0_2 OnScrollListener.
package androidx.recyclerview.widget

import android.view.View

/** OrientationHelper along [orientation]: f/e the start and end after padding, d/b a child's decorated start and end. */
class W_2(layoutManager: n0_2, orientation: Int) {
    private val helper = OrientationHelper.createOrientationHelper(layoutManager.manager, orientation)

    fun f() = helper.startAfterPadding
    fun e() = helper.endAfterPadding
    fun d(child: View) = helper.getDecoratedStart(child)
    fun b(child: View) = helper.getDecoratedEnd(child)
}

/** A LayoutManager: v its child count, D its item count, e whether it scrolls vertically, u a child. */
class n0_2(val manager: RecyclerView.LayoutManager) {
    fun v() = manager.childCount
    fun D() = manager.itemCount
    fun e() = manager.canScrollVertically()
    fun u(index: Int): View? = manager.getChildAt(index)
}

/** OnScrollListener: b is onScrolled. */
abstract class s0_2 : RecyclerView.OnScrollListener() {
    open fun b(recyclerView: RecyclerView, dx: Int, dy: Int) {}

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = b(recyclerView, dx, dy)
}
