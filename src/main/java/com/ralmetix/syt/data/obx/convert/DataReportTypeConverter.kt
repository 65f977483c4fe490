/*
 * Converts DataReportType to and from its Int type code, with None as the value for a null column,
 * an unknown code or a null property.
 */
package com.ralmetix.syt.data.obx.convert

import com.ralmetix.syt.data.extra.DataReportType
import com.ralmetix.syt.data.extra.DataReportType.Companion.toDataReportType
import io.objectbox.converter.PropertyConverter

class DataReportTypeConverter : PropertyConverter<DataReportType, Int> {
    override fun convertToEntityProperty(databaseValue: Int?): DataReportType {
        return if (databaseValue != null) {
            databaseValue.toDataReportType() ?: DataReportType.None
        } else DataReportType.None
    }

    override fun convertToDatabaseValue(entityProperty: DataReportType?): Int? {
        // Never writes null: a missing property becomes None's code, so reads and writes agree on
        // the fallback.
        return entityProperty?.type ?: DataReportType.None.type
    }
}
