package app.badges;

import badges.BadgesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that brings the badges view model to the store id the screen now shows.
 */
public final class BadgeRefreshWork extends Xb.i_2 implements Function2 {
    public final BadgesViewModel viewModel;
    public final int storeId;

    public BadgeRefreshWork(BadgesViewModel viewModel, int storeId, Vb.a_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.storeId = storeId;
    }

    @Override
    public final Vb.a_2 create(Object value, Vb.a_2 continuation) {
        return new BadgeRefreshWork(this.viewModel, this.storeId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BadgeRefreshWork) create(scope, (Vb.a_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Rb.o_2.b(result);
        this.viewModel.getStoreId().setValue(this.storeId);
        return Unit.INSTANCE;
    }
}
