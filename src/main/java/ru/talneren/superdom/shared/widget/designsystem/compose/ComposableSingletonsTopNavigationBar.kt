/*
 * Holds a single receiver-less composable lambda, created once and shared by every reference.
 */
package ru.talneren.superdom.shared.widget.designsystem.compose

import androidx.compose.runtime.Composable

internal val lambda407519264: @Composable () -> Unit = ComposableSingletonsTopNavigationBarKt_1
