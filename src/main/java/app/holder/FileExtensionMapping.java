/*
 * Holds, from class load, a table giving ZIP case 1 and GZIP case 2 by FileExtension ordinal; any
 * other extension's slot stays 0.
 */
package app.holder;

import com.airbnb.lottie.network.FileExtension;

/**
 * Maps {@link FileExtension} ordinals to switch case indices.
 */
public abstract class FileExtensionMapping {
    /**
     * Allocated in the field initializer, which runs before the static block fills it.
     */
    public static final int[] $SwitchMap$com$airbnb$lottie$network$FileExtension = new int[FileExtension.values().length];

    static {
        try {
            $SwitchMap$com$airbnb$lottie$network$FileExtension[FileExtension.ZIP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$airbnb$lottie$network$FileExtension[FileExtension.GZIP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
