/*
 * Adds one lazy-list row per title/value pair: invoking this function object on a LazyColumn's
 * scope registers the rows, each drawn by ExcavatorConfigItem.
 */
package com.ralmetix.syt.ui.excavator

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/**
 * 构建配置项 LazyColumn items 的参数封装。
 */
internal class ConfigItemsScope(
    private val configSource: List<Pair<String, String>>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        val config = configSource
        // 所有配置项使用同一种内容类型
        val contentTypeFn: (Pair<String, String>) -> Any? = { null }
        // Maps an index to its pair's content type, which is always null here.
        val contentTypes: (Int) -> Any? = { index -> contentTypeFn(config[index]) }
        // With a null key, rows are identified by position; an empty list adds no rows.
        lazyColumn.items(
            count = config.size,
            key = null,
            contentType = contentTypes,
            itemContent = itemContent(config)
        )
    }
}

/**
 * 第 index 个配置项: 标题在左, 配置值在右。
 */
private fun itemContent(config: List<Pair<String, String>>): @Composable LazyItemScope.(Int) -> Unit = { index ->
    ExcavatorConfigItem(title = config[index].first, value = config[index].second)
}
