/*
 * Renders chat message text into a TextView by classifying the content with regular expressions
 * and then choosing a rendering path. Tables use a Markwon built on each call with table and link
 * plugins. Fenced code is highlighted with Prism4j, using a language taken from the fence tag.
 * Everything else goes through one Markwon held in the companion object. The lastItem flag changes
 * each path, since the last message's text is passed through l.E while the others get Markwon or
 * highlighted output directly. The companion also holds a lazily created shared parser returned by
 * obtain.
 */
package com.calnovio.mainapp.aichat.markdown

import android.content.Context
import android.widget.TextView
import cn.belnoro.android.l
import com.blankj.utilcode.util.ColorUtils
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.utils.prism.ChatGrammarLocator
import io.noties.markwon.Markwon
import io.noties.markwon.ext.tables.TableAwareMovementMethod
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.linkify.LinkifyPlugin
import io.noties.markwon.movement.MovementMethodPlugin
import io.noties.markwon.syntax.Prism4jSyntaxHighlight
import io.noties.markwon.syntax.Prism4jThemeDefault
import io.noties.prism4j.Prism4j
import java.util.regex.Pattern

class MarkdownParser {

    fun render(
        textView: TextView,
        content: String,
        context: Context,
        lastItem: Boolean
    ) {
        // Patterns are tried in this order and the first hit decides the type, so content holding
        // both a table and a link is treated as TABLE.
        val type = when {
            // Flowcharts are tested first because "```flow" would also match CODE_BLOCK_PATTERN.
            // FLOWCHART has no branch of its own and renders through the default Markwon path.
            FLOWCHART_PATTERN.matcher(content).find() -> MarkdownType.FLOWCHART
            CODE_BLOCK_PATTERN.matcher(content).find() -> MarkdownType.CODE_BLOCK
            TABLE_PATTERN.matcher(content).find() -> MarkdownType.TABLE
            IMAGE_PATTERN.matcher(content).find() -> MarkdownType.IMAGE
            // Links come after images because "![a](b)" also contains a match for the link
            // pattern.
            LINK_PATTERN.matcher(content).find() -> MarkdownType.LINK
            LIST_PATTERN.matcher(content).find() -> MarkdownType.LIST
            else -> MarkdownType.TEXT
        }
        when (type) {
            MarkdownType.TABLE -> {
                // A new Markwon is built for every table render. The table-aware movement method
                // lets links inside table cells respond to taps.
                val markwon = Markwon.builder(context)
                    .usePlugin(LinkifyPlugin.create())
                    .usePlugin(TablePlugin.create(context))
                    .usePlugin(MovementMethodPlugin.create(TableAwareMovementMethod.create()))
                    .build()

                var markdown = content
                // For non-last items, the first closed fence pair is removed and its inner text is
                // de-indented. For example, "a```\n  x\n```b" becomes "axb".
                if (!lastItem) {
                    val codeRegex = Regex("```([\\s\\S]*?)```")
                    val match = codeRegex.find(content)
                    if (match != null) {
                        val beforeCode = content.substring(0, match.range.first)
                        val codeContent = match.groups[1]?.value ?: ""
                        val afterCode = content.substring(match.range.last + 1)
                        markdown = StringBuilder()
                            .append(beforeCode)
                            .append(codeContent.trimIndent())
                            .append(afterCode)
                            .toString()
                    }else{
                        // An unclosed fence keeps only the text before it and the first segment
                        // after it. For example, "t```\n  y" becomes "ty".
                        if (content.contains("```")) {
                            val parts = content.split("```")
                            if (parts.size > 1) {
                                markdown =
                                    parts[0] + parts[1].trimIndent()
                            }
                        }
                    }
                }

                // The last item skips the fence stripping and gets l.E's result immediately. Other
                // items are rendered later through Markwon on the view's message queue.
                if (lastItem) {
                    textView.text = l.E(markdown, context)
                } else {
                    textView.post {
                        markwon.setMarkdown(textView, markdown)
                    }
                }
            }

            MarkdownType.CODE_BLOCK -> {
                // Removes every fence directly followed by a newline, whether or not it has a
                // letter tag. For example, "```json\n{}\n```\nok" becomes "{}\nok".
                val realMsg = content.replace("```[a-zA-Z]*\\n".toRegex(), "")

                // A new highlighter is built on every call, with a default theme whose background
                // is the bg_1 color.
                val builder = Prism4j(ChatGrammarLocator())
                val prism4jThemeDefault = Prism4jThemeDefault.create(ColorUtils.getColor(R.color.bg_1))
                val highlight = Prism4jSyntaxHighlight.create(builder, prism4jThemeDefault)
                var language = ""
                // Tags are searched anywhere in the content in this list order, so the first
                // listed tag that appears wins, not the first one in the text.
                val t = when {
                    content.contains("```xml") -> {
                        language = "xml"
                        MarkdownType.XML
                    }

                    content.contains("```go") -> {
                        language = "go"
                        MarkdownType.GO
                    }

                    content.contains("```csharp") -> {
                        language = "csharp"
                        MarkdownType.CSHARP
                    }

                    content.contains("```javascript") -> {
                        language = "javascript"
                        MarkdownType.JAVASCRIPT
                    }

                    // This comes after javascript because "```javascript" also contains "```java".
                    content.contains("```java") -> {
                        language = "java"
                        MarkdownType.JAVA
                    }

                    content.contains("```kotlin") -> {
                        language = "kotlin"
                        MarkdownType.KOTLIN
                    }

                    content.contains("```dart") -> {
                        language = "dart"
                        MarkdownType.DART
                    }

                    content.contains("```groovy") -> {
                        language = "groovy"
                        MarkdownType.GROOVY
                    }

                    content.contains("```json") -> {
                        language = "json"
                        MarkdownType.JSON
                    }

                    content.contains("```python") -> {
                        language = "python"
                        MarkdownType.PYTHON
                    }

                    content.contains("```swift") -> {
                        language = "swift"
                        MarkdownType.SWIFT
                    }

                    else -> MarkdownType.CODE_BLOCK
                }
                when (t) {
                    MarkdownType.JSON,
                    MarkdownType.CSHARP,
                    MarkdownType.GO,
                    MarkdownType.DART,
                    MarkdownType.SWIFT,
                    MarkdownType.KOTLIN,
                    MarkdownType.PYTHON,
                    MarkdownType.GROOVY,
                    MarkdownType.JAVASCRIPT,
                    MarkdownType.JAVA,
                    MarkdownType.XML -> {
                        // Highlighting runs on the calling thread; only the text assignment is
                        // posted to the view.
                        val spanned = highlight.highlight(language, realMsg)
                        textView.post {
                            textView.text = if (lastItem) {
                                l.E(spanned, context)
                            } else spanned
                        }
                    }

                    else -> {
                        // Untagged or unrecognized fences are highlighted with an empty language
                        // name.
                        val spanned = highlight.highlight("", realMsg)
                        textView.post {
                            textView.text = if (lastItem) {
                                l.E(spanned, context)
                            } else spanned
                        }
                    }
                }
            }

            else -> {
                // The shared Markwon is created from the first caller's context and reused by all
                // later calls and all parser instances.
                if (markwon == null) {
                    markwon = Markwon.create(context)
                }
                if (lastItem) {
                    textView.text = l.E(content, context)
                } else {
                    textView.post {
                        markwon?.setMarkdown(textView, content)
                    }
                }
            }
        }
    }

    /**
     * Besides the detection results, this holds the per-language code tags. Only TABLE and
     * CODE_BLOCK have dedicated branches; all other detected types share the default path.
     */
    enum class MarkdownType {
        CODE_BLOCK,

        // code
        XML,
        GO,
        CSHARP,
        JAVASCRIPT,
        JAVA,
        KOTLIN,
        DART,
        GROOVY,
        JSON,
        PYTHON,
        SWIFT,

        FLOWCHART,
        TABLE,
        IMAGE,
        LINK,
        LIST,
        TEXT
    }

    companion object {
        /**
         * Stays null until render first reaches its default branch; getMarkwon returns it as is.
         */
        private var markwon: Markwon? = null
        private var instance: MarkdownParser? = null

        val EMPTY: MarkdownParser? = null

        fun getMarkwon(): Markwon? {
            return markwon
        }

        fun getInstance(): MarkdownParser? {
            return instance
        }

        fun setInstance(instance: MarkdownParser?) {
            Companion.instance = instance
        }

        /**
         * Creates the parser on first use, or again after setInstance(null), and returns it.
         * setInstance can swap in another parser.
         */
        fun obtain(): MarkdownParser {
            if (instance == null) synchronized(MarkdownParser::class.java) {
                instance = MarkdownParser()
            }
            return instance!!
        }

        /**
         * Requires a letter right after the fence, so an untagged "```\n" does not count as a code
         * block.
         */
        private val CODE_BLOCK_PATTERN: Pattern = Pattern.compile("```[a-zA-Z]")
        /**
         * Needs "```flow", a newline, the shortest run of any text, then a newline and a closing
         * fence.
         */
        private val FLOWCHART_PATTERN: Pattern =
            Pattern.compile("```flow\\n[\\s\\S]*?\\n```")
        /**
         * Matches a pipe-bounded header row, a separator row of dashes, colons, spaces and pipes,
         * and optional data rows. For example, "|a|b|\n|-|-|\n" matches.
         */
        private val TABLE_PATTERN =
            Pattern.compile("\\|(.+)\\|\\n\\|([- :|]*)\\|\\n((\\|[^\\n]+\\|\\n)*)")
        private val IMAGE_PATTERN = Pattern.compile("!\\[[^\\[]*\\]\\([^\\)]+\\)")
        private val LINK_PATTERN = Pattern.compile("\\[[^\\[]*\\]\\([^\\)]+\\)")
        /**
         * MULTILINE lets ^ match at any line start, so a line like "  - item" anywhere in the text
         * counts as a list.
         */
        private val LIST_PATTERN =
            Pattern.compile("^\\s*(\\*|-|\\+) [^\\n]+(\\n\\s*(\\*|-|\\+) [^\\n]+)*", Pattern.MULTILINE)
    }
}
