/*
 * Holds a single receiver-less composable lambda, initialized once and reused by every caller.
 */
package ru.talneren.superdom.shared.widget.designsystem.compose

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable

internal val ComposableSingletonsContentCardViewKt_1: @Composable () -> Unit = { BasicText("Card") }

internal val lambda1814377838: @Composable () -> Unit = ComposableSingletonsContentCardViewKt_1
