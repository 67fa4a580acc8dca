package app.symptoms;

import androidx.compose.runtime.k_2;

/**
 * Supplies the tint colors of one kind of entry, resolved from the current composition.
 */
public interface TintSource {
    /**
     * Implementations below are stateless singletons whose equality depends only on their class.
     */
    long resolveTintA(k_2 $composer);
    long resolveTintB(k_2 $composer);
    long resolveTintC(k_2 $composer);
    long resolveTintD(k_2 $composer);
}
