/*
 * A title row that opens and closes its content below it; closed at first.
 */
package ru.talneren.superdom.shared.widget.designsystem.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

@Composable
fun AccordionTitle(
    title: String,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // remember keeps the flag across recompositions only while the title stays composed. It is not
    // saved, so a rebuilt screen starts closed.
    var expanded by remember { mutableStateOf(false) }
    Column(modifier) {
        // The full-width row takes the click, and each click flips the flag, so a second click
        // closes it again.
        Row(Modifier.fillMaxWidth().clickable { expanded = !expanded }) {
            BasicText(title)
        }
        // While closed, the content is not composed at all, so its nodes do not exist.
        if (expanded) {
            Column(content = content)
        }
    }
}
