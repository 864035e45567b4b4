/*
 * Abstract base that holds the root view of an inflated layout.
 */
package com.quatato.android.infrastructure.ui.binding

import android.view.View

abstract class Binding(internal val root: View)
