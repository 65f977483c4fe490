/*
 * Holds an untyped key-value pair with an id and creation and update timestamps.
 */
package com.ralmetix.syt.data.obx.table.other

data class KeyValueInfo(
    var id: Long? = 0L,
    var key: String? = null,
    var value: Any? = null,
    var createTime: Long? = 0L,
    var updateTime: Long? = 0L
)
