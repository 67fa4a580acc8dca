/*
 * Request body for a vote on an article, pairing the content id with a rating type that is UP or
 * DOWN.
 */
package com.misano.library.datasource.learning.models;

import java.util.Objects;

public class ArticleRating {

    public static final String UP = "up";
    public static final String DOWN = "down";

    private final String contentId;
    private final String type;

    public ArticleRating(String articleId, String type) {
        this.contentId = articleId;
        this.type = type;
    }

    public String getArticleId() {
        return contentId;
    }

    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ArticleRating)) return false;
        ArticleRating that = (ArticleRating) o;
        // Equal when both the content id and the type match; this instance's fields must be
        // non-null, since equals is called on them.
        return contentId.equals(that.contentId) && type.equals(that.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(contentId, type);
    }
}
