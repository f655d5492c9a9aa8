/*
 * Holds one internal composable lambda value, created once and reused wherever it is referenced.
 */
package ru.talneren.superdom.shared.widget.designsystem.compose

import androidx.compose.runtime.Composable

internal val lambda25444401: @Composable () -> Unit = ComposableSingletonsInputBlockKt_1
