package app.holders;

/**
 * The shared default settings that ConfigInstanceHolder hands out as one instance; callers use
 * only the instance itself.
 */
public final class SharedDefaultsProvider {
}
