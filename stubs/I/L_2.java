// Stands in for Compose foundation's DefaultPagerState: a PagerState whose page count is asked for
// when needed.
package I;

import kotlin.jvm.functions.Function0;

public final class L_2 extends I_2 {
    private final Function0<Integer> pageCount;

    public L_2(int initialPage, Function0<Integer> pageCount) {
        super(initialPage);
        this.pageCount = pageCount;
    }

    @Override
    protected int pageCount() {
        return pageCount.invoke();
    }
}
