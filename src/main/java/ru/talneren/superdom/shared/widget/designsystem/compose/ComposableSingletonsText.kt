package ru.talneren.superdom.shared.widget.designsystem.compose

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable

internal val ComposableSingletonsTextKtLambda1770891584_1: @Composable () -> Unit = { BasicText("Text") }

/**
 * Stores one composable lambda in an internal top-level value, initialized once and reused.
 */
internal val lambda1770891584: @Composable () -> Unit = ComposableSingletonsTextKtLambda1770891584_1
