package nc;

import kotlinx.coroutines.CoroutineScope;

// Stand-in for kotlinx.coroutines.CoroutineScope.
public interface D_2 extends CoroutineScope {
}
