/*
 * Ready UI state holding the address of the notice page to display.
 */
package com.misano.feature.ageverification.ui.parentnotice

data class Notice(val noticeUrl: String) : ParentNoticeUiState
