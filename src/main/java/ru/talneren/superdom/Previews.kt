/*
 * Starts the Compose pieces outside their Android host: one desktop window that lists every shared
 * lambda of the ComposableSingletons files.
 */
package ru.talneren.superdom

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import ru.talneren.superdom.feature.transport.presentation.mytransport.ui.*
import ru.talneren.superdom.shared.widget.designsystem.compose.*

private val previews: List<@Composable () -> Unit> = listOf(
    lambda918396750, lambda1104012686, lambda1339980458, lambda1937535250, lambda2084975570,
    lambda395066720, lambda1814377838, lambda1478422604, lambda81349756, lambda1713678144,
    lambda25444401, lambda1585762337, lambda1314808634, lambda1929411040, lambda1778061696,
    lambda1463211905, lambda1802997277, lambda1480241243, lambda1770891584, lambda407519264,
)

/**
 * Shows four lambdas by hand, each in the slot its type fits, then the twenty in previews, all in
 * one scrolling list.
 */
@Composable
internal fun Previews() {
    LazyColumn {
        item { lambda1990766880() }
        // Passed as a Column's content, so it takes a ColumnScope receiver.
        item { Column(content = lambda551309322) }
        // These two take a LazyItemScope receiver, so they serve as item bodies directly.
        item(content = lambda796113765)
        item(content = lambda899569134)
        items(previews) { it() }
    }
}

/**
 * application runs until exitApplication is called. Closing the one window calls it and ends the
 * program.
 */
fun main() = application {
    Window(onCloseRequest = ::exitApplication, title = "Superdom") {
        Previews()
    }
}
