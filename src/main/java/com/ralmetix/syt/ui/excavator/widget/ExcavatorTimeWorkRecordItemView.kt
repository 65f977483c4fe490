/*
 * Renders one card for a timed excavator work record as a Compose column. From top to bottom it
 * shows an optional photo, a mode and upload-status row, the land parcel, the coordinates, the
 * creation time, and an action row with delete-image and report buttons. Whether the photo and
 * each button appear is decided first, from the record, the photo file on disk, the application's
 * user config and layout-preview mode. In skeleton mode the photo, rows and buttons get the
 * skeleton modifier, dividers go transparent and buttons are disabled. Null data falls back to
 * placeholder values, and clicks are only passed on to the caller's lambdas.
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
import com.ralmetix.syt.data.obx.table.record.ExcavatorTimeRecordInfo
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme.accentColor
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme.pageBackgroundColor
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme.textPrimaryColor
import com.ralmetix.syt.utils.base.toDateTimeString
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.imagePainter
import com.ralmetix.syt.utils.view.skeleton

import dagger.hilt.android.EntryPointAccessors

import java.io.File

/**
 * With data left null, every field shows its fallback text. Passing isSkeleton draws the same
 * layout as a loading placeholder.
 */
@Composable
fun ExcavatorTimeWorkRecordItemView(
    modifier: Modifier = Modifier, data: ExcavatorTimeRecordInfo? = null,
    onDeleteClick: () -> Unit = {},
    onReportClick: () -> Unit = {},
    isSkeleton: Boolean = false
) {
    // isInEditMode is true only when the layout preview renders this view. The visibility flags
    // below treat that as "show everything", so a preview displays every part.
    val isInPreviewMode = LocalView.current.isInEditMode
    val context = LocalContext.current
    val smallPadding = dimensionResource(R.dimen.dp_8)
    val mediumPadding = dimensionResource(R.dimen.dp_12)
    val style = TextStyle(
        color = ShunYunTongTheme.colors.textPrimaryColor,
        fontSize = fontDimensionResource(R.dimen.sp_14)
    )
    // The photo shows in preview or skeleton mode, or when imgPath is non-empty and that file
    // exists. The && short-circuits, so data and imgPath are only asserted non-null after
    // isNullOrEmpty has returned false.
    val isVisibleImage =
        isInPreviewMode || isSkeleton || (data?.imgPath.isNullOrEmpty()
            .not() && File(data?.imgPath!!).exists())
    // Outside preview, the delete button needs a visible photo, upload state Success, and
    // deleteEnabled equal to 1. Any null along the excavatorConfig?.settings chain makes the
    // comparison null == 1, which hides the button. The Hilt entry-point lookup only runs once the
    // earlier conditions hold.
    val isVisibleDeleteImageBtn = isInPreviewMode || (isVisibleImage && data?.uploadState ==
            DataUploadState.Success &&
            EntryPointAccessors.fromApplication(
                context, UserGlobalConfig.EntryPointProvider::class.java
            ).provideUserGlobalConfig().excavatorConfig?.settings
                ?.deleteEnabled == 1)
    // Comparing isDataReportSupport with == true makes a null result count as unsupported. The
    // button also requires reportType to be None.
    val isVisibleReportBtn = isInPreviewMode || (data != null &&
            data.isDataReportSupport(context) == true &&
            data.reportType == DataReportType.None)
    Column(
        modifier
            .background(Color.White, shape = ShunYunTongTheme.shapes.small)
            .padding(vertical = mediumPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (isVisibleImage) {
            Image(
                painter = imagePainter(if (isSkeleton) null else File(data?.imgPath!!)),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = mediumPadding, end = mediumPadding)
                    .fillMaxWidth()
                    .aspectRatio(1.6f)
                    .skeleton(isSkeleton)
                    .clip(ShunYunTongTheme.shapes.small),
                contentScale = ContentScale.Crop
            )
        }
        Row(
            Modifier
                .padding(start = mediumPadding, top = if (isVisibleImage) smallPadding else 0.dp, end = mediumPadding)
                .fillMaxWidth()
                .skeleton(isSkeleton),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(smallPadding)
        ) {
            Text(
                "模式  计时模式", modifier = Modifier.weight(1f),
                style = style
            )
            // A missing record shows the Wait state's description.
            val uploadState = data?.uploadState ?: DataUploadState.Wait
            Text(
                text = String.format("状态  %s", uploadState.description),
                modifier = Modifier.weight(1f),
                style = style
            )
        }
        // Each divider adds smallPadding above and below the line. The padding is still there in
        // skeleton mode, so spacing does not change while loading.
        DividerLineView(horizontalPadding = mediumPadding, verticalPadding =  smallPadding, isSkeleton = isSkeleton)
        Text(
            String.format(
                "地块  %s",
                data?.landMassNo ?: "未知地块"
            ),
            modifier = Modifier
                .padding(start = mediumPadding, end = mediumPadding)
                .fillMaxWidth()
                .skeleton(isSkeleton),
            style = style
        )
        DividerLineView(horizontalPadding = mediumPadding, verticalPadding =  smallPadding, isSkeleton = isSkeleton)
        // Missing coordinates default to 0.0 each. %s formats them with toString, giving
        // "0.0,0.0".
        Text(
            String.format(
                "地点  %s,%s",
                data?.longitude ?: 0.0,
                data?.latitude ?: 0.0
            ),
            modifier = Modifier
                .padding(start = mediumPadding, end = mediumPadding)
                .fillMaxWidth()
                .skeleton(isSkeleton),
            style = style
        )
        DividerLineView(horizontalPadding = mediumPadding, verticalPadding =  smallPadding, isSkeleton = isSkeleton)
        // A missing createTime is passed to toDateTimeString as 0L rather than skipped.
        Text(
            String.format(
                "时间  %s",
                (data?.createTime ?: 0L).toDateTimeString("yyyy年MM月dd日 HH:mm:ss")
            ),
            modifier = Modifier
                .padding(start = mediumPadding, end = mediumPadding)
                .fillMaxWidth()
                .skeleton(isSkeleton),
            style = style
        )
        DividerLineView(horizontalPadding = mediumPadding, verticalPadding =  smallPadding, isSkeleton = isSkeleton)
        // The action row is composed only when at least one button is visible, so no empty row is
        // left below the last divider.
        if (isVisibleDeleteImageBtn || isVisibleReportBtn) {
            Row(
                Modifier
                    .padding(start = mediumPadding)
                    .fillMaxWidth(), horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (isVisibleDeleteImageBtn) {
                    com.ralmetix.syt.ui.common.widget.TextButton(
                        Modifier
                            .padding(end = mediumPadding)
                            .wrapContentSize()
                            .skeleton(isSkeleton),
                        onDeleteClick,
                        text = "删除图片",
                        textStyle = style.copy(color = Color.White),
                        enabled = isSkeleton.not(),
                        shape = ShunYunTongTheme.shapes.small,
                        colors = ButtonDefaults.buttonColors(backgroundColor = ShunYunTongTheme.colors.accentColor),
                        contentPadding = PaddingValues(horizontal = mediumPadding)
                    )
                }
                if (isVisibleReportBtn) {
                    com.ralmetix.syt.ui.common.widget.TextButton(
                        Modifier
                            .padding(end = mediumPadding)
                            .wrapContentSize()
                            .skeleton(isSkeleton),
                        onReportClick,
                        text = "申报",
                        textStyle = style.copy(color = Color.White),
                        enabled = isSkeleton.not(),
                        shape = ShunYunTongTheme.shapes.small,
                        colors = ButtonDefaults.buttonColors(backgroundColor = ShunYunTongTheme.colors.primary),
                        contentPadding = PaddingValues(horizontal = mediumPadding)
                    )
                }
            }
        }
    }
}

@Composable
private fun DividerLineView(
    modifier: Modifier = Modifier,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    isSkeleton: Boolean
) {
    // Line height comes from R.dimen.dp_1. In skeleton mode the color is transparent, which keeps
    // the space but hides the line.
    Box(
        modifier = modifier
            .padding(horizontal = horizontalPadding, vertical = verticalPadding)
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_1))
            .background(
                color = if (isSkeleton) Color.Transparent else ShunYunTongTheme.colors.pageBackgroundColor
            ),
    )
}

@Composable
@Preview
private fun PreviewItemView() {
    // This renders a default record in skeleton mode. Preview mode also forces the photo and both
    // buttons visible, so every element appears as a placeholder.
    ExcavatorTimeWorkRecordItemView(
        data = ExcavatorTimeRecordInfo(),
        isSkeleton = true
    )
}
