/*
 * Gives a ViewModel without an Application the same Observable support as ObxAndroidViewModel:
 * callbacks sit in a PropertyChangeRegistry created on first use, and subclasses notify it after
 * changing state.
 */
package com.zenvotec.framework.uim

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

/**
 * androidx.arch.v2.viewmodel 观察者
 *
 * ObservableViewModel
 */
open class ObxViewModel : ViewModel(), Observable {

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
        // Field id 0 is data binding's BR._all, so every bound property refreshes.
        callbacks.notifyCallbacks(this, 0, null)
    }

    /**
     * 通知单个监听器
     */
    fun notifyPropertyChanged(fieldId: Int) {
        // Pass a generated BR id, so only bindings on that property refresh.
        callbacks.notifyCallbacks(this, fieldId, null)
    }
}
