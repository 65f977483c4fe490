/*
 * Cleanup object for a disposable effect that holds two long-valued Compose states and, when
 * disposed, passes a value read through one of them to a helper along with the other.
 */
package com.ralmetix.syt.ui.muckcars;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableLongState;

public final class MuckCarsWorkPageKt$RightContentView$4$1$3$1$invoke$$inlined$onDispose$1 implements DisposableEffectResult {
    final MutableLongState $currentTimeMillis$delegate$inlined;
    final MutableLongState $millisInFuture$delegate$inlined;

    public MuckCarsWorkPageKt$RightContentView$4$1$3$1$invoke$$inlined$onDispose$1(MutableLongState currentTimeMillisState,
            MutableLongState millisInFutureState) {
        this.$currentTimeMillis$delegate$inlined = currentTimeMillisState;
        this.$millisInFuture$delegate$inlined = millisInFutureState;
    }

    // Stores the current time as the remaining countdown when the effect leaves composition.
    @Override
    public void dispose() {
        // The inner helper runs first on the currentTimeMillis state, and its long result is what
        // the outer helper receives together with the millisInFuture state.
        MuckCarsWorkPageKt.RightContentView$lambda$38$lambda$36$lambda$28(this.$millisInFuture$delegate$inlined,
                MuckCarsWorkPageKt.RightContentView$lambda$38$lambda$36$lambda$30(this.$currentTimeMillis$delegate$inlined));
    }
}
