/*
 * Stores one receiver-less composable lambda as an internal value, built once for reuse.
 */
package ru.talneren.superdom.feature.transport.presentation.mytransport.ui

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable

internal val ComposableSingletonsMyTransportScreenKt_1: @Composable () -> Unit = { BasicText("My transport") }

internal val lambda1104012686: @Composable () -> Unit = ComposableSingletonsMyTransportScreenKt_1
