/*
 * Wraps a Sink so write, flush and close never throw IOException. A failure sets hasFailed and is
 * passed to onError, and once the sink has failed, write discards its bytes.
 */
package app.cache;

import app.lambdas.ErrorHandler;

import java.io.EOFException;
import java.io.IOException;

import kotlin.jvm.functions.Function1;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public final class FaultHidingSink extends ForwardingSink {
    public boolean hasFailed;
    public final Function1 onError;

    public FaultHidingSink(Sink delegate, ErrorHandler onError) {
        super(delegate);
        this.onError = onError;
    }

    @Override
    public final void write(Buffer source, long byteCount) throws EOFException {
        if (this.hasFailed) {
            // Skipping still consumes byteCount from source, so callers see the bytes as written.
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            this.hasFailed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void close() {
        try {
            // close and flush still reach the delegate after a failure, and each new exception
            // calls onError again.
            super.close();
        } catch (IOException e) {
            this.hasFailed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void flush() {
        try {
            super.flush();
        } catch (IOException e) {
            this.hasFailed = true;
            this.onError.invoke(e);
        }
    }
}
