/*
 * Intent callback that ignores its argument, even a null one, and asks the view model to refresh
 * its upload statistics.
 */
package com.ralmetix.syt.ui.muckcars

import android.content.Intent

import com.ralmetix.syt.uim.muckcars.MuckCarsWorkViewModel

private class UploadStatisticsRefresher(private val myViewModel: MuckCarsWorkViewModel) :
    (Intent?) -> Unit {
    override fun invoke(it: Intent?) {
        myViewModel.updateDataUploadStatisticsInfo()
    }
}
