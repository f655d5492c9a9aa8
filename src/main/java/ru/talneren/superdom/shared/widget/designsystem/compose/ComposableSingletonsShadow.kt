/*
 * Holds one composable lambda at top level, so every reference gets the same instance.
 */
package ru.talneren.superdom.shared.widget.designsystem.compose

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable

internal val ComposableSingletonsShadowKtLambda1929411040_1: @Composable () -> Unit = { BasicText("Shadow") }

internal val lambda1929411040: @Composable () -> Unit = ComposableSingletonsShadowKtLambda1929411040_1
