package com.ralmetix.syt.ui.excavator

import androidx.compose.foundation.lazy.LazyListScope

/**
 * 构建配置项 LazyColumn items 的参数封装。
 */
private class ConfigItemsScope(
    private val configSource: List<Pair<String, String>>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        val config = configSource
        // 所有配置项使用同一种内容类型
        val contentTypeFn: (Pair<String, String>) -> Any? = { null }
        // Every index maps to null, so all rows share one content type and can reuse each other's
        // compositions.
        val contentTypes: (Int) -> Any? = { index -> contentTypeFn(config[index]) }
        // With a null key, rows are tracked by position.
        lazyColumn.items(
            count = config.size,
            key = null,
            contentType = contentTypes,
            itemContent = itemContent(config)
        )
    }
}
