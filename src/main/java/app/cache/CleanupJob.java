/*
 * Coroutine body that, under the DiskCache's lock, trims the cache and rebuilds its journal once
 * enough operations have built up. It does nothing if the cache is not initialized or is already
 * closed. Failures are recorded in flags on the cache instead of being thrown.
 */
package app.cache;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okio.Okio;

public final class CleanupJob extends Xb.i_2 implements Function2 {
    public final DiskCache cache;

    public CleanupJob(DiskCache diskCache, Vb.a_2 continuation) {
        super(2, continuation);
        this.cache = diskCache;
    }

    @Override
    public final Vb.a_2 create(Object value, Vb.a_2 continuation) {
        return new CleanupJob(this.cache, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CleanupJob) create(scope, (Vb.a_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DiskCache diskCache = this.cache;
        synchronized (diskCache) {
            if (diskCache.initialized) {
                if (!diskCache.closed) {
                    try {
                        diskCache.trimToSize();
                    } catch (IOException unused) {
                        diskCache.hasIoError = true;
                    }
                    try {
                        // The journal is rebuilt only at 2000 or more recorded operations; at 1999
                        // it is left alone.
                        if (diskCache.operationCount >= 2000) {
                            diskCache.rebuildJournal();
                        }
                    } catch (IOException unused) {
                        diskCache.hasRebuildError = true;
                        // After a failed rebuild, journal writes go to a blackhole sink and are
                        // discarded instead of throwing.
                        diskCache.journalWriter = Okio.buffer(Okio.blackhole());
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
