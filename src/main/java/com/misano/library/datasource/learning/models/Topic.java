/*
 * A topic entry with an id and a name, plus factory methods for four built-in topics with fixed
 * ids 96 to 99 that are made without Vault. Equality and hashing use only the id field and the
 * name.
 */
package com.misano.library.datasource.learning.models;

import com.contentful.vault.ContentType;
import com.contentful.vault.Field;
import com.contentful.vault.Resource;

import java.io.Serializable;
import java.util.Objects;

@ContentType("topic")
public class Topic extends Resource implements Serializable {

    public static final String DRE_TOPIC_REMOTE_ID = "27WDRZuCgqT2ohIOe6ukT3";

    /**
     * Ids given to the built-in topics made by the factory methods below.
     */
    public static final String RECOMMENDED_TOPIC_ID = "96";
    public static final String LATEST_TOPIC_ID = "97";
    public static final String SAVED_TOPIC_ID = "98";
    public static final String ALL_TOPICS_ID = "99";

    @Field
    public String id;
    @Field
    public String name;

    /**
     * Falls back to the Vault remote id when the id field is null; the built-in topics always have
     * id set.
     */
    public String getId() {
        if (id == null) {
            return remoteId();
        } else {
            return id;
        }
    }

    public String getName() {
        return name;
    }

    /**
     * Compares only the id field and name, not remoteId, so two topics with null ids and the same
     * name are equal even when their remote ids differ; subclasses never equal a Topic because the
     * exact classes must match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Topic topic = (Topic) o;
        return Objects.equals(id, topic.id)
                && Objects.equals(name, topic.name);
    }

    /**
     * Hashes the same two fields as equals, so equal topics hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }

    /**
     * Each call returns a new instance, which equals any other Recommended topic through its id
     * and name.
     */
    public static Topic getRecommendedTopic() {
        Topic recommendedTopic = new Topic();
        recommendedTopic.id = RECOMMENDED_TOPIC_ID;
        recommendedTopic.name = "Recommended";

        return recommendedTopic;
    }

    /**
     * Returns a new Latest topic with id 97.
     */
    public static Topic getLatestTopic() {
        Topic latestTopic = new Topic();
        latestTopic.id = LATEST_TOPIC_ID;
        latestTopic.name = "Latest";

        return latestTopic;
    }

    /**
     * Returns a new All topic with id 99.
     */
    public static Topic getAllTopic() {
        Topic allTopic = new Topic();
        allTopic.id = ALL_TOPICS_ID;
        allTopic.name = "All";

        return allTopic;
    }

    /**
     * Returns a new Saved topic with id 98.
     */
    public static Topic getSavedTopic() {
        Topic savedTopic = new Topic();
        savedTopic.id = SAVED_TOPIC_ID;
        savedTopic.name = "Saved";

        return savedTopic;
    }
}
