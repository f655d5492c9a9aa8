/*
 * Keeps three receiver-less composable lambdas as internal top-level values. Each is built once,
 * so every reference gets the same instance.
 */
package ru.talneren.superdom.shared.widget.designsystem.compose

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable

internal val ComposableSingletonsTagsKtLambda1463211905_1: @Composable () -> Unit = { BasicText("Tag 1") }

internal val lambda1463211905: @Composable () -> Unit = ComposableSingletonsTagsKtLambda1463211905_1

internal val ComposableSingletonsTagsKt_1: @Composable () -> Unit = { BasicText("Tag 2") }

internal val lambda1802997277: @Composable () -> Unit = ComposableSingletonsTagsKt_1

internal val ComposableSingletonsTagsKtLambda1480241243_1: @Composable () -> Unit = { BasicText("Tag 3") }

internal val lambda1480241243: @Composable () -> Unit = ComposableSingletonsTagsKtLambda1480241243_1
