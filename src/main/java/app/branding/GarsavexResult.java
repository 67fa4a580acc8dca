/*
 * Immutable pair of a Result status and error, compared as a value.
 */
package app.branding;

import com.garsavex.Result;

public final class GarsavexResult {
    public final Result.Status status;
    public final Result.Error error;


    public GarsavexResult(Result.Status status, Result.Error error) {
        this.status = status;
        this.error = error;
    }

    @Override public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        GarsavexResult result = (GarsavexResult) obj;
        // Both fields are compared with == and !=, so equality is by reference identity of status
        // and error, not by their equals methods.
        if (status != result.status) return false;
        return error == result.error;
    }

    @Override public int hashCode() {
        // status must be non-null here or hashCode throws NullPointerException; a null error
        // hashes as 0.
        int result = status.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override public String toString() {
        return "Result{" +
                "status=" + status +
                ", error=" + error +
                '}';
    }
}
