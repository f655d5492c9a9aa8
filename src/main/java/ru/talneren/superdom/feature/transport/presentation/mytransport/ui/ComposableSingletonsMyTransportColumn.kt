/*
 * Holds three shared composable lambdas. The first two need a LazyItemScope receiver, so they can
 * run only inside lazy list items. The third takes no receiver.
 */
package ru.talneren.superdom.feature.transport.presentation.mytransport.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable

internal val ComposableSingletonsMyTransportColumnKt_1: @Composable LazyItemScope.() -> Unit = { BasicText("Transport column 1") }

internal val lambda796113765: @Composable LazyItemScope.() -> Unit = ComposableSingletonsMyTransportColumnKt_1

internal val ComposableSingletonsMyTransportColumnKt_2: @Composable LazyItemScope.() -> Unit = { BasicText("Transport column 2") }

internal val lambda899569134: @Composable LazyItemScope.() -> Unit = ComposableSingletonsMyTransportColumnKt_2

internal val ComposableSingletonsMyTransportColumnKt_3: @Composable () -> Unit = { BasicText("Transport column 3") }

internal val lambda918396750: @Composable () -> Unit = ComposableSingletonsMyTransportColumnKt_3
