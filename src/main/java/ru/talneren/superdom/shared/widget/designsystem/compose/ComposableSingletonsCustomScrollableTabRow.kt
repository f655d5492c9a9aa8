/*
 * Keeps two receiver-less composable lambdas as internal top-level values, each initialized once
 * and shared.
 */
package ru.talneren.superdom.shared.widget.designsystem.compose

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable

internal val ComposableSingletonsCustomScrollableTabRowKt_1: @Composable () -> Unit = { BasicText("Tab 1") }

internal val lambda1478422604: @Composable () -> Unit = ComposableSingletonsCustomScrollableTabRowKt_1

internal val ComposableSingletonsCustomScrollableTabRowKt_2: @Composable () -> Unit = { BasicText("Tab 2") }

internal val lambda81349756: @Composable () -> Unit = ComposableSingletonsCustomScrollableTabRowKt_2
