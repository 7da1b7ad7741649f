package Sc;

import okio.FileSystem;

// Stand-in for okio's system file system (FileSystem.SYSTEM): hands on to it.
public class s_2 extends l_2 {
    public s_2() {
        super(FileSystem.SYSTEM);
    }
}
