package Vb;

import kotlin.coroutines.Continuation;

// Stand-in for kotlin.coroutines.Continuation, the callback a suspend function resumes.
public interface a_2 extends Continuation<Object> {
}
