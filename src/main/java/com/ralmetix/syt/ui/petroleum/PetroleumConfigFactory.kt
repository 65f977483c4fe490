/*
 * Maps a settings row title to the composable that draws its value, and turns a Boolean into the
 * allow/forbid word. A caller passes a title to get, receives a lambda, and calls it with the
 * value text. For the two flag titles, the drawing compares that text against the allow word to
 * choose the checkbox mark. flagText and FlagValueView therefore have to agree on the same
 * constant strings.
 */
package com.ralmetix.syt.ui.petroleum

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import com.ralmetix.syt.R
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.imagePainter

/**
 * Builds the value view of each petroleum settings row, keyed by the row title. Allow/forbid
 * settings show a checkbox mark beside their text; the others show their text only.
 */
internal object PetroleumConfigFactory {
    /**
     * These titles are the keys that get matches; a row must use exactly these strings to get the
     * checkbox view.
     */
    const val TITLE_RETAKE_PHOTO = "允许重新拍照"
    const val TITLE_DELETE_RECORD = "允许删除记录"
    const val TITLE_START_VOLUME = "起始油值"

    private const val FLAG_ALLOWED = "允许"
    private const val FLAG_FORBIDDEN = "禁止"

    /**
     * true gives "允许" and false gives "禁止"; passed to a flag row's value lambda, only the true
     * word shows the checked mark.
     */
    fun flagText(allowed: Boolean) = if (allowed) FLAG_ALLOWED else FLAG_FORBIDDEN

    /**
     * The match is an exact string comparison, so TITLE_START_VOLUME and any unknown title fall
     * through to plain text. A new lambda is returned on each call.
     */
    fun get(title: String): @Composable (nickname: String) -> Unit = when (title) {
        TITLE_RETAKE_PHOTO, TITLE_DELETE_RECORD -> { nickname -> FlagValueView(nickname) }
        else -> { nickname -> ValueText(nickname) }
    }

    @Composable
    private fun FlagValueView(nickname: String) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_6)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The mark is checked only when the text equals FLAG_ALLOWED exactly; any other text
            // shows the unchecked mark. contentDescription is null, so the mark is treated as
            // decorative.
            Image(
                painter = imagePainter(
                    if (nickname == FLAG_ALLOWED) R.drawable.ic_common_checkbox_checked
                    else R.drawable.ic_common_checkbox_uncheck
                ),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.dp_16)),
            )
            ValueText(nickname)
        }
    }

    @Composable
    private fun ValueText(nickname: String) {
        Text(
            text = nickname,
            style = TextStyle(
                color = with(ShunYunTongTheme) { colors.textSecondaryColor },
                fontSize = fontDimensionResource(R.dimen.sp_14),
            ),
        )
    }
}
