package Sc;

import okio.Okio;

// Stand-in for okio's blackhole sink (Okio.blackhole()): every write is discarded.
public final class e_2 extends m_2 {
    public e_2() {
        super(Okio.blackhole());
    }
}
