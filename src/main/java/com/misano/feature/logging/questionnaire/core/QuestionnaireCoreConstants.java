/*
 * An empty final class that declares no fields or methods of its own.
 */
package com.misano.feature.logging.questionnaire.core;

public final class QuestionnaireCoreConstants {
}
