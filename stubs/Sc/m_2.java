package Sc;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

// Stand-in for okio.ForwardingSink: writes reach a0, which hands them on to the delegate sink.
public class m_2 extends ForwardingSink implements E_2 {
    public m_2(Sink delegate) {
        super(delegate);
    }

    @Override
    public final void write(Buffer source, long byteCount) throws IOException {
        a0(new g_2(source), byteCount);
    }

    // ForwardingSink.write(source, byteCount)
    public void a0(g_2 source, long byteCount) throws IOException {
        super.write(source.buffer, byteCount);
    }
}
