/*
 * One receiver-less composable lambda, stored once in an internal top-level value for reuse.
 */
package ru.talneren.superdom.shared.widget.designsystem.compose

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable

internal val ComposableSingletonsRowKtLambda1314808634_1: @Composable () -> Unit = { BasicText("Row") }

internal val lambda1314808634: @Composable () -> Unit = ComposableSingletonsRowKtLambda1314808634_1
