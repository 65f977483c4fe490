/*
 * Actions taken after recording trial data, keyed by an integer type.
 */
package com.ralmetix.syt.data.extra

/**
 * @description	: 定义记录试验数据后的操作
 */
enum class DataReportAction(val type: Int) {
    None(0),
    Local(1),
    Remote(2),
    ;

    companion object {
        /**
         * Any unmatched code, such as -1, yields None.
         */
        fun Int.toDataReportState(): DataReportAction {
            return DataReportAction.values().firstOrNull() { it.type == this } ?: DataReportAction.None
        }
    }
}
