package Xb;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;

// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda, the base of a compiled suspend lambda.
// It extends SuspendLambda's own base (the jobs implement a raw Function2, which javac can't join to
// SuspendLambda's Function<Object>), so kotlin's coroutine machinery runs the job as it would run
// the lambda: create(value, completion), then invokeSuspend.
public abstract class i_2 extends ContinuationImpl implements Vb.a_2, SuspendFunction {
    // arity is the lambda's parameter count, which only kotlin's reflection reads.
    protected i_2(int arity, Vb.a_2 completion) {
        super(completion);
    }

    public abstract Vb.a_2 create(Object value, Vb.a_2 completion);

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Vb.a_2 callback = completion instanceof Vb.a_2 ? (Vb.a_2) completion : new Completion((Continuation) completion);
        return (Continuation) create(value, callback);
    }

    // The job's completion (the launched coroutine) seen as a Vb.a_2.
    static final class Completion implements Vb.a_2 {
        final Continuation<Object> delegate;

        Completion(Continuation<Object> delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return this.delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            this.delegate.resumeWith(result);
        }
    }
}
