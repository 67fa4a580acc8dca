/*
 * Represents a failed API result that carries an integer error code, with value semantics so that
 * failures compare and hash by that code alone.
 */
package com.misano.library.datasource.insights.api;

public final class ApiFailure implements ApiResult {
    public final int errorCode;
    
    public ApiFailure(int errorCode) {
        super();
        this.errorCode = errorCode;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ApiFailure)) return false;
        ApiFailure other = (ApiFailure) o;
        // Only the code counts: two separate failures that both hold 404 are equal.
        return this.errorCode == other.errorCode;
    }
    
    @Override
    public final int hashCode() {
        return java.lang.Integer.hashCode(this.errorCode);
    }
    
    @Override
    public final String toString() {
        return "Failure(errorCode=" + this.errorCode + ")";
    }
}
