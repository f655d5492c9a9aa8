/*
 * Defines a ColumnScope content lambda and a sample that passes it to AccordionTitle with a fixed
 * title string.
 */
package ru.talneren.superdom.shared.widget.designsystem.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable

internal val ComposableSingletonsAccordionTitleKtLambda551309322_1: @Composable ColumnScope.() -> Unit = { BasicText("content") }

/**
 * The sample reads this only when it runs, so declaration order does not matter.
 */
internal val lambda551309322: @Composable ColumnScope.() -> Unit = ComposableSingletonsAccordionTitleKtLambda551309322_1

// Sample accordion title; every other parameter keeps its default value
internal val lambda1990766880: @Composable () -> Unit = {
    AccordionTitle(title = "title", content = lambda551309322)
}
