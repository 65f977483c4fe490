/*
 * Opens one default ObjectBox store from the application context when this singleton is created,
 * then hands out that store and typed boxes from it; initialize only sets an atomic flag.
 */
package com.ralmetix.syt.data.obx

import android.content.Context
import com.galraren.MyObjectBox
import dagger.hilt.android.qualifiers.ApplicationContext
import io.objectbox.Box
import io.objectbox.BoxStore
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.reflect.KClass

/**
 * @description ObjectBox包装类
 */
@Singleton
class ObjectBox @Inject constructor(@ApplicationContext private val context: Context) {

    private val mInitTag = AtomicBoolean(false)
    /**
     * The store is built during construction, so it is open as soon as this singleton is first
     * injected, even before initialize is called.
     */
    private var mStore: BoxStore = MyObjectBox.builder().androidContext(context).buildDefault()

    fun getStore() = mStore

    fun initialize() {
        mInitTag.getAndSet(true)
    }

    fun <T : Any> boxFor(clazz: KClass<T>): Box<T> = mStore.boxFor(clazz.java)

}
