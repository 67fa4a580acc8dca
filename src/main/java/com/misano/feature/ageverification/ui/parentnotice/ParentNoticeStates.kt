package com.misano.feature.ageverification.ui.parentnotice

/**
 * Loading state: no page yet, the button shows its loading indicator.
 */
object ParentNoticeLoading : ParentNoticeUiState

/**
 * Error state: the notice could not be read or the page failed to load; the button retries.
 */
object ParentNoticeErrorState : ParentNoticeUiState

/**
 * One-shot action of the notice screen: the parent agreed and the consent form opens next.
 */
enum class ConsentRequest {
    Requested,
}
