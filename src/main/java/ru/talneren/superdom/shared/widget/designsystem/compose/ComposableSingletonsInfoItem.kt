/*
 * Stores one composable lambda at top level, so all references share the same instance.
 */
package ru.talneren.superdom.shared.widget.designsystem.compose

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable

internal val ComposableSingletonsInfoItemKt_1: @Composable () -> Unit = { BasicText("Info") }

internal val lambda1713678144: @Composable () -> Unit = ComposableSingletonsInfoItemKt_1
