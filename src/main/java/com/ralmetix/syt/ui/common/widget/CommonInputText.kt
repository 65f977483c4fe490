/*
 * Provides a single-line Compose text field that shows a hint while empty, plus an overload that
 * drives keyboard focus from a boolean. The focus-aware overload wraps the basic one: it puts a
 * FocusRequester and a focus listener on the inner field's modifier, then reacts to changes of
 * isFocus in a DisposableEffect. A preview renders the basic field with a grey rounded background.
 */
package com.ralmetix.syt.ui.common.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralmetix.syt.R
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.zenvotec.framework.utils.app.HiLogger

/**
 * Basic overload: a null text is shown as empty, and isReadOnly both disables the field and marks
 * it read-only, so a read-only field cannot be focused or edited.
 */
@Composable
fun CommonInputText(
    modifier: Modifier = Modifier,
    text: String?,
    textStyle: TextStyle = TextStyle.Default,
    hintText: String? = null,
    hintTextStyle: TextStyle = TextStyle.Default.copy(
        color = ShunYunTongTheme.getTextSecondaryColor(ShunYunTongTheme.colors)
    ),
    isReadOnly: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onTextChanged: (text: String) -> Unit
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Each keystroke goes straight to onTextChanged; the field only changes when the caller
        // passes the new text back in.
        BasicTextField(
            value = text ?: "",
            onValueChange = onTextChanged,
            modifier = Modifier
                .then(Modifier)
                .fillMaxWidth()
                .wrapContentHeight(),
            enabled = !isReadOnly,
            readOnly = isReadOnly,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            visualTransformation = visualTransformation,
            cursorBrush = SolidColor(ShunYunTongTheme.colors.primary),
            decorationBox = { innerTextField ->
                if (text.isNullOrEmpty()) {
                    // The hint is drawn only while text is null or empty, and the editable inner
                    // field is still drawn after it. A null hintText falls back to a built-in
                    // default string, cut to one line with an ellipsis.
                    Text(
                        text = hintText ?: "请输入内容",
                        style = hintTextStyle,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                innerTextField()
            }
        )
    }
}

/**
 * Focus overload, picked whenever isFocus is given, since that parameter has no default. The
 * caller's modifier sizes the outer Box; the focus modifiers go to the inner field.
 */
@Composable
fun CommonInputText(
    modifier: Modifier = Modifier,
    text: String?,
    textStyle: TextStyle = TextStyle.Default,
    hintText: String? = null,
    hintTextStyle: TextStyle = TextStyle.Default.copy(
        color = ShunYunTongTheme.getTextSecondaryColor(ShunYunTongTheme.colors)
    ),
    isReadOnly: Boolean = false,
    isFocus: Boolean,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onTextChanged: (text: String) -> Unit
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Remembered so the same requester stays attached to the inner field across
        // recompositions; requestFocus works only on a requester that is attached through
        // focusRequester.
        val requester = remember {
            FocusRequester()
        }
        // Tracks whether this field really holds focus, so isFocus turning false clears focus only
        // when this field owns it.
        val hasFocus = remember { mutableStateOf(false) }
        val focusManager = LocalFocusManager.current
        CommonInputText(
            modifier = Modifier
                .then(Modifier)
                .focusRequester(requester)
                .onFocusChanged { hasFocus.value = it.hasFocus },
            text = text ?: "",
            textStyle = textStyle,
            hintText = hintText,
            hintTextStyle = hintTextStyle,
            isReadOnly = isReadOnly,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            onTextChanged = onTextChanged
        )
        // Keyed on isFocus, so the effect reruns only when that value changes. Example: true
        // requests focus; a later false, while hasFocus is true, clears focus through the screen's
        // focus manager; false while unfocused does nothing.
        DisposableEffect(isFocus) {
            if (isFocus) {
                requester.requestFocus()
            } else if (hasFocus.value) {
                focusManager.clearFocus()
            }
            // Runs before each rerun and when the field leaves composition. Any exception from
            // freeFocus is logged, not rethrown.
            onDispose {
                try {
                    requester.freeFocus()
                } catch (e: Exception) {
                    HiLogger.singleton().printStackTrace(e)
                }
            }
        }
    }
}

/**
 * Design-time preview with an empty text, so the password hint is shown.
 */
@Composable
@Preview(showBackground = true)
private fun PreviewInputText() {
    CommonInputText(
        modifier = Modifier
            .then(
                Modifier
                    .fillMaxWidth()
                    .height(42.dp)
                    .background(
                        color = Color(0xFFEFEFEF),
                        shape = ShunYunTongTheme.shapes.small
                    )
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.dp_12)
                    )
            ),
        text = "",
        hintText = "请输入密码",
        onTextChanged = {}
    )
}
