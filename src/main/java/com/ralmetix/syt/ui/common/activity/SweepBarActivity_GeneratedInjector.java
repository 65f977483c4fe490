/*
 * Declares one method that injects members into a given SweepBarActivity.
 */
package com.ralmetix.syt.ui.common.activity;

public interface SweepBarActivity_GeneratedInjector {
    void injectSweepBarActivity(SweepBarActivity sweepBarActivity);
}
