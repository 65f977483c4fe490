/*
 * Returns the singleton query object for a given query class. It reads the object from the Hilt
 * application component through that class's EntryPointProvider. The context only serves to reach
 * the application, which must be Hilt-enabled. Any class not listed in the when throws a Throwable
 * instead of returning.
 */
@file:JvmName("IDataRecordQueryKt")

package com.ralmetix.syt.data.obx.query.record

import android.content.Context

import com.ralmetix.syt.data.obx.table.base.IDataRecordInfo

import dagger.hilt.android.EntryPointAccessors

import kotlin.reflect.KClass

fun <E : IDataRecordInfo, Q : IDataRecordQuery<E>> getDataRecordQuery(
    context: Context,
    clazz: KClass<Q>,
): Q {
    // The cast to Q holds because each branch returns an instance of the very class it matched:
    // for example, ExcavatorTimesRecordInfoQuery::class yields that singleton.
    return when(clazz) {
        PetroleumRecordInfoQuery::class -> {
            EntryPointAccessors.fromApplication(context, PetroleumRecordInfoQuery.EntryPointProvider::class.java)
                .providePetroleumRecordInfoQuery()
        }
        MuckCarsRecordInfoQuery::class -> {
            EntryPointAccessors.fromApplication(context, MuckCarsRecordInfoQuery.EntryPointProvider::class.java)
                .provideMuckCarsRecordInfoQuery()
        }
        MuckCarsCheckInRecordInfoQuery::class -> {
            EntryPointAccessors.fromApplication(context, MuckCarsCheckInRecordInfoQuery.EntryPointProvider::class.java)
                .provideMuckCarsCheckInRecordInfoQuery()
        }
        ExcavatorReportRecordInfoQuery::class -> {
            EntryPointAccessors.fromApplication(context, ExcavatorReportRecordInfoQuery.EntryPointProvider::class.java)
                .provideExcavatorReportRecordInfoQuery()
        }
        ExcavatorTimesRecordInfoQuery::class -> {
            EntryPointAccessors.fromApplication(context, ExcavatorTimesRecordInfoQuery.EntryPointProvider::class.java)
                .provideExcavatorTimesRecordInfoQuery()
        }
        ExcavatorTimeRecordInfoQuery::class -> {
            EntryPointAccessors.fromApplication(context, ExcavatorTimeRecordInfoQuery.EntryPointProvider::class.java)
                .provideExcavatorTimeRecordInfoQuery()
        }
        else -> throw Throwable("未知数据查询类型")
    } as Q
}
