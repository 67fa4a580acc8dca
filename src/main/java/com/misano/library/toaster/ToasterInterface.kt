package com.misano.library.toaster

import android.content.Context

/**
 * One contract for showing themed and error toasts, reporting whether a toast is visible, and
 * recording menu-button shift time, so callers never reach a concrete toaster.
 */
interface ToasterInterface {

    /**
     * Pop a type of toast.
     * @param context needed to pull the properly themed toast background resource.
     * @param type the toast type.
     */
    fun popToast(context: Context, type: ToasterType)

    /**
     * Pop a type of toast now.
     * @param context needed to pull the properly themed toast background resource.
     * @param type the toast type.
     */
    fun popToastNow(context: Context, type: ToasterType)

    /**
     * Global error toast with default params.
     * @param context needed to show the toast.
     * @param messageText error message text.
     */
    fun popErrorToast(context: Context, messageText: String)

    /**
     * Global error toast to display right now.
     * @param context needed to show the toast.
     * @param messageText error message text.
     */
    fun popErrorToastNow(context: Context, messageText: String)

    /**
     * Global error toast to display right now, without a shadow.
     * @param context needed to show the toast.
     * @param messageText error message text.
     */
    fun popErrorToastNowNoShadow(context: Context, messageText: String)

    /**
     * Global help (info) toast.
     * @param context needed to show the toast.
     * @param messageText help message text.
     */
    fun popHelpToast(context: Context, messageText: String)

    /**
     * Checks if a toast is currently showing
     * @return true if a toast is showing. false if not.
     */
    fun isToastShowing(): Boolean

    /**
     * Checks if the menu button is OK to shift.
     * @return true if the menu button can shift. false if not.
     */
    fun canShiftMenuButton(): Boolean

    /**
     * Records the time of the last menu shift.
     *
     * @param currentTimeMillis in system time
     */
    fun setLastMenuShiftTimestamp(currentTimeMillis: Long)

}
