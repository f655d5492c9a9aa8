/*
 * Keeps a single composable lambda as a shared internal top-level value, initialized only once.
 */
package ru.talneren.superdom.shared.widget.designsystem.compose

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable

internal val ComposableSingletonsPlaceholderViewKt_1: @Composable () -> Unit = { BasicText("Placeholder") }

internal val lambda1585762337: @Composable () -> Unit = ComposableSingletonsPlaceholderViewKt_1
