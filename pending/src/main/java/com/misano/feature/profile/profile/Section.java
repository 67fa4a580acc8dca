/*
 * Value type pairing a title with a PersistentOrderedSet of cards. Two sections are equal when
 * both the titles and the card sets are equal by their own equals, and hashCode mixes the same two
 * fields.
 */
package com.misano.feature.profile.profile;

public final class Section {
    public final String title;
    public final kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSet cards;

    public Section(String str, kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSet cards) {
        this.title = str;
        this.cards = cards;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Section)) {
            return false;
        }
        Section section = (Section) o;
        if (!this.title.equals(((Object) section.title))) {
            return false;
        }
        return this.cards.equals(section.cards);
    }

    @Override
    public final int hashCode() {
        // Title "A" hashes to 65, so the result is 65 * 31 = 2015 plus the cards' hash.
        return (this.title.hashCode() * 31) + this.cards.hashCode();
    }

    @Override
    public final String toString() {
        return "Section(title=" + this.title + ", cards=" + this.cards + ")";
    }
}
