/*
 * Callback that receives one untyped result object when an operation succeeds.
 */
package flags.callbacks;

public interface SuccessCallback {
    void onSuccess(Object result);
}
