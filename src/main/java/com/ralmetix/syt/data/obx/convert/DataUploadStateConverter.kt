/*
 * Persists DataUploadState as its Int value; reading a null column or a value no state matches
 * gives Wait, and a null state is written as Wait's value.
 */
package com.ralmetix.syt.data.obx.convert

import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.DataUploadState.Companion.toDataUploadState
import io.objectbox.converter.PropertyConverter

class DataUploadStateConverter : PropertyConverter<DataUploadState, Int> {
    override fun convertToEntityProperty(databaseValue: Int?): DataUploadState {
        return if (databaseValue != null) {
            // Records whose stored number has no matching state therefore load as Wait.
            databaseValue.toDataUploadState() ?: DataUploadState.Wait
        } else DataUploadState.Wait
    }

    override fun convertToDatabaseValue(entityProperty: DataUploadState?): Int? {
        return entityProperty?.value ?: DataUploadState.Wait.value
    }
}
