package app.cache;

/** A disk cache as the app holds it. */
public interface Cache {
}
