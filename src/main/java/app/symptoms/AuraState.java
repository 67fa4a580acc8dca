package app.symptoms;

/**
 * A state drawn by a Lottie animation: names the animation's asset file.
 */
public interface AuraState {
    String getAssetName();
}
