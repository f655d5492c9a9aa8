/*
 * Renders the Compose previews with a compose test rule and finds nodes by their text. The
 * accordion preview must show its content only while opened, and Previews must compose a node for
 * each listed text. Renaming any of those texts breaks these tests.
 */
package ru.talneren.superdom

import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import ru.talneren.superdom.shared.widget.designsystem.compose.lambda1990766880

class PreviewsTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun accordionTitleOpensAndClosesItsContent() {
        rule.setContent { lambda1990766880() }
        // Closed at first, so content has no node until the title is clicked.
        rule.onNodeWithText("content").assertDoesNotExist()
        rule.onNodeWithText("title").performClick()
        rule.onNodeWithText("content").assertExists()
        rule.onNodeWithText("title").performClick()
        rule.onNodeWithText("content").assertDoesNotExist()
    }

    @Test
    fun previewsShowEverySharedLambda() {
        rule.setContent { Previews() }
        listOf(
            "title", "content", "Transport column 1", "Transport column 2", "Transport column 3",
            "My transport", "Delete", "Error", "Transport item", "Button", "Card", "Tab 1", "Tab 2",
            "Info", "Input", "Placeholder", "Row", "Shadow", "Status", "Tag 1", "Tag 2", "Tag 3",
            "Text", "Navigation",
        ).forEach { rule.onNodeWithText(it).assertExists() }
    }
}
