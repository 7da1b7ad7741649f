/*
 * A one-shot coroutine body compares h() on the store with the storeId captured when the job was
 * built. Only when they differ does it hand a new BadgeRefreshWork for the fragment's view model
 * to G7.o_2.s. create copies the captured fields into a fresh instance for each run, and invoke
 * builds one and runs invokeSuspend on it.
 */
package app.badges;

import S.W0_2;
import S.g0_2;

import com.app.tgtg.activities.badges.BadgesFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that starts BadgeRefreshWork when h() on store no longer equals the storeId captured
 * at creation.
 */
public final class BadgeRefreshJob extends Xb.i_2 implements Function2 {
    public final int storeId;
    public final BadgesFragment badgesFragment;
    public final g0_2 store;

    public BadgeRefreshJob(int storeId, BadgesFragment badgesFragment, g0_2 store, Vb.a_2 continuation) {
        super(2, continuation);
        this.storeId = storeId;
        this.badgesFragment = badgesFragment;
        this.store = store;
    }

    @Override
    public final Vb.a_2 create(Object value, Vb.a_2 continuation) {
        return new BadgeRefreshJob(this.storeId, this.badgesFragment, this.store, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BadgeRefreshJob) create(scope, (Vb.a_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows any failure carried in from the previous step before anything is read.
        ResultKt.throwOnFailure(result);
        // A store that is not a W0_2 makes this cast throw ClassCastException.
        W0_2 state = (W0_2) this.store;
        // Equal values end the run with no work started.
        if (state.h() != this.storeId) {
            badges.BadgesViewModel viewModel = this.badgesFragment.getViewModel();
            int value = state.h();
            // The work receives the value just read from h(), not storeId.
            G7.o_2.s(l1.b_2.c0(viewModel), null, null, new BadgeRefreshWork(viewModel, value, null), 3);
        }
        return Unit.INSTANCE;
    }
}
