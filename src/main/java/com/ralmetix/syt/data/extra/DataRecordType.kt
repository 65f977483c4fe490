/*
 * Recording modes for trial data with integer codes, plus a converter from a code.
 */
package com.ralmetix.syt.data.extra

/**
 * @description	: 定义试验数据记录方式，0-正常记录，1-漏录
 */
enum class DataRecordType(val value: Int) {
    Normal(0),
    Forgot(1),
    ;

    companion object {
        /**
         * Unmatched codes fall back to Normal; for example, 5 gives Normal.
         */
        fun Int.toDataRecordType(): DataRecordType {
            return DataRecordType.values().firstOrNull { it.value == this } ?: DataRecordType.Normal
        }
    }
}
