/*
 * An article entry whose fields Vault fills in, through its helper's setField or fromCursor, with
 * getters that expose them plus the remote id, the creation time and an estimated read time.
 */
package com.misano.library.datasource.learning.models;

import com.contentful.vault.Asset;
import com.contentful.vault.ContentType;
import com.contentful.vault.Field;
import com.contentful.vault.Resource;

import java.util.List;
import java.util.StringTokenizer;

@ContentType("article")
public class Article extends Resource {

    @Field
    public String headline;
    @Field
    public String byline;
    @Field
    public String slug;
    @Field
    public String ctaTitle;
    @Field
    public List<Topic> topics;
    @Field
    public Asset image;
    @Field
    public String body;
    @Field
    public Boolean showBanner;

    public String getHeadline() {
        return headline;
    }

    public String getByline() {
        return byline;
    }

    public String getSlug() {
        return slug;
    }

    public List<Topic> getTopics() {
        return topics;
    }

    public String getBody() {
        return body;
    }

    /**
     * Needs image to be set; a null image throws NullPointerException.
     */
    public String getImageUrl() {
        return image.url();
    }

    public String getContentId() {
        return remoteId();
    }

    public String getCreated() {
        return createdAt();
    }

    /**
     * Counts whitespace-separated tokens in body at 200 per minute and rounds: 500 words gives 2.5
     * which rounds to 3, and 90 words gives 0.45 which rounds to 0. A null body throws.
     */
    public int getReadTime() {
        float READING_SPEED = 200.0f;
        return Math.round(new StringTokenizer(this.body).countTokens() / READING_SPEED);
    }

}
