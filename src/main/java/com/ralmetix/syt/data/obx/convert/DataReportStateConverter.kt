/*
 * Stores DataReportAction as its Int type code and restores it; a null column or an unmatched code
 * reads back as None, and a null property is saved as None's code.
 */
package com.ralmetix.syt.data.obx.convert

import com.ralmetix.syt.data.extra.DataReportAction
import com.ralmetix.syt.data.extra.DataReportAction.Companion.toDataReportState
import io.objectbox.converter.PropertyConverter

class DataReportStateConverter : PropertyConverter<DataReportAction, Int> {
    override fun convertToDatabaseValue(entityProperty: DataReportAction?): Int {
        return entityProperty?.type ?: DataReportAction.None.type
    }

    override fun convertToEntityProperty(databaseValue: Int?): DataReportAction {
        return if (databaseValue != null) {
            // For example, a code that no constant carries makes toDataReportState return null,
            // and the elvis yields None.
            databaseValue.toDataReportState() ?: DataReportAction.None
        } else {
            DataReportAction.None
        }
    }
}
