package app.symptoms;

import androidx.compose.runtime.Composer;

/**
 * Supplies the tint colors of one kind of entry, resolved from the current composition.
 */
public interface TintSource {
    /**
     * Implementations below are stateless singletons whose equality depends only on their class.
     */
    long resolveTintA(Composer $composer);
    long resolveTintB(Composer $composer);
    long resolveTintC(Composer $composer);
    long resolveTintD(Composer $composer);
}
