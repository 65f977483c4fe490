/*
 * Shows a modal alert card with an info icon, a message, an optional close icon and one or two
 * buttons. The options overload copies the fields of an options object into the parameter
 * overload, which builds the card inside a Compose Dialog using a ConstraintLayout. In both
 * overloads the dismiss callback defaults to the negative-button callback. The close icon, when
 * shown, calls that same dismiss callback.
 */
package com.ralmetix.syt.ui.common.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.ralmetix.syt.R
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.utils.view.disabledClick

/**
 *
 * @param options 弹窗配置项
 * @param properties [DialogProperties] for further customization of this dialog's behavior.
 * @param onDismissRequest Executes when the user tries to dismiss the dialog. 默认情况下采用否定按钮的回调,
 * 若在外面定义[options],可传递如下回调
 * ``` kotlin
 * onDismissRequest = {
 *  options.apply {
 *    hasCloseButton = false
 *   }.onBtnNegativeClick()
 * }
 * ```
 * */
@Composable
fun AlertMessageDialog(
  options: AlertMessageDialogOptions,
  properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
  onDismissRequest: () -> Unit = options.onBtnNegativeClick,
) {
  // Each option field is forwarded except messageTextAlign, so text shown through this overload
  // always uses the default centred alignment.
  with(options) {
    AlertMessageDialog(
      messageText = messageText,
      btnPositiveText = btnPositiveText,
      btnNegativeText = btnNegativeText,
      hasCloseButton = hasCloseButton,
      onBtnPositiveClick = onBtnPositiveClick,
      onBtnNegativeClick = onBtnNegativeClick,
      properties = properties,
      onDismissRequest = onDismissRequest,
    )
  }
}


/**
 * Because onDismissRequest defaults to onBtnNegativeClick, a dismissal reported by the Dialog and
 * a tap on the close icon both run the negative callback unless a caller passes a different one.
 */
@Composable
fun AlertMessageDialog(
  messageText: String,
  btnPositiveText: String,
  btnNegativeText: String? = null,
  hasCloseButton: Boolean = false,
  @Suppress("PropertyName") messageTextAlign: TextAlign = TextAlign.Center,
  onBtnPositiveClick: () -> Unit = {},
  onBtnNegativeClick: () -> Unit = {},
  properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
  onDismissRequest: () -> Unit = onBtnNegativeClick,
) {
  // With the default properties, usePlatformDefaultWidth is false, so the card's width comes from
  // its own modifiers rather than the platform dialog width.
  Dialog(onDismissRequest = onDismissRequest, properties = properties) {
    val dp3 = dimensionResource(id = R.dimen.dp_3)
    val dp6 = dimensionResource(id = R.dimen.dp_6)
    val dp11 = dimensionResource(id = R.dimen.dp_11)
    val dp12 = dimensionResource(id = R.dimen.dp_12)

    val dp20 = dimensionResource(id = R.dimen.dp_20)
    val dp25 = dimensionResource(id = R.dimen.dp_25)
    val dp27 = dimensionResource(id = R.dimen.dp_27)

    val dp42 = dimensionResource(id = R.dimen.dp_42)
    val dp75 = dimensionResource(id = R.dimen.dp_75)

    // Padding comes before clip and background, so the white rounded card is inset from the window
    // edges. Clip comes before background, so the white fill follows the theme's small shape.
    ConstraintLayout(
      modifier = Modifier
        .padding(horizontal = dp20)
        .fillMaxWidth()
        .clip(ShunYunTongTheme.shapes.small)
        .background(Color.White)
        .disabledClick()
    ) {
      // The close reference is created even when hasCloseButton is false; nothing is constrained
      // to it then.
      val (icon, message, close, buttons) = createRefs()

      // Square icon centred at the top of the dialog
      Icon(
        imageVector = Icons.Filled.Info,
        contentDescription = null,
        modifier = Modifier.constrainAs(icon) {
          top.linkTo(parent.top, margin = dp27)
          centerHorizontallyTo(parent)
          // The width is fixed, and the "H,1:1" ratio derives the height from it, so a dp75 width
          // gives an equal dp75 height.
          width = Dimension.value(dp75)
          height = Dimension.ratio("H,1:1")
        },
      )

      // The close icon is pinned only to the parent's top-end corner and nothing links to it, so
      // showing or hiding it never moves the other views.
      if (hasCloseButton) {
        Icon(
          imageVector = Icons.Filled.Close,
          contentDescription = null,
          modifier = Modifier
            .constrainAs(close) {
              top.linkTo(parent.top, margin = dp11)
              end.linkTo(parent.end, margin = dp11)
            }
            .size(dp25)
            .clickable(onClick = onDismissRequest),
        )
      }

      Text(
        text = messageText,
        textAlign = messageTextAlign,
        modifier = Modifier.constrainAs(message) {
          // The message is constrained between two dp25 side margins with fillToConstraints, so
          // long text wraps within that width instead of widening the card.
          top.linkTo(icon.bottom, margin = dp12)
          start.linkTo(parent.start, margin = dp25)
          end.linkTo(parent.end, margin = dp25)
          width = Dimension.fillToConstraints
        },
      )

      Row(
        horizontalArrangement = Arrangement.spacedBy(dp6),
        modifier = Modifier.constrainAs(buttons) {
          // Linking the row to both the message and the parent bottom closes the vertical chain.
          // The card height is the icon's top margin, the icon, the message, the button row and
          // their margins.
          top.linkTo(message.bottom, margin = dp25)
          start.linkTo(parent.start, margin = dp25)
          end.linkTo(parent.end, margin = dp25)
          bottom.linkTo(parent.bottom, margin = dp25)
          width = Dimension.fillToConstraints
        },
      ) {
        // Each button has weight 1, so with no negative text the positive button spans the whole
        // row. With both buttons, each takes half the row minus the dp6 gap, and the negative
        // button comes first.
        if (btnNegativeText != null) {
          OutlinedButton(
            onClick = onBtnNegativeClick,
            shape = RoundedCornerShape(dp3),
            modifier = Modifier
              .weight(1f)
              .height(dp42),
          ) {
            Text(text = btnNegativeText)
          }
        }
        Button(
          onClick = onBtnPositiveClick,
          shape = RoundedCornerShape(dp3),
          modifier = Modifier
            .weight(1f)
            .height(dp42),
        ) {
          Text(text = btnPositiveText)
        }
      }
    }
  }
}


@Preview
@Composable
private fun PreviewSampleView() {
  ShunYunTongTheme {
  }
}
