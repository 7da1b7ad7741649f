package Sc;

import java.io.EOFException;

import okio.Buffer;

// Stand-in for okio.Buffer (a final class, so it is held, not extended); hands on to it.
public final class g_2 {
    public final Buffer buffer;

    public g_2(Buffer buffer) {
        this.buffer = buffer;
    }

    // Buffer.skip(byteCount)
    public final void skip(long byteCount) {
        try {
            this.buffer.skip(byteCount);
        } catch (EOFException e) {
            throw l_2.<RuntimeException>sneaky(e);
        }
    }
}
