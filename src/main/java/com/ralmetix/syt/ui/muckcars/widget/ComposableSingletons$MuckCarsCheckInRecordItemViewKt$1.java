/*
 * Composable body with no parameters of its own that draws one MuckCarsCheckInRecordItemView with
 * its third argument true and the others null, wrapped in optional trace markers.
 */
package com.ralmetix.syt.ui.muckcars.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ComposableSingletons$MuckCarsCheckInRecordItemViewKt$1 extends Lambda implements Function2 {
    public static final ComposableSingletons$MuckCarsCheckInRecordItemViewKt$1 INSTANCE = new ComposableSingletons$MuckCarsCheckInRecordItemViewKt$1();

    ComposableSingletons$MuckCarsCheckInRecordItemViewKt$1() {
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end are emitted only while a trace is in progress, and the key
            // 942931231 matches the one this body is registered under in
            // ComposableSingletons$MuckCarsCheckInRecordItemViewKt.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(942931231, changed, -1,
                        "com.ralmetix.syt.ui.muckcars.widget.ComposableSingletons$MuckCarsCheckInRecordItemViewKt.lambda-1.<anonymous> (MuckCarsCheckInRecordItemView.kt:152)");
            }
            // Passes the same composer through so the item is composed inside this group; the two
            // trailing integers are constants supplied with every call.
            MuckCarsCheckInRecordItemViewKt.MuckCarsCheckInRecordItemView(null, null, true, null, composer, 384, 11);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
