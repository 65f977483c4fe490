/*
 * Shows a consent notice as a navigation destination. It has a title, a scrollable body with two
 * underlined inline links that open the agreement and policy pages through the web-page route, and
 * two buttons that return the user's choice. The choice goes back as a Boolean stored under the
 * key "granted" in the previous back-stack entry's SavedStateHandle, after which the dialog pops
 * itself. If there is no previous entry, nothing is written and only the pop happens. The link
 * placeholders are measured with an Android Paint set to the body text size, so each slot matches
 * its rendered link.
 */
package com.ralmetix.syt.ui.common.dialog

import android.content.res.Configuration
import android.graphics.Paint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.ralmetix.syt.R
import com.ralmetix.syt.core.route.NavRoute
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.pixel2sp
import com.ralmetix.syt.utils.view.sp2pixel
import com.zenvotec.framework.utils.view.getTextPaintSize

/**
 * The preview can render this real composable because controller defaults to a remembered
 * NavController, so no navigation host has to be supplied.
 */
@Preview(
    showBackground = true,
    showSystemUi = false,
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
@Composable
fun PrivacyPolicyDialog(controller: NavController = rememberNavController()) {
    val context = LocalContext.current
    // Inspection mode lets the preview use full width, while at runtime the dialog takes 90% of
    // the available width.
    val isPreviewMode = LocalInspectionMode.current
    val textSize = fontDimensionResource(R.dimen.sp_14)
    // The Paint needs pixels, so the sp value is converted here. The Text composables are given
    // the same sp value, so measurement and rendering use one size.
    val textSizePx = sp2pixel(textSize)
    // The Paint is remembered with no keys, so it keeps the pixel size from its first composition
    // even if textSizePx later changes.
    val textPaint = remember {
        Paint().apply {
            isAntiAlias = true
            this.textSize = textSizePx.toFloat()
        }
    }

    // Modifier order matters here. Clip comes before background, so the white fill gets the
    // rounded corners. Padding comes after background, so the spacing falls inside the white card.
    Column(
        modifier = (if (isPreviewMode) {
            Modifier.fillMaxWidth()
        } else {
            Modifier.fillMaxWidth(0.9f)
        })
            .wrapContentHeight()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
            .background(Color.White)
            .padding(vertical = dimensionResource(R.dimen.dp_16)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Placeholder sizes for the inline policy links, in sp
        val userAgreementTextSize = textPaint.getTextPaintSize("《用户协议》", false).run {
            // Placeholder takes TextUnit sizes, so the measured pixel width and height are
            // converted back to sp. For example, if the title measures 84 px wide at density 2 and
            // font scale 1, the placeholder is 42 sp wide.
            Pair(pixel2sp(width), pixel2sp(height))
        }

        val privacyPolicyTextSize = textPaint.getTextPaintSize("《隐私权政策》", false).run {
            Pair(pixel2sp(width), pixel2sp(height))
        }

        Text(
            text = "温馨提示", style = TextStyle(
                color = Color.Black,
                fontSize = fontDimensionResource(R.dimen.sp_19)
            )
        )

        // Each id given to appendInlineContent must exactly match a key in the inlineContent map
        // below. The second argument is the alternate text that the placeholder stands in for.
        Text(buildAnnotatedString {
            append("感谢您对示例应用一直以来的信任!我们依据最新的监管要求更新了示例应用")
            // The link text is drawn by a separate ClickableText inside the placeholder, so only
            // the link reacts to taps, not the surrounding sentence.
            appendInlineContent("user_policy", "《用户协议》")
            append("和")
            appendInlineContent("privacy_policy", "《隐私权政策》")
            append("和，特向您说明如下:")
            append('\n')
            append("1、为向您提供业务相关基本功能，我们会收集、使用必要的信息;")
            append('\n')
            append("2、基于您的明示授权，我们会获取您的坐标（记录您的工作路线）、摄像头拍照(记录您工作内容)等信息，您有权拒绝或取消授权;")
            append('\n')
            append("3、我们会采取业界先进的安全措施保护您的信息安全;")
            append('\n')
            append("4、未经您同意，我们不会从第三方处获取、共享或向其提供您的信息;")
            append('\n')
            append("5、您可以查询、更正、删除您的个人信息，我们也提供账户注销的渠道。")
            append('\n')
            append("如果您同意，请点击[同意并允许]可继续使用APP，否则点击[不同意]，则退出APP。")
            append('\n')
        }, modifier = Modifier
            .padding(dimensionResource(R.dimen.dp_20))
            .heightIn(max = dimensionResource(R.dimen.dp_240))
            .verticalScroll(rememberScrollState()), inlineContent = mapOf(
            Pair(
                "user_policy",
                InlineTextContent(
                    placeholder = Placeholder(
                        userAgreementTextSize.first, userAgreementTextSize.second,
                        PlaceholderVerticalAlign.Center
                    ),
                    children = {
                        ClickableText(
                            text = AnnotatedString("《用户协议》"),
                            style = TextStyle(
                                color = colorResource(R.color.theme_color),
                                fontSize = textSize, textDecoration = TextDecoration.Underline
                            ),
                            onClick = {
                                controller.navigate(NavRoute.WebPage.buildRoute(
                                    context,
                                    "http://app-site.example/com/useright"
                                ))
                            })
                    },
                )
            ), Pair(
                "privacy_policy",
                InlineTextContent(
                    placeholder = Placeholder(
                        privacyPolicyTextSize.first, privacyPolicyTextSize.second,
                        PlaceholderVerticalAlign.Center
                    ),
                    children = {
                        ClickableText(
                            text = AnnotatedString("《隐私权政策》"),
                            style = TextStyle(
                                color = colorResource(R.color.theme_color),
                                fontSize = textSize, textDecoration = TextDecoration.Underline
                            ),
                            onClick = {
                                controller.navigate(
                                    NavRoute.WebPage.buildRoute(
                                        context,
                                        "http://app-site.example/com/usersecret"
                                    )
                                )

                            })
                    },
                )
            )
        ), style = TextStyle(color = Color.Black, fontSize = textSize)
        )
        // Both buttons get weight 1f, so they split the row width equally after the 18 dp gap.
        // Zero horizontal content padding lets the labels use the full button width.
        Row(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.dp_20))
                .wrapContentSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_18))
        ) {
            // The result is written before popBackStack because previousBackStackEntry still
            // points to the caller only while this dialog is on top. After the pop, that reference
            // would point to a different entry.
            Button(onClick = {
                controller.previousBackStackEntry?.savedStateHandle?.set("granted", false)
                controller.popBackStack()
            }, modifier = Modifier
                .weight(1f)
                .wrapContentHeight(), colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.theme_accent_color)
            ), contentPadding = PaddingValues(
                horizontal = 0.dp,
                vertical = dimensionResource(R.dimen.dp_5)
            )) {
                // The decline button stores false under "granted". The caller has to read that key
                // to tell a decline apart from a plain back press, which leaves the key unset.
                Text("不同意", style = TextStyle(color = Color.White, fontSize = textSize))
            }
            // The accept path has the same order of steps as decline but stores true, so the
            // caller reads one key for either answer.
            Button(onClick = {
                controller.previousBackStackEntry?.savedStateHandle?.set("granted", true)
                controller.popBackStack()
            }, modifier = Modifier
                .weight(1f)
                .wrapContentHeight(), colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.theme_color)
            ), contentPadding = PaddingValues(
                horizontal = 0.dp,
                vertical = dimensionResource(R.dimen.dp_5)
            )) {
                Text("同意并允许", style = TextStyle(color = Color.White, fontSize = textSize))
            }
        }
    }
}
