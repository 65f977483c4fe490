/*
 * Activity base class whose whole screen is the subclass's composable content, wrapped in the app
 * theme.
 */
package com.ralmetix.syt.core.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme

/**
 * 实现了基类的Compose模式页面
 */
abstract class ComposeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The theme wraps the content so that everything CreateContentView draws uses the
            // app's theme values.
            ShunYunTongTheme {
                CreateContentView()
            }
        }
    }

    /**
     * 创建内容视图
     */
    @Composable
    abstract fun CreateContentView()

}
