/*
 * Maps DataRecordType to its Int value for ObjectBox and back, loading Normal whenever the column
 * is null or holds a number with no matching constant.
 */
package com.ralmetix.syt.data.obx.convert

import com.ralmetix.syt.data.extra.DataRecordType
import com.ralmetix.syt.data.extra.DataRecordType.Companion.toDataRecordType
import io.objectbox.converter.PropertyConverter

class DataRecordTypeConverter : PropertyConverter<DataRecordType, Int> {
    override fun convertToEntityProperty(databaseValue: Int?): DataRecordType {
        return if (databaseValue != null) {
            databaseValue.toDataRecordType() ?: DataRecordType.Normal
        } else DataRecordType.Normal
    }

    override fun convertToDatabaseValue(entityProperty: DataRecordType?): Int? {
        // A null property is written as Normal's value instead of null, so a later read returns
        // Normal either way.
        return entityProperty?.value ?: DataRecordType.Normal.value
    }
}
