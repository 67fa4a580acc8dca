/*
 * Declares the Vault space, its two locales, its three model classes and database version 3, as
 * mirrored by LearningVault$$SpaceHelper.
 */
package com.misano.library.datasource.learning.models;

import com.contentful.vault.Space;

@Space(value = "CONTENTFUL_SPACE_ID", locales = {"en-US", "tlh"}, models = {
		Article.class,
		Topic.class,
		ArticleImage.class
}, dbVersion = 3
)
public class LearningVault {}
