/*
 * Holds the text and click actions for one alert dialog, with defaults for an optional negative
 * button.
 */
package com.ralmetix.syt.ui.common.dialog

data class AlertMessageDialogOptions(
    var messageText: String,
    var btnPositiveText: String,
    var btnNegativeText: String? = null,
    var hasCloseButton: Boolean = false,
    var onBtnPositiveClick: () -> Unit = {},
    var onBtnNegativeClick: () -> Unit = {}
)
