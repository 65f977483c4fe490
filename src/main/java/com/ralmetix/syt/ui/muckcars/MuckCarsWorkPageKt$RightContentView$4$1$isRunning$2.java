/*
 * Factory for the isRunning flag: each call builds a new, independent Compose MutableState
 * starting at false.
 */
package com.ralmetix.syt.ui.muckcars;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MuckCarsWorkPageKt$RightContentView$4$1$isRunning$2 extends Lambda implements Function0 {
    public static final MuckCarsWorkPageKt$RightContentView$4$1$isRunning$2 INSTANCE = new MuckCarsWorkPageKt$RightContentView$4$1$isRunning$2();

    MuckCarsWorkPageKt$RightContentView$4$1$isRunning$2() {
        super(0);
    }

    @Override
    public final MutableState<Boolean> invoke() {
        // Structural equality means writing a value equal to the current one, e.g. false over
        // false, is not treated as a change and triggers no recomposition.
        return SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    }
}
