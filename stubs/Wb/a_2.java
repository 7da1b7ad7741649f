package Wb;

// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons. Its COROUTINE_SUSPENDED is not the
// real marker (that enum can't be named here): a job that returns it ends instead of suspending.
public enum a_2 {
    COROUTINE_SUSPENDED
}
