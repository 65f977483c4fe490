/*
 * A second stateless zero-argument action: calling invoke runs the empty invoke_2 and hands back
 * Unit, and the one INSTANCE is reused at every call site.
 */
package com.ralmetix.syt.ui.muckcars;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MuckCarsWorkPageKt$RightContentView$3 extends Lambda implements Function0 {
    public static final MuckCarsWorkPageKt$RightContentView$3 INSTANCE = new MuckCarsWorkPageKt$RightContentView$3();

    MuckCarsWorkPageKt$RightContentView$3() {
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
