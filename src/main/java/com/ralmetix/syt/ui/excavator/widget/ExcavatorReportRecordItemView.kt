/*
 * Renders one excavator report record as a white rounded card: an optional photo, a row with
 * upload status and creation time, a row with the work-hour reading and its type, divider lines
 * between them, and an optional delete button. When isSkeleton is true, each block draws as a
 * placeholder through the skeleton modifier and the button is disabled. The delete button depends
 * on the shown image, the record's upload state and a flag in the user global config, read through
 * a Hilt entry point. A click is only forwarded to onDeleteClick; the card never changes the
 * record itself.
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
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.ExcavatorWorkTimeType
import com.ralmetix.syt.data.obx.table.record.ExcavatorReportRecordInfo
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.widget.TextButton
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.imagePainter
import com.ralmetix.syt.utils.view.skeleton
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 挖机记录-条目视图
 */
@Composable
fun ExcavatorReportRecordItemView(modifier: Modifier = Modifier, data: ExcavatorReportRecordInfo? = null, onDeleteClick: () -> Unit = {}, isSkeleton: Boolean = false) {
    Column(
        modifier = modifier
            .background(color = Color.White, shape = ShunYunTongTheme.shapes.small)
            .padding(vertical = dimensionResource(R.dimen.dp_12)), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top
    ) {
        // The vertical padding spaces the rows and dividers, and the horizontal padding insets
        // every child, so all content lines up on the same side margins.
        val verticalPadding = dimensionResource(R.dimen.dp_8)
        val horizontalPadding = dimensionResource(R.dimen.dp_12)
        val textStyle = TextStyle(
            color = ShunYunTongTheme.getTextPrimaryColor(ShunYunTongTheme.colors),
            fontSize = fontDimensionResource(R.dimen.sp_14),
        )
        // isInEditMode is true when the layout is drawn by the IDE preview, where the image and
        // delete button are forced on.
        val inEditMode = LocalView.current.isInEditMode
        // 编辑模式、骨架屏或本地图片存在时显示图片
        val showImage = inEditMode || isSkeleton || (!data?.imgPath.isNullOrEmpty() && File(data?.imgPath!!).exists())
        if (showImage) {
            // In skeleton mode the painter gets null data, so imgPath is not dereferenced here.
            Image(
                painter = imagePainter(data = if (isSkeleton) null else File(data?.imgPath!!)),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = horizontalPadding, end = horizontalPadding)
                    .fillMaxWidth()
                    .aspectRatio(1.6f)
                    .skeleton(isSkeleton)
                    .clip(ShunYunTongTheme.shapes.small),
                contentScale = ContentScale.Crop,
            )
        }
        // The top padding is added only when an image sits above; otherwise the row starts right
        // at the card's own 12dp top padding.
        Row(
            modifier = Modifier
                .padding(start = horizontalPadding, end = horizontalPadding, top = if (showImage) verticalPadding else 0.dp)
                .fillMaxWidth()
                .skeleton(isSkeleton),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // A null record or null upload state is shown with the Wait description.
            Text(text = "状态  ${(data?.uploadState ?: DataUploadState.Wait).description}", style = textStyle)
            Text(
                text = "时间  ${SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.getDefault()).format(Date(data?.createTime ?: 0L))}", style = textStyle
            )
        }
        DividerLineView(horizontalPadding = horizontalPadding, verticalPadding = verticalPadding, isSkeleton = isSkeleton)
        Row(
            modifier = Modifier
                .padding(start = horizontalPadding, end = horizontalPadding)
                .fillMaxWidth()
                .skeleton(isSkeleton),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            var workTimeData = data?.workTimeData
            // Readings stored as hours|minutes|seconds are rewritten for display, for example
            // "12|30|5" becomes "12时30分5秒"; readings without a pipe, such as decimal values, are
            // shown unchanged.
            if (workTimeData?.contains("|") == true) workTimeData = workTimeData.replace(Regex("(\\d+)\\|(\\d+)\\|(\\d+)"), "$1时$2分$3秒")
            Text(text = "工时读数  $workTimeData", style = textStyle)
            // A missing work-time type is shown as Decimal.
            Text(text = "类型  ${(data?.workTimeType ?: ExcavatorWorkTimeType.Decimal).description}", style = textStyle)
        }
        DividerLineView(horizontalPadding = horizontalPadding, verticalPadding = verticalPadding, isSkeleton = isSkeleton)
        // 只有有图片才显示删除按钮
        val availableDelete = if (inEditMode) true else {
            // The && chain short-circuits, so the global config is only fetched when an image is
            // shown and the record uploaded successfully; deleting also needs the excavator
            // settings' deleteEnabled to equal 1, and any null along that chain hides the button.
            showImage && data?.uploadState == DataUploadState.Success && EntryPointAccessors.fromApplication(
                LocalContext.current, UserGlobalConfig.EntryPointProvider::class.java
            ).provideUserGlobalConfig().excavatorConfig?.settings?.deleteEnabled == 1
        }
        if (availableDelete) {
            // The row pushes the button to the right edge; its end padding is on the button
            // itself, so it keeps the same right margin as the rows above.
            Row(
                modifier = Modifier
                    .padding(start = horizontalPadding)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End,
            ) {
                // enabled is tied to !isSkeleton so a placeholder card cannot fire onDeleteClick.
                TextButton(
                    modifier = Modifier
                        .padding(end = horizontalPadding)
                        .wrapContentSize()
                        .skeleton(isSkeleton),
                    onClick = onDeleteClick,
                    text = "删除图片",
                    textStyle = textStyle.copy(color = Color.White),
                    enabled = !isSkeleton,
                    shape = ShunYunTongTheme.shapes.small,
                    contentPadding = PaddingValues(horizontal = horizontalPadding),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = ShunYunTongTheme.getAccentColor(ShunYunTongTheme.colors)
                    ),
                )
            }
        }
    }
}

/**
 * 分隔线视图
 */
@Composable
private fun DividerLineView(modifier: Modifier = Modifier, horizontalPadding: Dp, verticalPadding: Dp, isSkeleton: Boolean) {
    // Draws a 1dp line in the page background color; in skeleton mode it becomes transparent and
    // only its spacing remains.
    Box(
        modifier = modifier
            .padding(horizontal = horizontalPadding, vertical = verticalPadding)
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_1))
            .background(if (isSkeleton) Color.Transparent else ShunYunTongTheme.getPageBackgroundColor(ShunYunTongTheme.colors))
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewItemView() {
    // The preview passes an empty record in skeleton mode, so no image file is read and the image
    // painter receives null.
    ExcavatorReportRecordItemView(data = ExcavatorReportRecordInfo(), isSkeleton = true)
}
