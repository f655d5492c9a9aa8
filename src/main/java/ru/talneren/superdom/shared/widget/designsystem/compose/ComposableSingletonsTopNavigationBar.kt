/*
 * Holds a single receiver-less composable lambda, created once and shared by every reference.
 */
package ru.talneren.superdom.shared.widget.designsystem.compose

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable

internal val ComposableSingletonsTopNavigationBarKt_1: @Composable () -> Unit = { BasicText("Navigation") }

internal val lambda407519264: @Composable () -> Unit = ComposableSingletonsTopNavigationBarKt_1
