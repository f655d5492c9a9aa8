/*
 * Keeps a single composable lambda in a top-level value that every caller reuses.
 */
package ru.talneren.superdom.feature.transport.presentation.mytransport.ui

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable

internal val ComposableSingletonsErrorDialogKtLambda1937535250_1: @Composable () -> Unit = { BasicText("Error") }

internal val lambda1937535250: @Composable () -> Unit = ComposableSingletonsErrorDialogKtLambda1937535250_1
