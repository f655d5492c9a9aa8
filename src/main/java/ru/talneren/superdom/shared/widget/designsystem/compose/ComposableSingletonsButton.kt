/*
 * Keeps one composable lambda as an internal top-level value, created once and shared.
 */
package ru.talneren.superdom.shared.widget.designsystem.compose

import androidx.compose.runtime.Composable

internal val lambda395066720: @Composable () -> Unit = ComposableSingletonsButtonKt_1
