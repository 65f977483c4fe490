/*
 * Holds three composable lambdas, each built once when the object is first loaded and then shared.
 * None of them emits UI: each body either skips its group or, with tracing on, opens and closes a
 * trace event around nothing.
 */
package com.ralmetix.syt.ui.common.theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Shared empty composable lambdas of the theme; each one only skips or traces itself.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$ThemeKt` {
  /**
   * The same integer key goes to composableLambdaInstance and to traceEventStart, so trace output
   * matches this instance; false marks it untracked.
   */
  internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(-2069171974, false,
      { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
          // When the changed flags masked with 0xb equal 2 and the composer is skipping, the whole
          // group is skipped and no trace call runs.
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            // Start and end are each guarded by isTraceInProgress, so with tracing off the body
            // does no work.
            traceEventStart(-2069171974, changed, -1,
                "com.ralmetix.syt.ui.common.theme.ComposableSingletons\$ThemeKt.lambda-1.<anonymous> (Theme.kt:127)")
          }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }) as Function2<Composer, Int, Unit>

  /**
   * Same shape as lambda-1, differing only in its key and trace label.
   */
  internal val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(892634602, false,
      { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(892634602, changed, -1,
                "com.ralmetix.syt.ui.common.theme.ComposableSingletons\$ThemeKt.lambda-2.<anonymous> (Theme.kt:128)")
          }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }) as Function2<Composer, Int, Unit>

  /**
   * Again identical apart from its key and trace label.
   */
  internal val `lambda-3`: Function2<Composer, Int, Unit> = composableLambdaInstance(-1701104630, false,
      { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(-1701104630, changed, -1,
                "com.ralmetix.syt.ui.common.theme.ComposableSingletons\$ThemeKt.lambda-3.<anonymous> (Theme.kt:129)")
          }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }) as Function2<Composer, Int, Unit>
}
