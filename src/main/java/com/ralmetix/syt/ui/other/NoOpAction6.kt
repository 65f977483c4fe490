/*
 * Stateless singleton function object whose invocation does nothing and returns Unit.
 */
package com.ralmetix.syt.ui.other

internal object NoOpAction6:()->Unit{
    override fun invoke() {
    }
}
