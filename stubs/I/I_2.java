// Stands in for Compose foundation's PagerState: the pager's current page (e.b, a state the
// composition reads), whether it can move forward (a) or back (b), and scrolling to a page (g).
package I;

import S.i0_2;

public abstract class I_2 {
    public final ScrollPosition e;

    protected I_2(int page) {
        e = new ScrollPosition(page);
    }

    protected abstract int pageCount();

    public boolean a() {
        return e.b.h() < pageCount() - 1;
    }

    public boolean b() {
        return e.b.h() > 0;
    }

    /** scrollToPage: like the real one, a page outside the pager is taken to its nearest end. */
    public void g(int page) {
        e.b.setValue(Math.max(0, Math.min(page, pageCount() - 1)));
    }

    public static final class ScrollPosition {
        public final Page b;

        ScrollPosition(int page) {
            b = new Page(page);
        }
    }

    public static final class Page extends i0_2 {
        Page(int page) {
            super(page);
        }

        public int h() {
            return (Integer) getValue();
        }
    }
}
