/*
 * Holds one internal composable lambda value, created once and reused wherever it is referenced.
 */
package ru.talneren.superdom.shared.widget.designsystem.compose

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable

internal val ComposableSingletonsInputBlockKt_1: @Composable () -> Unit = { BasicText("Input") }

internal val lambda25444401: @Composable () -> Unit = ComposableSingletonsInputBlockKt_1
