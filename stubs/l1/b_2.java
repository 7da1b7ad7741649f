package l1;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

// Stand-in for androidx.lifecycle.ViewModelKt: c0 is viewModelScope, seen as an nc.D_2.
public final class b_2 {
    private b_2() {
    }

    public static nc.D_2 c0(ViewModel viewModel) {
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        return scope::getCoroutineContext;
    }
}
