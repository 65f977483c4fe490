/*
 * A shared, stateless callback that takes no arguments, does nothing and returns Unit, so the
 * single INSTANCE can be passed wherever a zero-argument action is required.
 */
package com.ralmetix.syt.ui.muckcars;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MuckCarsWorkPageKt$RightContentView$2 extends Lambda implements Function0 {
    public static final MuckCarsWorkPageKt$RightContentView$2 INSTANCE = new MuckCarsWorkPageKt$RightContentView$2();

    MuckCarsWorkPageKt$RightContentView$2() {
        super(0);
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    // No-op callback.
    public final void invoke_2() {
    }
}
