/*
 * Wraps the framework's scrolling text view for Compose through AndroidView. The view is built
 * once in the factory and reconfigured in update whenever the composable's parameters change.
 * Single-line mode, the one-line limit and marquee ellipsis are set only in the factory, while
 * text, hint, gravity, focus, colours, size and boldness are set in both blocks. Text colour and
 * size change only when the TextStyle specifies them; otherwise the view keeps its current values.
 */
package com.ralmetix.syt.ui.common.widget

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.viewinterop.AndroidView
import com.zenvotec.framework.ui.widget.textview.MarqueeTextView

/** Single-line scrolling text backed by the framework's MarqueeTextView. */
@Composable
fun MarqueeTextView(
    modifier: Modifier = Modifier,
    isFocus: Boolean = false,
    text: CharSequence,
    hintText: CharSequence? = null,
    hintTextColor: Color = Color.Unspecified,
    textStyle: TextStyle = TextStyle.Default,
    textGravity: Int = Gravity.CENTER
) {
    AndroidView(
        factory = { context ->
            MarqueeTextView(context).apply {
                this.text = text
                this.hint = hintText
                this.gravity = textGravity
                this.maxLines = 1
                this.isSingleLine = true
                // The focus flag is passed again in update, so a later change of isFocus reaches
                // the existing view.
                this.setFocusState(isFocus)
                this.ellipsize = TextUtils.TruncateAt.MARQUEE
                if (textStyle.color != Color.Unspecified) this.setTextColor(textStyle.color.toArgb())
                this.setHintTextColor(hintTextColor.toArgb())
                // The TextUnit's number is read as dip whatever its unit, so 14.sp gives
                // setTextSize(DIP, 14f).
                if (textStyle.fontSize.isSpecified) this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textStyle.fontSize.value)
                // Only an exact FontWeight.Bold turns on fake bold; W600 or W800 leave the paint
                // regular.
                this.paint.isFakeBoldText = textStyle.fontWeight == FontWeight.Bold
            }
        },
        modifier = modifier,
        update = {
            it.text = text
            it.hint = hintText
            it.gravity = textGravity
            it.setFocusState(isFocus)
            if (textStyle.color != Color.Unspecified) it.setTextColor(textStyle.color.toArgb())
            it.setHintTextColor(hintTextColor.toArgb())
            it.paint.isFakeBoldText = textStyle.fontWeight == FontWeight.Bold
            if (textStyle.fontSize.isSpecified) it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textStyle.fontSize.value)
        }
    )
}
