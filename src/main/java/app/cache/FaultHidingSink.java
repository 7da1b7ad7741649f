package app.cache;

import Sc.E_2;

import app.lambdas.ErrorHandler;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

/**
 * Sink that reports IOExceptions to onError instead of throwing them. After the first failure,
 * later writes are discarded.
 */
public final class FaultHidingSink extends Sc.m_2 {
    public boolean hasFailed;
    public final Function1 onError;

    public FaultHidingSink(E_2 delegate, ErrorHandler onError) {
        super(delegate);
        this.onError = onError;
    }

    @Override
    public final void a0(Sc.g_2 source, long byteCount) {
        if (this.hasFailed) {
            // Skipping still consumes the bytes, so the caller sees the write as done.
            source.skip(byteCount);
            return;
        }
        try {
            // Lets the catch compile; the call below can throw IOException without declaring it.
            if (false) {
                throw (IOException) null;
            }
            super.a0(source, byteCount);
        } catch (IOException e) {
            this.hasFailed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void close() {
        // Close errors are reported the same way and also mark the sink failed; flush below does
        // the same.
        try {
            if (false) {
                throw (IOException) null;
            }
            super.close();
        } catch (IOException e) {
            this.hasFailed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void flush() {
        try {
            if (false) {
                throw (IOException) null;
            }
            super.flush();
        } catch (IOException e) {
            this.hasFailed = true;
            this.onError.invoke(e);
        }
    }
}
