/*
 * Empty marker class with no fields, methods or state.
 */
package com.ralmetix.syt.core.app;

public final class ShunYunTongApplication_ComponentTreeDeps {}
