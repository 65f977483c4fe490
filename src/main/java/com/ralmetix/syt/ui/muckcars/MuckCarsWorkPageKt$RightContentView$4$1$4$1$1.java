/*
 * Single-argument callback bound to one isRunning Boolean state; each call forwards the received
 * flag and that state to a helper in the page code.
 */
package com.ralmetix.syt.ui.muckcars;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MuckCarsWorkPageKt$RightContentView$4$1$4$1$1 extends Lambda implements Function1 {
    final MutableState<Boolean> $isRunning$delegate;

    MuckCarsWorkPageKt$RightContentView$4$1$4$1$1(MutableState<Boolean> mutableState) {
        super(1);
        this.$isRunning$delegate = mutableState;
    }

    @Override
    public Object invoke(Object p1) {
        // Unboxing here means a null argument throws NullPointerException and a non-Boolean one
        // throws ClassCastException before the helper runs.
        invoke(((Boolean) p1).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean it) {
        MuckCarsWorkPageKt.RightContentView$lambda$38$lambda$36$lambda$25(this.$isRunning$delegate, it);
    }
}
