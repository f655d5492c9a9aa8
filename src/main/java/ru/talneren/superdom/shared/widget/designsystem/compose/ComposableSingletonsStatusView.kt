/*
 * Keeps a single internal composable lambda value, built once and shared by all callers.
 */
package ru.talneren.superdom.shared.widget.designsystem.compose

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable

internal val ComposableSingletonsStatusViewKtLambda1778061696_1: @Composable () -> Unit = { BasicText("Status") }

internal val lambda1778061696: @Composable () -> Unit = ComposableSingletonsStatusViewKtLambda1778061696_1
