/*
 * Immutable wrapper around one Branding value fixed at construction.
 */
package app.branding;

public final class ResultHolder {
    public final Branding result;

    public ResultHolder(Branding result) {
        this.result = result;
    }
}
