/*
 * Calls initLoad once, on the first onResume after onViewCreated. onDestroyView clears only the
 * view flag, so a recreated view does not load again; onDestroy clears both.
 */
package com.zenvotec.framework.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

abstract class BasicLazyFragment : Fragment() {

    protected var isViewAttached: Boolean = false

    protected var firstLoaded: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewAttached = true
    }

    override fun onResume() {
        super.onResume()
        // firstLoaded is set after initLoad, so if initLoad throws, the next resume tries again.
        if (!firstLoaded && isViewAttached) {
            initLoad()
            firstLoaded = true
        }
    }

    override fun onDestroy() {
        isViewAttached = false
        firstLoaded = false
        super.onDestroy()
    }

    override fun onDestroyView() {
        isViewAttached = false
        super.onDestroyView()
    }

    protected open fun initLoad() {

    }

}
