/*
 * Three string lists of date, hour and minute choices, each empty by default.
 */
package com.ralmetix.syt.data.bean

data class TimePickDataInfo(
    var dateList: List<String> = ArrayList(),
    var hourList: List<String> = ArrayList(),
    var minuteList: List<String> = ArrayList()
)
