package app.di3

/**
 * Settings of the questionnaire screens, made by Koin's factory and looked up when a
 * questionnaire is shared.
 */
class QuestionnaireSettings
