/*
 * Empty marker type; ActionRunner and LoggingComponentLambda take their item as it.
 */
package com.misano.feature.logging.components;

public interface LoggingItem {}
