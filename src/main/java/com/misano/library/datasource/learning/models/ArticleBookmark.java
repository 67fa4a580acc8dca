/*
 * Request body for adding a bookmark, holding just the article's content id.
 */
package com.misano.library.datasource.learning.models;

import java.io.Serializable;

public class ArticleBookmark implements Serializable {
    
    private final String contentId;

    public ArticleBookmark(String articleId) {
        this.contentId = articleId;
    }

    public String getArticleId() {
        return contentId;
    }
}
