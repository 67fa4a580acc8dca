/*
 * Empty base type for mood values; MoodDrawable extends it.
 */
package com.misano.epsy.core.ui.components;

public abstract class Mood {}
