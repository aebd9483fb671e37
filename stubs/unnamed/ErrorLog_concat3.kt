@file:JvmName("ErrorLog")
@file:JvmMultifileClass
package unnamed

// adapter: ErrorLog.concat(a, b, c) (ColorizeSettingsPanels' size label) -> the outlined string template "$a$b$c"

@JvmName("concat")
fun errorLogConcat3(first: String?, second: String?, third: String?): String = "$first$second$third"
