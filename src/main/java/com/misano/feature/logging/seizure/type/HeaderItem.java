/*
 * A SeizureTypeItem2 carrying one int textId with value semantics: equals, hashCode and toString
 * depend on textId alone, so two instances with the same textId are interchangeable as map keys or
 * list entries.
 */
package com.misano.feature.logging.seizure.type;


public final class HeaderItem implements SeizureTypeItem2 {
    public final int textId;

    public HeaderItem(int textId) {
        this.textId = textId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderItem)) {
            return false;
        }
        return this.textId == ((HeaderItem) other).textId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.textId);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Header(textId=").append(this.textId).append(")").toString();
    }
}
