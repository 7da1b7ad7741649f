package uc;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

// Stand-in for kotlinx.coroutines' IO dispatcher (Dispatchers.IO): hands each block on to a real
// dispatcher, Dispatchers.IO unless another is given.
public final class d_2 extends CoroutineDispatcher {
    private final CoroutineDispatcher delegate;

    public d_2() {
        this(Dispatchers.getIO());
    }

    public d_2(CoroutineDispatcher delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return this.delegate.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        this.delegate.dispatch(context, block);
    }
}
