/*
 * Holds one shared composable lambda wrapping the check-in record item body, created once when the
 * class loads and returned by its getter.
 */
package com.ralmetix.syt.ui.muckcars.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$MuckCarsCheckInRecordItemViewKt {
    public static final ComposableSingletons$MuckCarsCheckInRecordItemViewKt INSTANCE = new ComposableSingletons$MuckCarsCheckInRecordItemViewKt();

    /**
     * Key 942931231 identifies the group, and false asks Compose not to track the lambda for
     * changes, since the wrapped body captures nothing.
     */
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2) ComposableLambdaKt.composableLambdaInstance(942931231,
            false, ComposableSingletons$MuckCarsCheckInRecordItemViewKt$1.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$app_release() {
        return lambda_1;
    }
}
