/*
 * Closed set of states for the press-back-twice-to-exit flow in BackHandlerForExitApplication.
 */
package com.ralmetix.syt.data.extra

sealed class BackPressState {
    data object Idle : BackPressState()
    data object InitialTouch : BackPressState()
    data object ExitApplication : BackPressState()
}
