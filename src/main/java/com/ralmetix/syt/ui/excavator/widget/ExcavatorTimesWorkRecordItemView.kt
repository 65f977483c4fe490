/*
 * Draws one card for an ExcavatorTimesRecordInfo record: an optional photo, then rows for mode and
 * upload status, truck, dust and land block, coordinates and creation time, separated by thin
 * divider lines, and finally optional delete and report buttons. Whether the photo and each button
 * appear is worked out before layout, from the record, the image file on disk, the record's upload
 * and report state and the user's global config. The buttons only invoke the caller's lambdas.
 * With isSkeleton every part is drawn as a placeholder and the buttons are disabled, and in an
 * editor preview every optional part is forced visible.
 */
package com.ralmetix.syt.ui.excavator.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralmetix.syt.R
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.extra.DataReportType
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.obx.table.record.ExcavatorTimesRecordInfo
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.widget.TextButton
import com.ralmetix.syt.utils.base.toDateTimeString
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.imagePainter
import com.ralmetix.syt.utils.view.skeleton
import dagger.hilt.android.EntryPointAccessors
import java.io.File

@Composable
fun ExcavatorTimesWorkRecordItemView(
    modifier: Modifier = Modifier,
    data: ExcavatorTimesRecordInfo? = null,
    onDeleteClick: () -> Unit = {},
    onReportClick: () -> Unit = {},
    isSkeleton: Boolean = false
) {
    // True only when rendered by the layout editor, and it overrides the photo and button checks
    // below, so a preview shows the full card without a real record or file.
    val isPreview = LocalView.current.isInEditMode
    val dp12 = dimensionResource(id = R.dimen.dp_12)
    val dp8 = dimensionResource(id = R.dimen.dp_8)
    // The card pads only vertically. Each child adds its own 12 dp start and end padding, so
    // horizontal insets can differ per row.
    val rootModifier = modifier
        .background(Color.White, ShunYunTongTheme.shapes.small)
        .padding(horizontal = 0.dp, vertical = dp12)

    // Shared by every detail line. The buttons copy it and only swap the colour to white.
    val detailsTextStyle = TextStyle(
        fontSize = fontDimensionResource(R.dimen.sp_14),
        color = with(ShunYunTongTheme) { colors.textPrimaryColor }
    )

    // Checked in order. Preview or skeleton always shows the image slot. A null or empty path
    // hides it. Otherwise the file must exist. Example: a record whose path is set but whose file
    // was deleted gets false, which also removes the top gap below and hides the delete button.
    val imageIsVisible = when {
        isPreview || isSkeleton -> true
        data?.imgPath.isNullOrEmpty() -> false
        else -> File(data?.imgPath!!).exists()
    }
    // The first details row gets an 8 dp gap only when a photo sits above it. Otherwise it starts
    // right at the card's own 12 dp top padding.
    val detailsCommonPaddingTop = if (imageIsVisible) dp8 else 0.dp

    // The report button needs a record that supports reporting in this context and has no report
    // type yet. A null record gives false through the == true comparison.
    val reportButtonIsVisible =
        if (isPreview) true else data?.isDataReportSupport(LocalContext.current) == true && data.reportType == DataReportType.None
    // Deleting is only offered for an uploaded record whose image is shown, and only if the config allows it
    val deleteButtonIsVisible = if (isPreview) {
        true
    } else if (!imageIsVisible || data?.uploadState != DataUploadState.Success) {
        false
    } else {
        // The config comes from the application's Hilt entry point rather than a parameter. A
        // missing excavatorConfig or settings makes the comparison false, so only an explicit 1
        // enables deleting.
        val config = EntryPointAccessors.fromApplication(
            LocalContext.current, UserGlobalConfig.EntryPointProvider::class.java
        ).provideUserGlobalConfig()
        config.excavatorConfig?.settings?.deleteEnabled == 1
    }

    Column(
        modifier = rootModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (imageIsVisible) {
            // In skeleton mode no file is built, so a null file reaches imagePainter. Otherwise
            // the path is the same one already checked for existence above.
            val imgPathFile = if (isSkeleton) null else File(data?.imgPath!!)
            Image(
                painter = imagePainter(imgPathFile),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = dp12, end = dp12)
                    .fillMaxWidth()
                    .aspectRatio(1.6f)
                    .skeleton(isSkeleton)
                    .clip(ShunYunTongTheme.shapes.small),
                contentScale = ContentScale.Crop,
            )
        }

        Row(
            modifier = Modifier
                .padding(start = dp12, top = detailsCommonPaddingTop, end = dp12)
                .fillMaxWidth()
                .skeleton(isSkeleton),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = "模式  计次模式",
                style = detailsTextStyle
            )
            // A null record shows the Wait state's description rather than an empty status.
            Text(
                text = "状态  ${(data?.uploadState ?: DataUploadState.Wait).description}",
                style = detailsTextStyle
            )
        }
        DividerLineView(
            horizontalPadding = dp12,
            verticalPadding = dp8,
            isSkeleton = isSkeleton
        )
        Row(
            modifier = Modifier
                .padding(start = dp12, end = dp12)
                .fillMaxWidth()
                .skeleton(isSkeleton),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Missing truck, dust or land values fall back to placeholder text instead of printing
            // "null".
            Text(
                text = "渣车  ${data?.truckNo ?: "?"}类",
                style = detailsTextStyle
            )
            Text(
                text = "土石  ${data?.dustNo ?: "?"}",
                style = detailsTextStyle
            )
            Text(
                text = "地块  ${data?.landMassNo ?: "未知地块"}",
                modifier = Modifier
                    .padding(start = dp12, end = dp12)
                    .fillMaxWidth()
                    .skeleton(isSkeleton),
                style = detailsTextStyle
            )
        }
        DividerLineView(
            horizontalPadding = dp12,
            verticalPadding = dp8,
            isSkeleton = isSkeleton
        )
        // Each coordinate falls back to 0.0 on its own, printed as longitude then latitude.
        Text(
            text = "地点  ${data?.longitude ?: 0.0},${data?.latitude ?: 0.0}",
            modifier = Modifier
                .padding(start = dp12, end = dp12)
                .fillMaxWidth()
                .skeleton(isSkeleton),
            style = detailsTextStyle
        )
        DividerLineView(
            horizontalPadding = dp12,
            verticalPadding = dp8,
            isSkeleton = isSkeleton
        )
        // A null createTime is formatted as 0L with the same pattern, so the line is never blank.
        Text(
            text = "时间  ${(data?.createTime ?: 0L).toDateTimeString("yyyy年MM月dd日 HH:mm:ss")}",
            modifier = Modifier
                .padding(start = dp12, end = dp12)
                .fillMaxWidth()
                .skeleton(isSkeleton),
            style = detailsTextStyle
        )

        DividerLineView(
            horizontalPadding = dp12,
            verticalPadding = dp8,
            isSkeleton = isSkeleton
        )
        // The button row is composed only when at least one button is visible. The divider above
        // it is drawn either way.
        if (reportButtonIsVisible || deleteButtonIsVisible) {
            // Shared by both buttons. The end padding spaces them apart in the right-aligned row,
            // and skeleton applies to each button.
            val buttonModifier = Modifier
                .padding(end = dp12)
                .wrapContentSize()
                .skeleton(isSkeleton)
            val buttonShape = ShunYunTongTheme.shapes.small
            val buttonPaddingValues = PaddingValues(horizontal = dp12, vertical = 0.dp)
            val buttonStyle = detailsTextStyle.copy(color = Color.White)
            Row(
                modifier = Modifier
                    .padding(start = dp12)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Because the row is End-arranged and delete is emitted first, delete sits to the
                // left of report when both appear.
                if (deleteButtonIsVisible) {
                    // Disabled in skeleton mode so a placeholder card cannot fire onDeleteClick.
                    TextButton(
                        modifier = buttonModifier,
                        text = "删除图片",
                        textStyle = buttonStyle,
                        enabled = !isSkeleton,
                        shape = buttonShape,
                        colors = ButtonDefaults.buttonColors(backgroundColor = with(ShunYunTongTheme) { colors.accentColor }),
                        contentPadding = buttonPaddingValues,
                        onClick = onDeleteClick
                    )
                }
                if (reportButtonIsVisible) {
                    // Disabled in skeleton mode like the delete button, so onReportClick fires
                    // only for a real card.
                    TextButton(
                        modifier = buttonModifier,
                        text = "申报",
                        textStyle = buttonStyle,
                        enabled = !isSkeleton,
                        shape = buttonShape,
                        colors = ButtonDefaults.buttonColors(backgroundColor = ShunYunTongTheme.colors.primary),
                        contentPadding = buttonPaddingValues,
                        onClick = onReportClick
                    )
                }
            }
        }
    }
}

/**
 * Draws a full-width strip that is dp_1 tall, with the given padding around it. In skeleton mode
 * it turns transparent instead of taking the skeleton modifier, so it keeps its spacing without
 * drawing a line.
 */
@Composable
private fun DividerLineView(
    modifier: Modifier = Modifier,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    isSkeleton: Boolean,
) {

    val markModifier = modifier
        .padding(horizontal = horizontalPadding, vertical = verticalPadding)
        .fillMaxWidth()
        .height(dimensionResource(id = R.dimen.dp_1))
        .background(if (isSkeleton) Color.Transparent else with(ShunYunTongTheme) { colors.pageBackgroundColor })
    Box(modifier = markModifier)
}

/**
 * Uses an empty record with isSkeleton set. Since the preview also sets isInEditMode, the photo
 * slot and both buttons appear as disabled placeholders.
 */
@Preview
@Composable
private fun PreviewItemView() {
    ExcavatorTimesWorkRecordItemView(
        data = ExcavatorTimesRecordInfo(),
        isSkeleton = true,
    )
}
