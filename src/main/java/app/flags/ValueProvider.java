package app.flags;

/** Supplies the current value of one flag. */
public interface ValueProvider {
    Object getFlag();
}
