package app.media.label;

/**
 * One registration of a TypeRegistry: values of fromClass can be turned into toClass.
 */
public final class AsNeededState {
    public final Class fromClass;
    public final Class toClass;

    public AsNeededState(Class fromClass, Class toClass) {
        this.fromClass = fromClass;
        this.toClass = toClass;
    }
}
