package com.ralmetix.syt.ui.petroleum

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Each pair's first value is both the row title and the key given to PetroleumConfigFactory.get;
 * the second is passed as nickname.
 */
@Composable
private fun PetroleumSettingsPage(
    configSource: List<Pair<String, String>>,
) {
    // 内部的子Column垂直可滚动
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // 配置项列表
        items(configSource) { pair ->
            ConfigItem(
                view = PetroleumConfigFactory.get(pair.first),
                nickname = pair.second,
                title = pair.first,
            )
        }
    }
}
