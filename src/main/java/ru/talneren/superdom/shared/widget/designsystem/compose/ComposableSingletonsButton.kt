/*
 * Keeps one composable lambda as an internal top-level value, created once and shared.
 */
package ru.talneren.superdom.shared.widget.designsystem.compose

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable

internal val ComposableSingletonsButtonKt_1: @Composable () -> Unit = { BasicText("Button") }

internal val lambda395066720: @Composable () -> Unit = ComposableSingletonsButtonKt_1
