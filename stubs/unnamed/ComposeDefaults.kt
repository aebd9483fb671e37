package unnamed

// adapter: ComposeDefaults.centerVertically (Java, PageTurnUtils) -> compose-ui Alignment.CenterVertically (as the Alignments value); Kotlin callers use unnamed.statics.ComposeDefaults

object ComposeDefaults {
    @JvmField val centerVertically: VerticalAlignmentValue = Alignments.CenterVertically
}
