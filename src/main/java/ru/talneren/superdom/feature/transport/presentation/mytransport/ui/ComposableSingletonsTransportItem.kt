/*
 * Exposes one composable lambda at top level so every reference gets the same instance.
 */
package ru.talneren.superdom.feature.transport.presentation.mytransport.ui

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable

internal val ComposableSingletonsTransportItemKtLambda2084975570_1: @Composable () -> Unit = { BasicText("Transport item") }

internal val lambda2084975570: @Composable () -> Unit = ComposableSingletonsTransportItemKtLambda2084975570_1
