/*
 * Lets an application-aware ViewModel act as a data binding Observable. Bound layouts register
 * callbacks in a lazily created PropertyChangeRegistry, and subclasses call the notify methods
 * after changing state so that those callbacks re-read their values.
 */
package com.zenvotec.framework.uim

import android.app.Application
import android.content.res.Resources
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.AndroidViewModel

/**
 * androidx.arch.v2.viewmodel 观察者
 *
 * ObservableAndroidViewModel
 */
open class ObxAndroidViewModel(private val app: Application) :
        AndroidViewModel(app),
        Observable {

    /**
     * Read from the Application on each access, so these are app-level resources, not an
     * Activity's.
     */
    protected val resources: Resources get() = app.resources

    /**
     * 注册器
     */
    private val callbacks: PropertyChangeRegistry by lazy { PropertyChangeRegistry() }

    /**
     * 添加监听
     */
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    /**
     * 移除监听
     */
    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    /**
     * 通知所有监听器
     */
    fun notifyChange() {
        // Field id 0 is data binding's BR._all, which marks every property as changed.
        callbacks.notifyCallbacks(this, 0, null)
    }

    /**
     * 通知单个监听器
     */
    fun notifyPropertyChanged(fieldId: Int) {
        callbacks.notifyCallbacks(this, fieldId, null)
    }
}
