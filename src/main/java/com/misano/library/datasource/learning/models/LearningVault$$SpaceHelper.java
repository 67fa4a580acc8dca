/*
 * Gives Vault the setup of the learning space. The constructor registers a model helper and a
 * content type id for each of the three models; the getters supply the space id, database name,
 * version 3, the two locales and these maps. The model helpers read the locale list when they
 * build their per-locale tables.
 */
package com.misano.library.datasource.learning.models;

import com.contentful.vault.ModelHelper;
import com.contentful.vault.Resource;
import com.contentful.vault.SpaceHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LearningVault$$SpaceHelper extends SpaceHelper {
  /**
   * LinkedHashMap keeps the registration order Article, Topic, ArticleImage.
   */
  final Map<Class<?>, ModelHelper<?>> models = new LinkedHashMap<>();

  /**
   * Maps the content type ids "article", "topic" and "image" to model classes; each must match the
   * id its helper passes to setContentType.
   */
  final Map<String, Class<? extends Resource>> types = new LinkedHashMap<>();

  /**
   * Each model helper creates one table per entry here, so this list yields two tables per model.
   */
  final List<String> locales = Arrays.asList("en-US", "tlh");

  public LearningVault$$SpaceHelper() {
    ModelHelper modelHelper;
    modelHelper = new Article$$ModelHelper();
    models.put(Article.class, modelHelper);
    types.put("article", Article.class);
    modelHelper = new Topic$$ModelHelper();
    models.put(Topic.class, modelHelper);
    types.put("topic", Topic.class);
    modelHelper = new ArticleImage$$ModelHelper();
    models.put(ArticleImage.class, modelHelper);
    types.put("image", ArticleImage.class);
  }

  @Override
  public String getSpaceId() {
    return "CONTENTFUL_SPACE_ID";
  }

  @Override
  public int getDatabaseVersion() {
    // Matches dbVersion = 3 in the LearningVault annotation.
    return 3;
  }

  @Override
  public String getDatabaseName() {
    return "space_ntf4emf2mndpzgrj";
  }

  @Override
  public String getCopyPath() {
    // Returns null, so no copy path is supplied.
    return null;
  }

  @Override
  public List<String> getLocales() {
    return locales;
  }

  @Override
  public Map<Class<?>, ModelHelper<?>> getModels() {
    return models;
  }

  @Override
  public Map<String, Class<? extends Resource>> getTypes() {
    return types;
  }
}
