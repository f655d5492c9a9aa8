/*
 * Holds one composable lambda in an internal top-level value, initialized once and shared.
 */
package ru.talneren.superdom.feature.transport.presentation.mytransport.ui

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable

internal val ComposableSingletonsDeleteDialogKt_1: @Composable () -> Unit = { BasicText("Delete") }

internal val lambda1339980458: @Composable () -> Unit = ComposableSingletonsDeleteDialogKt_1
