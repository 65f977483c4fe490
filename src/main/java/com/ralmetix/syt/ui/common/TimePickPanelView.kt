/*
 * A bottom panel in which the user picks a date, hour and minute on three wheels and submits them
 * as one "date HH:mm" string. The current pick lives in three remembered states, seeded from
 * selectedTime or, when it is null or empty, from the last entry of each list. Moving the date
 * wheel asks the caller to rebuild the hour list, and moving the hour wheel asks it to rebuild the
 * minute list. Those lists come back in as parameters, and each wheel finds its position with
 * indexOf. The submit button formats the three states, and the close icon only calls
 * onPanelCloseClick.
 */
package com.ralmetix.syt.ui.common

import android.graphics.Paint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ralmetix.syt.R
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.widget.TextButton
import com.ralmetix.syt.ui.common.widget.WheelView
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.imagePainter
import com.ralmetix.syt.utils.view.noRippleClick
import com.ralmetix.syt.utils.view.pixel2dip
import com.ralmetix.syt.utils.view.sp2pixel

/**
 * time pick panel view
 */
@Composable
fun TimePickPanelView(
    modifier: Modifier = Modifier,
    selectedTime: String?,
    dateList: List<String>,
    hourList: List<String>,
    minuteList: List<String>,
    onPanelCloseClick: () -> Unit,
    onResetHourList: (String, String) -> Unit,
    onResetMinuteList: (String, String) -> Unit,
    onTimePickSelected: (String) -> Unit
) {
    ConstraintLayout(modifier = modifier) {
        // The font size in pixels is used to measure sample labels, so each wheel is sized to the
        // text it shows.
        val wheelFontSize = sp2pixel(fontDimensionResource(id = R.dimen.sp_15))
        // The date wheel width is a sample date label measured at the wheel font size, plus a 20%
        // margin, then converted to dp.
        val dateWheelWidthRem = pixel2dip(with(Paint()) {
            isAntiAlias = true
            textSize = wheelFontSize.toFloat()
            measureText("2022年09月30日") * 1.2f
        })
        // This width is two digits measured and doubled, and the minute wheel reuses it.
        val hourWheelWidthRem = pixel2dip(with(Paint()) {
            isAntiAlias = true
            textSize = wheelFontSize.toFloat()
            measureText("99") * 2f
        })
        val closeIconSize = dimensionResource(id = R.dimen.dp_35)
        val wheelHeightDp = dimensionResource(id = R.dimen.dp_40) * 3

        // These states are keyed on selectedTime, so a new selectedTime resets all three, while
        // user picks survive other recompositions. The date is the text before the first space. An
        // empty list makes last() throw.
        val defaultDate = remember(selectedTime) {
            mutableStateOf(if (selectedTime.isNullOrEmpty()) dateList.last() else selectedTime.split(" ").first())
        }
        val defaultHour = remember(selectedTime) {
            // replace swaps only the matched span for the captured digits, without a leading zero
            // as the wheel lists hold them, and leaves any unmatched text in place.
            mutableStateOf(
                if (selectedTime.isNullOrEmpty()) hourList.last()
                else Regex("\\S+\\s0?(\\d{1,2}):\\d{2}").replace(selectedTime, "$1")
            )
        }
        // For a selectedTime of "D 08:05", the hour pattern captures "8" and this one captures
        // "5". Text that does not match is left whole, and indexOf then gives -1.
        val defaultMinute = remember(selectedTime) {
            mutableStateOf(
                if (selectedTime.isNullOrEmpty()) minuteList.last()
                else Regex("\\S+\\s\\d{2}:0?(\\d{1,2})").replace(selectedTime, "$1")
            )
        }

        val (llWheels, tvSubmit, ivClose) = createRefs()
        Row(
            modifier = Modifier.constrainAs(llWheels) {
                top.linkTo(parent.top)
                bottom.linkTo(tvSubmit.top)
                width = Dimension.matchParent
                // The wheels fill the height between the top of the panel and the submit strip.
                height = Dimension.fillToConstraints
            },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            WheelView(
                modifier = Modifier
                    .width(dateWheelWidthRem)
                    .height(wheelHeightDp),
                selectedPosition = dateList.indexOf(defaultDate.value),
                dataSource = dateList
            ) {
                // The state is written before the callback, so the caller gets the new date
                // together with the current hour.
                defaultDate.value = it
                onResetHourList.invoke(defaultDate.value, defaultHour.value)
            }
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.dp_12)))
            WheelView(
                modifier = Modifier
                    .width(hourWheelWidthRem)
                    .height(wheelHeightDp),
                selectedPosition = hourList.indexOf(defaultHour.value),
                dataSource = hourList
            ) {
                defaultHour.value = it
                // Changing the hour only rebuilds the minute list. Changing the minute makes no
                // callback.
                onResetMinuteList.invoke(defaultDate.value, defaultHour.value)
            }
            Text(text = ":", modifier = Modifier.padding(horizontal = 8.dp))
            WheelView(
                modifier = Modifier
                    .width(hourWheelWidthRem)
                    .height(wheelHeightDp),
                selectedPosition = minuteList.indexOf(defaultMinute.value),
                dataSource = minuteList
            ) {
                defaultMinute.value = it
            }
        }

        SubmitContainer(
            modifier = Modifier.constrainAs(tvSubmit) {
                bottom.linkTo(parent.bottom)
                width = Dimension.matchParent
            },
            buttonText = "我选择好了"
        ) {
            // The hour and minute states hold unpadded numbers, so they are padded here. For
            // example, date "D", hour "8" and minute "5" give "D 08:05". toInt throws if a state
            // is not numeric.
            val result = String.format("${defaultDate.value} %02d:%02d", defaultHour.value.toInt(), defaultMinute.value.toInt())
            onTimePickSelected.invoke(result)
        }

        Image(
            painter = imagePainter(R.drawable.ic_common_panel_close),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(ivClose) {
                    // The close icon is pinned to the top-end corner over the wheel row, at the
                    // dp_35 size on both axes.
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    width = Dimension.value(closeIconSize)
                    height = Dimension.value(closeIconSize)
                }
                .noRippleClick { onPanelCloseClick.invoke() }
        )
    }
}

/**
 * A grey strip with a centred button half the strip's width, using the accent colour and zero
 * elevation in every state, which calls onSubmitClick when pressed.
 */
@Composable
private fun SubmitContainer(
    modifier: Modifier = Modifier,
    buttonText: String,
    onSubmitClick: () -> Unit
) {
    Box(
        modifier = modifier
            .background(color = Color(0xFFEFEFEF))
            .padding(vertical = dimensionResource(id = R.dimen.dp_10)),
        contentAlignment = Alignment.Center
    ) {
        TextButton(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .height(dimensionResource(id = R.dimen.dp_38)),
            text = buttonText,
            shape = ShunYunTongTheme.shapes.small,
            textStyle = TextStyle(fontSize = fontDimensionResource(id = R.dimen.sp_14), color = Color.White),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
                hoveredElevation = 0.dp
            ),
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.theme_accent_color)),
            onClick = onSubmitClick
        )
    }
}
