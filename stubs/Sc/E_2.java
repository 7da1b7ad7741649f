package Sc;

import okio.Sink;

// Stand-in for the okio.Sink interface.
public interface E_2 extends Sink {
}
