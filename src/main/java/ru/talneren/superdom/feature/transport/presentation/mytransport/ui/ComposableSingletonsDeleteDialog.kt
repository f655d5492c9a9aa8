/*
 * Holds one composable lambda in an internal top-level value, initialized once and shared.
 */
package ru.talneren.superdom.feature.transport.presentation.mytransport.ui

import androidx.compose.runtime.Composable

internal val lambda1339980458: @Composable () -> Unit = ComposableSingletonsDeleteDialogKt_1
