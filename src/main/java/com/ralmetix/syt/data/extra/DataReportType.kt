/*
 * Kinds of trial data records, keyed by an integer type.
 */
package com.ralmetix.syt.data.extra

/**
 * @description	: 定义记录试验数据的类型
 */
enum class DataReportType(val type: Int) {
    None(0),
    Error(1),
    Multi(2),
    ;

    companion object {
        /**
         * Unmatched codes, for example 7, fall back to None.
         */
        fun Int.toDataReportType(): DataReportType {
            return DataReportType.values().firstOrNull() { it.type == this } ?: DataReportType.None
        }
    }
}
