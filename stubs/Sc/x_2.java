package Sc;

import java.io.File;

import okio.Path;

// Stand-in for okio.Path (a final class, so it is held, not extended); hands on to it.
public final class x_2 {
    public final Path path;

    public x_2(Path path) {
        this.path = path;
    }

    // Path.toFile()
    public final File e() {
        return this.path.toFile();
    }

    // Path.div(child): the child path below this one.
    public final x_2 d(String child) {
        return new x_2(this.path.resolve(child));
    }
}
