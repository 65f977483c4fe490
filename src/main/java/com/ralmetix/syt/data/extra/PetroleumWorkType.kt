package com.ralmetix.syt.data.extra

/**
 * 油料作业类型
 *
 * @property value Int 值
 * @property description String 描述
 */
enum class PetroleumWorkType(val value: Int, val description: String) {

    AddPetroleum(1, "加油"),
    EnterPetroleum(2, "进油");

    companion object {
        /**
         * Any code except 2 resolves to AddPetroleum, including unknown values.
         */
        fun Int.toPetroleumOperateType(): PetroleumWorkType {
            return values().firstOrNull { it.value == this } ?: AddPetroleum
        }
    }
}
