package Sc;

import java.io.IOException;

import okio.FileSystem;
import okio.ForwardingFileSystem;

// Stand-in for okio.FileSystem: forwards every operation to a real okio file system.
public abstract class l_2 extends ForwardingFileSystem {
    protected l_2(FileSystem delegate) {
        super(delegate);
    }

    // FileSystem.exists(path)
    public final boolean f(x_2 path) {
        try {
            return exists(path.path);
        } catch (IOException e) {
            throw l_2.<RuntimeException>sneaky(e);
        }
    }

    // Kotlin declares no checked exceptions, so its callers expect them undeclared: rethrown as is.
    @SuppressWarnings("unchecked")
    static <T extends Throwable> T sneaky(Throwable e) throws T {
        throw (T) e;
    }
}
