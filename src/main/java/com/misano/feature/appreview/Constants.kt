package com.misano.feature.appreview

// Broadcast actions describing the state of the in-app review flow.
internal const val REVIEW_PROMPT_READY = "review_prompt_ready"
internal const val REVIEW_PROMPT_REJECTED = "review_prompt_rejected"
internal const val REVIEW_FLOW_COMPLETE = "review_flow_complete"
/**
 * Bundle key for whether a review prompt timestamp already existed when a button was tapped.
 */
internal const val APP_REVIEW_IS_RETRY = "Retry"
