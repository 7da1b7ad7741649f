/*
 * Watches a RecyclerView's scrolling to decide when the next page is needed, and calls
 * AdManager.onListScrolled whenever dy exceeds 10 in either direction. On each scroll it takes the
 * number of items held by loadCallback's holder away from the child and item counts. It then
 * compares the items left below the top visible one against a prefetchOffset that is measured only
 * once. loadPending gates paging: it is cleared only when the total count grows past the largest
 * count seen, so the list must grow between page requests. requestPage records every page on the
 * fragment but starts a load only for page 1.
 */
package app.discover

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import app.ads.LoadCallback
import app.util.CoroutineLauncher
import app.util.CoroutineScopeProvider
import utils.ViewUtils

// Scroll listener of the discover feed: tracks paging and reports larger scrolls to the fragment
class InfiniteScrollListener(
    private val fragment: AdManager,
    private val loadCallback: LoadCallback?
) : RecyclerView.OnScrollListener() {

    var pageNumber = 0
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var orientationHelper: OrientationHelper? = null
    private var isVerticalLayout = false
    /**
     * -1 means the offset has not been measured yet; the first onScrolled call sets it.
     */
    private var prefetchOffset = -1
    /**
     * Starts true, so no page is requested until the total first rises above maxTotalItemCount,
     * which starts at 0.
     */
    private var loadPending = true
    private var maxTotalItemCount = 0
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private val enabled = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (enabled) {
            var itemCount = 0
            if (layoutManager == null) {
                layoutManager = recyclerView.getLayoutManager()!!
            }
            val callback = loadCallback
            if (callback != null) {
                itemCount = callback.getHolder().getItems().size
            }
            // Distance between the last and the first visible item, measured once
            if (prefetchOffset == -1) {
                val lastView = findVisibleChild(recyclerView.getChildCount() - 1, -1)
                val lastHolder = if (lastView != null) recyclerView.getChildViewHolder(lastView) else null
                val lastPosition = if (lastHolder != null) lastHolder.getAbsoluteAdapterPosition() else -1
                val childCount = layoutManager!!.childCount
                val topView = findVisibleChild(0, childCount)
                val topHolder = if (topView != null) recyclerView.getChildViewHolder(topView) else null
                val absoluteAdapterPosition = topHolder?.getAbsoluteAdapterPosition() ?: -1
                // For example, visible positions 3 to 9 with 2 callback items give 9 − 3 − 2 = 4.
                prefetchOffset = lastPosition - absoluteAdapterPosition - itemCount
            }

            // Both counts leave out the callback's items.
            visibleItemCount = recyclerView.getChildCount() - itemCount
            totalItemCount = layoutManager!!.itemCount - itemCount

            var holderTopPos = -1
            val topView = findVisibleChild(0, layoutManager!!.childCount)
            if (topView != null) {
                val holderTop = recyclerView.getChildViewHolder(topView)
                if (holderTop != null) {
                    holderTopPos = holderTop.getAbsoluteAdapterPosition()
                }
            }

            if (loadPending) {
                if (totalItemCount > maxTotalItemCount) {
                    loadPending = false
                    maxTotalItemCount = totalItemCount
                }
            }

            // With totalItemCount 20, visibleItemCount 6 and prefetchOffset 4, a request fires
            // once the top position reaches 10, because 20 − 6 = 14 ≤ 10 + 4.
            if (!loadPending && totalItemCount - visibleItemCount <= holderTopPos + prefetchOffset) {
                val nextPage = pageNumber + 1
                pageNumber = nextPage
                requestPage(nextPage)
                // The next request then waits until the total count grows again.
                loadPending = true
            }
        }

        if (dy < -10 || dy > 10) {
            AdManager.onListScrolled(fragment)
        }
    }

    /**
     * Returns the first child, scanning from start toward end (end excluded), that overlaps the
     * padded visible area, or null if there is none. Callers scan backward from the last child or
     * forward from the first.
     */
    fun findVisibleChild(start: Int, end: Int): View? {
        // Recreate the orientation helper when the scroll direction changes
        if (layoutManager!!.canScrollVertically() != isVerticalLayout || orientationHelper == null) {
            isVerticalLayout = layoutManager!!.canScrollVertically()
            orientationHelper = if (isVerticalLayout) OrientationHelper.createVerticalHelper(layoutManager!!) else OrientationHelper.createHorizontalHelper(layoutManager!!)
        }
        val startAfterPadding = orientationHelper!!.startAfterPadding
        val endAfterPadding = orientationHelper!!.endAfterPadding
        val next = if (end > start) 1 else -1
        var i = start
        while (i != end) {
            val child = layoutManager!!.getChildAt(i)
            if (child != null) {
                val childStart = orientationHelper!!.getDecoratedStart(child)
                val childEnd = orientationHelper!!.getDecoratedEnd(child)
                // A child counts as visible even when it overlaps only partly.
                if (childStart < endAfterPadding && childEnd > startAfterPadding) {
                    return child
                }
            }
            i += next
        }
        return null
    }

    fun requestPage(page: Int) {
        // The page is stored on the fragment for every page, even those that start no load.
        fragment.currentPage = page
        // Only the first page starts a load here
        if (page != 1) return

        val orderViewModel = fragment.orderViewModel()

        val current = ViewUtils.screenHeightRatio()
        // When more items are loaded than pageLimit and more remain, only the loading flag is
        // reset. Otherwise the loading state is set, retryDelay becomes 400, and LoadAdsAction
        // runs in the view model's scope with the screen height ratio.
        if (orderViewModel.totalLoaded > orderViewModel.pageLimit && orderViewModel.hasMore) {
            orderViewModel.isLoading = false
        } else {
            orderViewModel.loadingState.setValue(true)
            orderViewModel.retryDelay = 400
            CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(orderViewModel), block = LoadAdsAction(page, orderViewModel, current, null))
        }
    }
}
