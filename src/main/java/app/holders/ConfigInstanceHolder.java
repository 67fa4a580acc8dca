/*
 * Holds one SharedDefaultsProvider, created when this class initializes, in INSTANCE.
 */
package app.holders;

public final class ConfigInstanceHolder {
    public static final SharedDefaultsProvider INSTANCE = new SharedDefaultsProvider();
}
