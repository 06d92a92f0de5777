/*
 * Turns a code fence's language name into a Prism4j grammar for chat code blocks. grammar() first
 * maps the name through ALIASES, then checks a lock-guarded cache, and on a miss calls create().
 * create() picks one of four builders: clike for brace languages, hashComment for Python and
 * shell, or the dedicated json and sql grammars. The builders differ only in keyword lists and a
 * few token patterns, so adding a language usually means a keyword constant, a create() branch
 * and, if wanted, alias entries. languages() reports the canonical names together with every
 * alias.
 */
package com.calnovio.mainapp.utils.prism

import io.noties.prism4j.GrammarLocator
import io.noties.prism4j.Prism4j
import java.util.regex.Pattern

/**
 * Grammars for the code blocks that chat replies contain, looked up by the fence's language name
 * (aliases such as "js", "py", "kt" or "sh" included). Each grammar marks comments, strings,
 * keywords, numbers, booleans, function names, operators and punctuation, which is what
 * Prism4jThemeDefault colours. An unknown language returns null, so the block stays plain text.
 */
class ChatGrammarLocator : GrammarLocator {

    /**
     * Keyed by the canonical name, so "js" and "javascript" share one entry; a null value is
     * stored as well, recording that a name has no grammar.
     */
    private val cache = HashMap<String, Prism4j.Grammar?>()

    override fun grammar(prism4j: Prism4j, language: String): Prism4j.Grammar? {
        // Lower-cases first and then maps aliases: "JS" becomes "js" and then "javascript", and
        // "C#" becomes "c#" and then "csharp". A name with no alias, such as "rust", passes
        // through unchanged.
        val name = ALIASES[language.lowercase()] ?: language.lowercase()
        // The lock keeps the plain HashMap consistent if grammar() is called from more than one
        // thread. Because the check and the insert happen under the same lock, each name is built
        // at most once.
        synchronized(cache) {
            // Uses containsKey rather than a null check on get, so a cached null for an unknown
            // language returns at once instead of calling create() again.
            if (cache.containsKey(name)) return cache[name]
            val grammar = create(name)
            cache[name] = grammar
            return grammar
        }
    }

    /**
     * Canonical names plus every alias key, so names such as "kt" or "sh" are reported as
     * supported too.
     */
    override fun languages(): Set<String> = LANGUAGES

    private fun create(name: String): Prism4j.Grammar? = when (name) {
        "clike" -> clike("clike", C_KEYWORDS)
        "c" -> clike("c", C_KEYWORDS)
        "cpp" -> clike("cpp", CPP_KEYWORDS)
        "java" -> clike("java", JAVA_KEYWORDS)
        "kotlin" -> clike("kotlin", KOTLIN_KEYWORDS)
        "javascript" -> clike("javascript", JS_KEYWORDS)
        "typescript" -> clike("typescript", TS_KEYWORDS)
        "go" -> clike("go", GO_KEYWORDS)
        "swift" -> clike("swift", SWIFT_KEYWORDS)
        "csharp" -> clike("csharp", CSHARP_KEYWORDS)
        "python" -> hashComment("python", PYTHON_KEYWORDS, "True|False|None")
        "bash" -> hashComment("bash", BASH_KEYWORDS, "true|false")
        "json" -> json()
        "sql" -> sql()
        else -> null
    }

    /** Languages with C-style comments and quoted strings. */
    private fun clike(name: String, keywords: String): Prism4j.Grammar = Prism4j.grammar(
        name,
        Prism4j.token("comment",
            Prism4j.pattern(Pattern.compile("(^|[^\\\\])/\\*[\\s\\S]*?(?:\\*/|$)"), true),
            Prism4j.pattern(Pattern.compile("(^|[^\\\\:])//.*"), true, true)),
        Prism4j.token("string",
            Prism4j.pattern(Pattern.compile("([\"'`])(?:\\\\(?:\\r\\n|[\\s\\S])|(?!\\1)[^\\\\\\r\\n])*\\1"), false, true)),
        Prism4j.token("keyword", Prism4j.pattern(Pattern.compile("\\b(?:$keywords)\\b"))),
        Prism4j.token("boolean", Prism4j.pattern(Pattern.compile("\\b(?:true|false|null|nil)\\b"))),
        Prism4j.token("function", Prism4j.pattern(Pattern.compile("[a-z0-9_]+(?=\\()", Pattern.CASE_INSENSITIVE))),
        Prism4j.token("number", Prism4j.pattern(Pattern.compile("\\b0x[\\da-f]+\\b|(?:\\b\\d+\\.?\\d*|\\B\\.\\d+)(?:e[+-]?\\d+)?", Pattern.CASE_INSENSITIVE))),
        Prism4j.token("operator", Prism4j.pattern(Pattern.compile("--?|\\+\\+?|!=?=?|<=?|>=?|==?=?|&&?|\\|\\|?|\\?|\\*|/|~|\\^|%"))),
        Prism4j.token("punctuation", Prism4j.pattern(Pattern.compile("[{}\\[\\];(),.:]")))
    )

    /** Languages with "#" line comments. */
    private fun hashComment(name: String, keywords: String, booleans: String): Prism4j.Grammar = Prism4j.grammar(
        name,
        Prism4j.token("comment", Prism4j.pattern(Pattern.compile("(^|[^\\\\])#.*"), true)),
        Prism4j.token("string",
            Prism4j.pattern(Pattern.compile("(?:[rub]|rb|br)?(\"\"\"|''')[\\s\\S]*?\\1", Pattern.CASE_INSENSITIVE), false, true),
            Prism4j.pattern(Pattern.compile("(?:[rub]|rb|br)?([\"'])(?:\\\\.|(?!\\1)[^\\\\\\r\\n])*\\1", Pattern.CASE_INSENSITIVE), false, true)),
        Prism4j.token("keyword", Prism4j.pattern(Pattern.compile("\\b(?:$keywords)\\b"))),
        Prism4j.token("boolean", Prism4j.pattern(Pattern.compile("\\b(?:$booleans)\\b"))),
        Prism4j.token("function", Prism4j.pattern(Pattern.compile("[a-z0-9_]+(?=\\()", Pattern.CASE_INSENSITIVE))),
        Prism4j.token("number", Prism4j.pattern(Pattern.compile("\\b0x[\\da-f]+\\b|(?:\\b\\d+\\.?\\d*|\\B\\.\\d+)(?:e[+-]?\\d+)?", Pattern.CASE_INSENSITIVE))),
        Prism4j.token("operator", Prism4j.pattern(Pattern.compile("[-+%=]=?|!=|\\*\\*?=?|//?=?|<[<=>]?|>[=>]?|[&|^~]"))),
        Prism4j.token("punctuation", Prism4j.pattern(Pattern.compile("[{}\\[\\];(),.:]")))
    )

    /**
     * JSON needs no keywords. A quoted string followed by optional spaces and a colon is a
     * property; any other quoted string is a value. So in {"a": "b"}, "a" is a property and "b" a
     * string. Numbers may carry a leading minus and an exponent, as in -1.5e3.
     */
    private fun json(): Prism4j.Grammar = Prism4j.grammar(
        "json",
        Prism4j.token("property", Prism4j.pattern(Pattern.compile("\"(?:\\\\.|[^\\\\\"\\r\\n])*\"(?=\\s*:)"))),
        Prism4j.token("string", Prism4j.pattern(Pattern.compile("\"(?:\\\\.|[^\\\\\"\\r\\n])*\"(?!\\s*:)"), false, true)),
        Prism4j.token("number", Prism4j.pattern(Pattern.compile("-?\\d+\\.?\\d*(?:e[+-]?\\d+)?", Pattern.CASE_INSENSITIVE))),
        Prism4j.token("boolean", Prism4j.pattern(Pattern.compile("\\b(?:true|false|null)\\b"))),
        Prism4j.token("punctuation", Prism4j.pattern(Pattern.compile("[{}\\[\\],:]")))
    )

    private fun sql(): Prism4j.Grammar = Prism4j.grammar(
        "sql",
        Prism4j.token("comment",
            Prism4j.pattern(Pattern.compile("(^|[^\\\\])(?:/\\*[\\s\\S]*?\\*/|(?:--|//|#).*)"), true)),
        Prism4j.token("string",
            Prism4j.pattern(Pattern.compile("(^|[^@\\\\])([\"'])(?:\\\\[\\s\\S]|(?!\\2)[^\\\\])*\\2"), true, true)),
        Prism4j.token("keyword", Prism4j.pattern(Pattern.compile("\\b(?:$SQL_KEYWORDS)\\b", Pattern.CASE_INSENSITIVE))),
        Prism4j.token("boolean", Prism4j.pattern(Pattern.compile("\\b(?:TRUE|FALSE|NULL)\\b", Pattern.CASE_INSENSITIVE))),
        Prism4j.token("number", Prism4j.pattern(Pattern.compile("\\b0x[\\da-f]+\\b|\\b\\d+\\.?\\d*|\\B\\.\\d+\\b", Pattern.CASE_INSENSITIVE))),
        Prism4j.token("operator", Prism4j.pattern(Pattern.compile("[-+*/=%^~]|&&?|\\|\\|?|!=?|<(?:=>?|<|>)?|>[>=]?"))),
        Prism4j.token("punctuation", Prism4j.pattern(Pattern.compile("[;\\[\\]()`,.]")))
    )

    companion object {
        // Every alias must point at a name that has a branch in create(), otherwise the alias
        // resolves to null and the block stays plain.
        private val ALIASES = mapOf(
            "js" to "javascript", "jsx" to "javascript", "ts" to "typescript", "py" to "python",
            "python3" to "python", "kt" to "kotlin", "kts" to "kotlin", "sh" to "bash", "shell" to "bash",
            "zsh" to "bash", "c++" to "cpp", "h" to "c", "hpp" to "cpp", "cs" to "csharp",
            "c#" to "csharp", "golang" to "go", "mysql" to "sql"
        )

        // The union with ALIASES.keys is computed once; a language added to create() must also be
        // listed here to be reported.
        private val LANGUAGES = setOf(
            "clike", "c", "cpp", "java", "kotlin", "javascript", "typescript", "go", "swift", "csharp",
            "python", "bash", "json", "sql"
        ) + ALIASES.keys

        // Each list is inserted into \b(?:...)\b, so words match whole and case-sensitively: "int"
        // is coloured, but "integer" and "INT" are not.
        private const val C_KEYWORDS = "_Bool|asm|auto|break|case|char|const|continue|default|do|double|else|enum|extern|float|for|goto|if|inline|int|long|register|return|short|signed|sizeof|static|struct|switch|typedef|union|unsigned|void|volatile|while"
        // Built on C_KEYWORDS through a string template, so all C keywords stay coloured in C++.
        private const val CPP_KEYWORDS = "$C_KEYWORDS|alignas|alignof|bool|catch|class|constexpr|delete|explicit|export|friend|mutable|namespace|new|noexcept|nullptr|operator|private|protected|public|template|this|throw|try|typename|using|virtual"
        private const val JAVA_KEYWORDS = "abstract|assert|boolean|break|byte|case|catch|char|class|const|continue|default|do|double|else|enum|extends|final|finally|float|for|goto|if|implements|import|instanceof|int|interface|long|native|new|package|private|protected|public|return|short|static|strictfp|super|switch|synchronized|this|throw|throws|transient|try|var|void|volatile|while"
        private const val KOTLIN_KEYWORDS = "abstract|annotation|as|break|by|catch|class|companion|const|constructor|continue|crossinline|data|do|else|enum|final|finally|for|fun|get|if|import|in|init|inline|inner|interface|internal|is|lateinit|noinline|object|open|out|override|package|private|protected|public|reified|return|sealed|set|super|suspend|this|throw|try|typealias|val|var|vararg|when|where|while"
        private const val JS_KEYWORDS = "as|async|await|break|case|catch|class|const|continue|debugger|default|delete|do|else|export|extends|finally|for|from|function|get|if|import|in|instanceof|let|new|of|return|set|static|super|switch|this|throw|try|typeof|var|void|while|with|yield"
        // Extends JS_KEYWORDS the same way, adding TypeScript-only words such as interface and
        // readonly.
        private const val TS_KEYWORDS = "$JS_KEYWORDS|abstract|declare|enum|implements|interface|keyof|module|namespace|private|protected|public|readonly|type"
        private const val GO_KEYWORDS = "break|case|chan|const|continue|default|defer|else|fallthrough|for|func|go|goto|if|import|interface|map|package|range|return|select|struct|switch|type|var"
        private const val SWIFT_KEYWORDS = "as|associatedtype|break|case|catch|class|continue|default|defer|deinit|do|else|enum|extension|fallthrough|fileprivate|for|func|guard|if|import|in|init|inout|internal|is|let|open|operator|private|protocol|public|repeat|rethrows|return|self|static|struct|subscript|super|switch|throw|throws|try|typealias|var|where|while"
        private const val CSHARP_KEYWORDS = "abstract|as|async|await|base|bool|break|byte|case|catch|char|checked|class|const|continue|decimal|default|delegate|do|double|else|enum|event|explicit|extern|finally|fixed|float|for|foreach|goto|if|implicit|in|int|interface|internal|is|lock|long|namespace|new|object|operator|out|override|params|private|protected|public|readonly|ref|return|sbyte|sealed|short|sizeof|static|string|struct|switch|this|throw|try|typeof|uint|ulong|unchecked|unsafe|ushort|using|var|virtual|void|volatile|while"
        // Python's True, False and None are not listed here; hashComment colours them as booleans
        // through its separate argument.
        private const val PYTHON_KEYWORDS = "and|as|assert|async|await|break|class|continue|def|del|elif|else|except|exec|finally|for|from|global|if|import|in|is|lambda|nonlocal|not|or|pass|print|raise|return|try|while|with|yield"
        private const val BASH_KEYWORDS = "if|then|else|elif|fi|for|while|in|case|esac|function|do|done|until|select|return|export|local|readonly|declare|echo|cd|exit"
        // Written in upper case, but sql() compiles the keyword pattern case-insensitively.
        private const val SQL_KEYWORDS = "ADD|ALL|ALTER|AND|AS|ASC|BETWEEN|BY|CASE|CREATE|DATABASE|DEFAULT|DELETE|DESC|DISTINCT|DROP|ELSE|END|EXISTS|FROM|FULL|GROUP|HAVING|IN|INDEX|INNER|INSERT|INTO|IS|JOIN|KEY|LEFT|LIKE|LIMIT|NOT|ON|OR|ORDER|OUTER|PRIMARY|REFERENCES|RIGHT|SELECT|SET|TABLE|THEN|UNION|UNIQUE|UPDATE|VALUES|VIEW|WHEN|WHERE"
    }
}
