package b9;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

// Stand-in for okio's Sink.buffer() (Okio.buffer): hands on to it.
public final class i_2 {
    private i_2() {
    }

    public static BufferedSink a(Sink sink) {
        return Okio.buffer(sink);
    }
}
