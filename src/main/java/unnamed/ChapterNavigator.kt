/*
 * Builds the reader's settings sheet one section at a time and applies the settings changes that
 * sheet produces. ReaderSettingsSection emits one padded column for a marker index. The column
 * holds option rows whose change handlers are remembered ReaderSettingUpdater, ZoneSettingsAction
 * or section-lambda objects, all built from the same shared state cells, database, book path and
 * ChapterProvider. applySettingsUpdate merges optional overrides into the live BookReaderSettings,
 * can refuse a trial-limited feature during its cooldown, saves the result on the IO dispatcher
 * and passes it to applyReaderConfig. renderedPagePrefetch advances the ChapterProvider generation
 * and launches a boundary prefetch tagged with that generation. The small companion accessors cast
 * an untyped state cell's value to the type the caller expects.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.Typography
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import com.brabenia.reader.database.AppDatabase
import java.util.concurrent.atomic.AtomicInteger
import unnamed.statics.Errors
import unnamed.statics.ComposeHelpers
import unnamed.statics.ComposableLambdas
import unnamed.statics.NodeUpdater
import unnamed.statics.ModifierMaterializer
import unnamed.AnyMutableState as StateCell
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.MutableLongState
import androidx.compose.foundation.layout.PaddingModifiers
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.interaction.MutableInteractionSource
import unnamed.ReaderSheetCalls.WeightedTextRow
import android.content.res.Configuration
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BangumiSubjectApi.Companion as SettingsMerger
import unnamed.TrialLimiter as DeviceSettings
import unnamed.ScreenOrientation
import unnamed.ScreenOrientation as OrientationLock
import unnamed.ReaderPrefs
import unnamed.BookReaderSettings
import unnamed.ZoomMode
import unnamed.PageBoundaryRenderer.applyReaderConfig
import androidx.compose.runtime.Composer

abstract class ChapterNavigator {
    companion object {
        /**
         * Shared counter that starts at zero. Because it is an AtomicInteger, increments from
         * several threads are not lost.
         */
        @JvmField
        val instanceCounter = AtomicInteger(0)

        /**
         * Casts the cell's value unchecked. A null value returns null, while any value that is not
         * a BookReaderSettings throws ClassCastException at the call site.
         */
        @JvmStatic
        fun getConfigValue(state: StateCell): BookReaderSettings? {
            return state.value as BookReaderSettings?
        }

        /**
         * Nullable cast, like getConfigValue. A stored null comes back as null, and a non-String
         * value throws ClassCastException.
         */
        @JvmStatic
        fun getStringValue(state: StateCell): String? {
            return state.value as String?
        }

        /**
         * The cast is to non-null Boolean, so a cell that holds null throws NullPointerException
         * instead of returning false. Any non-Boolean value throws ClassCastException.
         */
        @JvmStatic
        fun getBooleanValue(state: StateCell): Boolean {
            return state.value as Boolean
        }

        /**
         * Stores the Boolean boxed in the untyped cell. After this call, getBooleanValue on the
         * same cell returns it.
         */
        @JvmStatic
        fun setBooleanValue(state: StateCell, value: Boolean) {
            state.value = value
        }

        /**
         * Reads the primitive int through getIntValue, so no Integer is boxed on the read.
         */
        @JvmStatic
        fun readIntValue(cell: MutableIntState): Int {
            return cell.getIntValue()
        }

        /**
         * Nullable Int cast. A stored null returns null, and a value of any other type throws
         * ClassCastException.
         */
        @JvmStatic
        fun getIntegerValue(state: StateCell): Int? {
            return state.value as Int?
        }

        /**
         * Nullable cast to ReaderPrefs. It behaves like the other getters when the cell holds null
         * or a value of the wrong type.
         */
        @JvmStatic
        fun getDisplayConfigValue(state: StateCell): ReaderPrefs? {
            return state.value as ReaderPrefs?
        }

        /**
         * Emits one settings section, chosen by marker, inside a column node. Each option row
         * shows a current value read from settings, plus a handler kept in the composer's
         * remembered slots. Every handler captures the same context, scope, database, bookPath,
         * chapters and state cells and differs only by a trailing byte. The 22
         * ReaderSettingUpdater sites here each use a different byte, from 0 to 21. Markers 0 to 5
         * fill the column; any other marker leaves it empty. The changed bit mask decides whether
         * the whole body is skipped.
         */
        @JvmStatic
        fun ReaderSettingsSection(
            list: List<*>,
            settings: EffectiveReaderSettings,
            context: Context,
            scope: CoroutineScope,
            database: AppDatabase,
            bookPath: String,
            chapters: ChapterProvider,
            inkMode: Boolean,
            splitMode: Boolean,
            settingsState: StateCell,
            textState: StateCell,
            pageIndex: MutableIntState,
            previousPageIndex: MutableIntState,
            firstVisiblePage: MutableIntState,
            layoutState: StateCell,
            config: MutableLongState,
            pageStyleState: StateCell,
            fontSizeState: StateCell,
            colorState: StateCell,
            brightnessState: StateCell,
            ttsState: StateCell,
            pageTurnState: StateCell,
            zoomState: StateCell,
            leftZoneState: StateCell,
            rightZoneState: StateCell,
            midZoneState: StateCell,
            splitEnabled: Boolean,
            gapState: StateCell,
            pageCount: MutableIntState,
            layoutHeight: MutableIntState,
            pageSpreadState: StateCell,
            flipState: StateCell,
            splitModeEnabled: Boolean,
            dualState: StateCell,
            itemScope: LazyGridItemScope,
            marker: Int,
            composer: Composer,
            changed: Int
        ) {
            // Read before the skip test, so the values come from the settings passed in this call.
            // paperTexture later decides whether the strength slider appears, and it also drives
            // the ink-mode texture note.
            val paperTexture = settings.paperTexture
            // A var because section 1 may replace it with LOCKED before it is shown.
            var orientation = settings.screenOrientation
            // Kept so that section 4 can compare it with composer.changed and re-parse the
            // selection only when this key differs from the last composition.
            val pageTurnSoundKey = settings.pageTurnSound
            // Skip recomposition when the section index is unchanged
            if (((if ((changed and 0x30) == 0) changed or (if (composer.changed(marker)) 32 else 16) else changed) and 0x91) == 144 &&
                composer.skipping
            ) {
                // Reached only when the mask test yields 144. For example, changed=0x80 with an
                // unchanged marker gives 0x80|16 = 0x90, and 0x90 and 0x91 is 144. With changed=0
                // the result is 16 or 0, so the body always runs. Skipping keeps the previous
                // column and its children as they were.
                composer.skipToGroupEnd()
            } else {
                // Every modifier chain in this method starts from this one instance, so each row
                // builds its padding and size from a blank base.
                val root = EmptyModifier.instance
                // The marker indexes list for this section's padding. A marker outside list's
                // bounds, or an element that is not PaddingValues, throws before any node is
                // started.
                val columnModifier = androidx.compose.foundation.layout.a.o(
                    PaddingModifiers.padding(androidx.compose.foundation.layout.d.e(root), list[marker] as PaddingValues),
                    0.0f, 0.0f, 0.0f, 24.0f, 7
                )
                // Column node setup
                val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, UiDefaults.alignStart, composer, 0)
                // Read before the node starts, so the hash describes this column's position in the
                // composition. It is written to the node further down, only when it differs.
                val keyHash = ComposeHelpersKt.currentCompositeKeyHash(composer)
                // The composition locals in force here are copied onto the node, so children that
                // read locals see the values at this position.
                val localValues = composer.currentCompositionLocalMap
                // Resolves columnModifier against this composer before the node is started. The
                // result is set on the node last, after the measure policy, locals and key hash.
                val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                // Kept in a local because the strength row's nested node is created with the same
                // factory.
                val factory = NodeOps.factory
                // Opens the column node. It is closed by the endNode at the end of the else
                // branch, which every marker value reaches, so node start and end stay paired.
                composer.startReusableNode()
                // On first composition the node is created from factory. On later compositions the
                // existing node in this slot is reused, so its state survives recomposition.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // The four setter references below are read once and reused for the nested row
                // node in section 0.
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                // NodeUpdater.set writes the value to the node only through the composer's
                // applier, so a recomposition that keeps the same policy does not redo layout
                // setup.
                NodeUpdater.set(composer, setMeasurePolicy, columnPolicy)
                val setLocalValues = NodeOps.setLocalValues
                NodeUpdater.set(composer, setLocalValues, localValues)
                val setKeyHash = NodeOps.setKeyHash
                // The key hash is applied on insert or when the remembered hash differs. That hash
                // changes when the column moves within its parent, for example when a lazy grid
                // reorders sections.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                // Set after policy, locals and key hash. The materialized modifier may depend on
                // the locals already applied.
                val setModifier = NodeOps.setModifier
                NodeUpdater.set(composer, setModifier, materialized)
                // The composer's sentinel for an unused slot. Each `=== empty` test below detects
                // first composition for that slot.
                val empty = ComposerDefaults.empty
                // Each branch wraps its content in a replace group with its own key. The branches
                // therefore keep separate slot tables, and switching marker never reuses another
                // section's remembered handlers. The else branch opens and closes an empty group.
                when (marker) {
                    0 -> {
                        // Opens section 0's group, which is closed by the endReplaceGroup after
                        // the ink-mode yellowing note. Everything from here to there reads its
                        // remembered slots in a fixed order.
                        composer.startReplaceGroup(2006904576)
                        // Each pair maps a shown label to the id stored in settings. The row marks
                        // the pair whose id equals readingDirection, so "vertical" here must match
                        // the string tested below.
                        val directionOptions = listOf("从左到右" to "ltr", "从右到左" to "rtl", "条漫" to "vertical")
                        // Read into locals once. The effect value is used both for the row and for
                        // the hint and engine conditions further down.
                        val readingDirection = settings.readingDirection
                        val pageTurnEffect = settings.pageTurnEffect
                        // Uses non-short-circuit `or`, so all five changed calls run every time.
                        // Each call consumes one remembered slot, and skipping one would shift
                        // every later slot read in this group.
                        val directionChanged = composer.changedInstance(context) or composer.changedInstance(scope) or
                            composer.changedInstance(database) or composer.changed(bookPath) or
                            composer.changedInstance(chapters)
                        // Reads the slot after the five comparison slots. It holds the handler
                        // from the last composition, or empty on the first pass.
                        var directionHandler = composer.rememberedValue()
                        if (directionChanged || directionHandler === empty) {
                            // A new handler is built only on the first pass or when one of the
                            // five compared inputs differs. Otherwise the previous instance is
                            // kept, so the row sees the same lambda and does not need to update.
                            directionHandler = ReaderSettingUpdater(
                                context, scope, settingsState, textState, pageIndex, previousPageIndex,
                                firstVisiblePage, layoutState, database, bookPath, chapters, config, pageStyleState,
                                fontSizeState, colorState, brightnessState, inkMode, ttsState, 0.toByte()
                            )
                            // Stores the new handler in the slot just read, so the next
                            // composition finds it there.
                            composer.updateRememberedValue(directionHandler)
                        }
                        // The handler is passed as a plain function of the chosen id. The false
                        // argument is the same one every row here passes, except the effect row.
                        WeightedTextRow("阅读方向", directionOptions, readingDirection, false, directionHandler as (Any?) -> Any?, composer, 54, 8)
                        // The stored ids are "manga" and "western". settings.comicMode must hold
                        // one of them for a pair to show as selected.
                        val comicOptions = listOf("日漫" to "manga", "美漫" to "western")
                        val comicMode = settings.comicMode
                        // Same five-way comparison as the direction row. Each row keeps its own
                        // five comparison slots plus one handler slot.
                        val comicChanged = composer.changedInstance(context) or composer.changedInstance(scope) or
                            composer.changedInstance(database) or composer.changed(bookPath) or
                            composer.changedInstance(chapters)
                        var comicHandler = composer.rememberedValue()
                        if (comicChanged || comicHandler === empty) {
                            // Byte 8 sets this handler apart from the direction handler, which is
                            // otherwise built from identical arguments.
                            val updater = ReaderSettingUpdater(
                                context, scope, settingsState, textState, pageIndex, previousPageIndex,
                                firstVisiblePage, layoutState, database, bookPath, chapters, config, pageStyleState,
                                fontSizeState, colorState, brightnessState, inkMode, ttsState, 8.toByte()
                            )
                            // Writes the updater into this row's own slot, so the next composition
                            // reuses it instead of the direction handler stored earlier.
                            composer.updateRememberedValue(updater)
                            comicHandler = updater
                        }
                        // Selection is matched by equality between comicMode and the second
                        // element of each pair.
                        WeightedTextRow("漫画模式", comicOptions, comicMode, false, comicHandler as (Any?) -> Any?, composer, 54, 8)
                        // Paged directions get the range, effect, fit, tap, zone and engine
                        // controls. "vertical" gets margin, scroll animation, tap and zone
                        // controls in a replace group with a different key.
                        if (settings.readingDirection != "vertical") {
                            // This key isolates the paged-mode slots. When the direction switches
                            // to vertical, these slots are dropped rather than read by the
                            // vertical controls.
                            composer.startReplaceGroup(2008081925)
                            // Ids here are Booleans, so fullScreenTurn is compared as a Boolean
                            // against false and true.
                            val rangeOptions = listOf("页面" to false, "全屏" to true)
                            // Read as a Boolean value, which the row matches against the false and
                            // true ids above.
                            val fullScreenTurn = settings.fullScreenTurn
                            // Recomputes the five comparisons in new slots, because remembered
                            // values are positional within this group.
                            val rangeChanged = composer.changedInstance(context) or composer.changedInstance(scope) or
                                composer.changedInstance(database) or composer.changed(bookPath) or
                                composer.changedInstance(chapters)
                            var rangeHandler = composer.rememberedValue()
                            if (rangeChanged || rangeHandler === empty) {
                                // Byte 15 identifies the turn-range handler.
                                val updater = ReaderSettingUpdater(
                                    context, scope, settingsState, textState, pageIndex, previousPageIndex,
                                    firstVisiblePage, layoutState, database, bookPath, chapters, config,
                                    pageStyleState, fontSizeState, colorState, brightnessState, inkMode, ttsState,
                                    15.toByte()
                                )
                                // Stored so the next composition finds this handler when none of
                                // the five inputs change.
                                composer.updateRememberedValue(updater)
                                rangeHandler = updater
                            }
                            // The turn-range row.
                            WeightedTextRow("翻页范围", rangeOptions, fullScreenTurn, false, rangeHandler as (Any?) -> Any?, composer, 54, 8)
                            // The ids are PageTurnMode values, compared by equality with
                            // shownEffect.
                            val turnOptions = listOf(
                                "滑动" to PageTurnMode.SLIDE,
                                "滚卷" to PageTurnMode.CURL,
                                "仿真" to PageTurnMode.FLIP,
                                "波纹" to PageTurnMode.RIPPLE,
                                "无动画" to PageTurnMode.NONE
                            )
                            // Ink mode forces the no-animation effect
                            val shownEffect = if (inkMode) PageTurnMode.NONE else pageTurnEffect
                            // In ink mode the effect row is both forced to show NONE and disabled.
                            // The stored pageTurnEffect is not changed here, so the rows below
                            // still branch on the stored value.
                            val effectEnabled = !inkMode
                            // Same five comparisons, in this row's own slots.
                            val effectChanged = composer.changedInstance(context) or composer.changedInstance(scope) or
                                composer.changedInstance(database) or composer.changed(bookPath) or
                                composer.changedInstance(chapters)
                            // The handler slot that follows the five comparison slots.
                            var effectHandler = composer.rememberedValue()
                            if (effectChanged || effectHandler === empty) {
                                // Byte 16 identifies the turn-effect handler.
                                val updater = ReaderSettingUpdater(
                                    context, scope, settingsState, textState, pageIndex, previousPageIndex,
                                    firstVisiblePage, layoutState, database, bookPath, chapters, config,
                                    pageStyleState, fontSizeState, colorState, brightnessState, inkMode, ttsState,
                                    16.toByte()
                                )
                                // Stored for reuse on the next composition.
                                composer.updateRememberedValue(updater)
                                effectHandler = updater
                            }
                            // Unlike the other rows it passes effectEnabled, so in ink mode the
                            // user cannot pick an effect here.
                            WeightedTextRow("翻页效果", turnOptions, shownEffect, effectEnabled, effectHandler as (Any?) -> Any?, composer, 54, 0)
                            // ZoomMode values serve as ids. pageFit must hold one of these four
                            // values for a pair to show as selected.
                            val fitOptions = listOf(
                                "适应屏幕" to ZoomMode.FIT_SCREEN,
                                "适应宽度" to ZoomMode.FIT_WIDTH,
                                "适应高度" to ZoomMode.FIT_HEIGHT,
                                "全屏拉伸" to ZoomMode.STRETCH
                            )
                            // The stored fit, shown as it is, whatever effect is active.
                            val pageFit = settings.pageFit
                            // Five comparisons for the fit handler.
                            val fitChanged = composer.changedInstance(context) or composer.changedInstance(scope) or
                                composer.changedInstance(database) or composer.changed(bookPath) or
                                composer.changedInstance(chapters)
                            // The handler slot after those comparisons.
                            var fitHandler = composer.rememberedValue()
                            if (fitChanged || fitHandler === empty) {
                                // Byte 17 identifies the page-fit handler.
                                val updater = ReaderSettingUpdater(
                                    context, scope, settingsState, textState, pageIndex, previousPageIndex,
                                    firstVisiblePage, layoutState, database, bookPath, chapters, config,
                                    pageStyleState, fontSizeState, colorState, brightnessState, inkMode, ttsState,
                                    17.toByte()
                                )
                                // Stored for the next composition.
                                composer.updateRememberedValue(updater)
                                fitHandler = updater
                            }
                            // The fit row.
                            WeightedTextRow("页面适应", fitOptions, pageFit, false, fitHandler as (Any?) -> Any?, composer, 54, 8)
                            // Tests the stored effect, not shownEffect. With ink mode on and the
                            // stored effect at CURL, the hint below still appears while the effect
                            // row shows NONE.
                            if (pageTurnEffect != PageTurnMode.CURL && pageTurnEffect != PageTurnMode.FLIP &&
                                pageTurnEffect != PageTurnMode.RIPPLE
                            ) {
                                // The empty group keeps the slot structure of this position
                                // consistent when the hint is absent.
                                composer.startReplaceGroup(2011347651)
                                composer.endReplaceGroup()
                            } else {
                                // The hint text itself says that the curl, flip and ripple effects
                                // always fit the screen.
                                composer.startReplaceGroup(2010974938)
                                // This hint reads typography and colour through composer.consume
                                // on the locals directly. Other notes in this function go through
                                // UiDefaults.
                                val hintStyle = (composer.consume(TypographyLocals.current) as Typography).bodySmallStyle
                                // Cast as ColorSet, so the value provided for ColorLocals must be
                                // that type or this throws ClassCastException.
                                val hintColor = (composer.consume(ColorLocals.current) as ColorSet).secondaryTextColor
                                // Drawn with the locally consumed style and color.
                                Texts.text(
                                    "滚卷/仿真/波纹恒为适应屏幕；适应宽度/高度在滑动/无动画档生效",
                                    androidx.compose.foundation.layout.a.l(root, 16.0f, 4.0f), hintColor, 0L, null, null,
                                    null, 0L, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 54, 0, 65528
                                )
                                // Closes the hint group opened above.
                                composer.endReplaceGroup()
                            }
                            // Same ids as the tap row in the vertical branch. The two rows sit in
                            // different groups, so their remembered handlers are kept apart.
                            val tapOptions = listOf("左右" to "lr", "上下" to "tb")
                            // Read as the current selection, matched against "lr" or "tb".
                            val tapTurnAxis = settings.tapTurnAxis
                            // Five comparisons for the paged-mode tap handler.
                            val tapChanged = composer.changedInstance(context) or composer.changedInstance(scope) or
                                composer.changedInstance(database) or composer.changed(bookPath) or
                                composer.changedInstance(chapters)
                            // The handler slot that follows those comparisons.
                            var tapHandler = composer.rememberedValue()
                            if (tapChanged || tapHandler === empty) {
                                // Byte 18 here; the vertical branch's tap handler uses byte 1.
                                val updater = ReaderSettingUpdater(
                                    context, scope, settingsState, textState, pageIndex, previousPageIndex,
                                    firstVisiblePage, layoutState, database, bookPath, chapters, config,
                                    pageStyleState, fontSizeState, colorState, brightnessState, inkMode, ttsState,
                                    18.toByte()
                                )
                                // Stored for the next composition.
                                composer.updateRememberedValue(updater)
                                tapHandler = updater
                            }
                            // The tap-axis row.
                            WeightedTextRow("点击翻页", tapOptions, tapTurnAxis, false, tapHandler as (Any?) -> Any?, composer, 54, 8)
                            // Style and color come from UiDefaults, not from the locals consumed
                            // directly.
                            val zoneStyle = UiDefaults.typography(composer).bodyMediumStyle
                            // The primary color sets this clickable text apart from the
                            // secondary-color notes.
                            val zoneColor = UiDefaults.colors(composer).primaryColor
                            // Base modifier for the zone-settings text, before the click handling
                            // is added.
                            val zoneModifier = androidx.compose.foundation.layout.d.g(root)
                            // Read before zoneAction's slot. Together these two reads fix the slot
                            // layout for the zone text.
                            val rememberedSource = composer.rememberedValue()
                            // Reuses the stored interaction source when the slot holds one;
                            // otherwise it is created through TouchSources.create.
                            val touchSource = (if (rememberedSource === empty) TouchSources.create(composer) else rememberedSource) as MutableInteractionSource
                            var zoneAction = composer.rememberedValue()
                            // Created only on the first pass, with no change check. The captured
                            // pageTurnState, zoomState and leftZoneState stay those of the first
                            // composition for as long as this slot lives.
                            if (zoneAction === empty) {
                                // Byte 3 for the paged branch; the vertical branch builds the same
                                // action with byte 2.
                                zoneAction = ZoneSettingsAction(pageTurnState, zoomState, leftZoneState, 3.toByte())
                                composer.updateRememberedValue(zoneAction)
                            }
                            // The click handling wraps the zone action around zoneModifier.
                            Texts.text(
                                "翻页热区设置",
                                androidx.compose.foundation.layout.a.l(
                                    androidx.compose.foundation.a.e(zoneModifier, touchSource, null, false, null, zoneAction as () -> Any?, 28),
                                    16.0f, 4.0f
                                ),
                                zoneColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, zoneStyle, composer,
                                6, 0, 65528
                            )
                            // The ink-mode note is shown only in paged mode. Here it explains why
                            // the effect row is locked to NONE.
                            if (inkMode) {
                                // Group for the ink-mode note.
                                composer.startReplaceGroup(2012959651)
                                // Note style from UiDefaults.
                                val inkStyle = UiDefaults.typography(composer).bodySmallStyle
                                // Secondary color for the note.
                                val inkColor = UiDefaults.colors(composer).secondaryTextColor
                                Texts.text(
                                    "墨水屏模式开启中：翻页固定为无动画，关闭后恢复",
                                    androidx.compose.foundation.layout.a.l(root, 16.0f, 4.0f), inkColor, 0L, null, null,
                                    null, 0L, null, 0L, 0, false, 0, 0, null, inkStyle, composer, 54, 0, 65528
                                )
                                // Closes the ink-mode note group.
                                composer.endReplaceGroup()
                            } else {
                                // Empty group used when ink mode is off.
                                composer.startReplaceGroup(2013323715)
                                composer.endReplaceGroup()
                            }
                            // Shown when split mode is on. It tells the user that the curl, flip
                            // and ripple effects are paused while split reading is active.
                            if (splitMode) {
                                // Group for the split-mode note.
                                composer.startReplaceGroup(2013471771)
                                // Note style from UiDefaults.
                                val splitStyle = UiDefaults.typography(composer).bodySmallStyle
                                // Secondary color for the note.
                                val splitColor = UiDefaults.colors(composer).secondaryTextColor
                                Texts.text(
                                    "分镜阅读开启中：滚卷/仿真/波纹 暂不生效，关闭分镜后自动恢复",
                                    androidx.compose.foundation.layout.a.l(root, 16.0f, 4.0f), splitColor, 0L, null, null,
                                    null, 0L, null, 0L, 0, false, 0, 0, null, splitStyle, composer, 54, 0, 65528
                                )
                                // Closes the split-mode note group.
                                composer.endReplaceGroup()
                            } else {
                                // Empty group used when split mode is off.
                                composer.startReplaceGroup(2013843523)
                                composer.endReplaceGroup()
                            }
                            // The engine row shows for CURL, FLIP or any stored effect other than
                            // SLIDE, NONE and RIPPLE, and never in ink mode. For example, FLIP
                            // shows it and RIPPLE hides it.
                            if (!inkMode && (pageTurnEffect != PageTurnMode.SLIDE && pageTurnEffect != PageTurnMode.NONE &&
                                    pageTurnEffect != PageTurnMode.RIPPLE)
                            ) {
                                // Group for the engine row.
                                composer.startReplaceGroup(2014390208)
                                // Stored ids are "v1", "v2" and "v3".
                                val engineOptions = listOf("经典" to "v1", "现代" to "v2", "触点跟手" to "v3")
                                // The current engine value, matched against those ids.
                                val pageTurnEngine = settings.pageTurnEngine
                                // Five comparisons for the engine handler.
                                val engineChanged = composer.changedInstance(context) or composer.changedInstance(scope) or
                                    composer.changedInstance(database) or composer.changed(bookPath) or
                                    composer.changedInstance(chapters)
                                // The handler slot that follows those comparisons.
                                var engineHandler = composer.rememberedValue()
                                if (engineChanged || engineHandler === empty) {
                                    // Byte 19 identifies the engine handler.
                                    val updater = ReaderSettingUpdater(
                                        context, scope, settingsState, textState, pageIndex, previousPageIndex,
                                        firstVisiblePage, layoutState, database, bookPath, chapters, config,
                                        pageStyleState, fontSizeState, colorState, brightnessState, inkMode, ttsState,
                                        19.toByte()
                                    )
                                    // Stored for reuse.
                                    composer.updateRememberedValue(updater)
                                    engineHandler = updater
                                }
                                // The engine row.
                                WeightedTextRow("翻页引擎", engineOptions, pageTurnEngine, false, engineHandler as (Any?) -> Any?, composer, 54, 8)
                                // Closes the engine group.
                                composer.endReplaceGroup()
                            } else {
                                // Empty group used when the engine row is hidden.
                                composer.startReplaceGroup(2014700611)
                                composer.endReplaceGroup()
                            }
                            // Closes the paged-mode group opened before the turn-range row.
                            composer.endReplaceGroup()
                        } else {
                            // Vertical-mode group. Its key keeps its handlers separate from the
                            // paged group's handlers.
                            composer.startReplaceGroup(2014808553)
                            // Ids are fractions, so 0.15f means 15 percent. sideMargin is matched
                            // by Float equality, which means a stored value such as 0.1f matches
                            // no pair.
                            val marginOptions = listOf("无" to 0.0f, "5%" to 0.05f, "15%" to 0.15f, "25%" to 0.25f)
                            // The current margin, compared against those fractions.
                            val sideMargin = settings.sideMargin
                            // Five comparisons for the margin handler.
                            val marginChanged = composer.changedInstance(context) or composer.changedInstance(scope) or
                                composer.changedInstance(database) or composer.changed(bookPath) or
                                composer.changedInstance(chapters)
                            // The handler slot that follows those comparisons.
                            var marginHandler = composer.rememberedValue()
                            if (marginChanged || marginHandler === empty) {
                                // Byte 20 identifies the side-margin handler.
                                val updater = ReaderSettingUpdater(
                                    context, scope, settingsState, textState, pageIndex, previousPageIndex,
                                    firstVisiblePage, layoutState, database, bookPath, chapters, config,
                                    pageStyleState, fontSizeState, colorState, brightnessState, inkMode, ttsState,
                                    20.toByte()
                                )
                                // Stored for reuse.
                                composer.updateRememberedValue(updater)
                                marginHandler = updater
                            }
                            // The margin row.
                            WeightedTextRow("侧边留白", marginOptions, sideMargin, false, marginHandler as (Any?) -> Any?, composer, 54, 8)
                            // Stored ids are "none", "slide" and "slow".
                            val animOptions = listOf("无动画" to "none", "滑动" to "slide", "滑动(慢)" to "slow")
                            // The current scroll-animation value.
                            val scrollAnimation = settings.scrollAnimation
                            // Five comparisons for the animation handler.
                            val animChanged = composer.changedInstance(context) or composer.changedInstance(scope) or
                                composer.changedInstance(database) or composer.changed(bookPath) or
                                composer.changedInstance(chapters)
                            // The handler slot that follows those comparisons.
                            var animHandler = composer.rememberedValue()
                            if (animChanged || animHandler === empty) {
                                // Byte 21 identifies the scroll-animation handler.
                                val updater = ReaderSettingUpdater(
                                    context, scope, settingsState, textState, pageIndex, previousPageIndex,
                                    firstVisiblePage, layoutState, database, bookPath, chapters, config,
                                    pageStyleState, fontSizeState, colorState, brightnessState, inkMode, ttsState,
                                    21.toByte()
                                )
                                // Stored for reuse.
                                composer.updateRememberedValue(updater)
                                animHandler = updater
                            }
                            // The animation row.
                            WeightedTextRow("翻页滑动", animOptions, scrollAnimation, false, animHandler as (Any?) -> Any?, composer, 54, 8)
                            // Same ids as the paged tap row, but a separate handler in a separate
                            // group.
                            val tapOptions = listOf("左右" to "lr", "上下" to "tb")
                            // Current tap axis.
                            val tapTurnAxis = settings.tapTurnAxis
                            // Five comparisons for this tap handler.
                            val tapChanged = composer.changedInstance(context) or composer.changedInstance(scope) or
                                composer.changedInstance(database) or composer.changed(bookPath) or
                                composer.changedInstance(chapters)
                            // The handler slot that follows those comparisons.
                            var tapHandler = composer.rememberedValue()
                            if (tapChanged || tapHandler === empty) {
                                // Byte 1 for the vertical tap handler, against byte 18 in the
                                // paged branch.
                                val updater = ReaderSettingUpdater(
                                    context, scope, settingsState, textState, pageIndex, previousPageIndex,
                                    firstVisiblePage, layoutState, database, bookPath, chapters, config,
                                    pageStyleState, fontSizeState, colorState, brightnessState, inkMode, ttsState,
                                    1.toByte()
                                )
                                // Stored for reuse.
                                composer.updateRememberedValue(updater)
                                tapHandler = updater
                            }
                            // The vertical-mode tap row.
                            WeightedTextRow("点击翻页", tapOptions, tapTurnAxis, false, tapHandler as (Any?) -> Any?, composer, 54, 8)
                            // Zone text style, as in the paged branch.
                            val zoneStyle = UiDefaults.typography(composer).bodyMediumStyle
                            // Primary color for the clickable zone text.
                            val zoneColor = UiDefaults.colors(composer).primaryColor
                            // Base modifier for the zone text.
                            val zoneModifier = androidx.compose.foundation.layout.d.g(root)
                            // Interaction-source slot for this branch's zone text.
                            val rememberedSource = composer.rememberedValue()
                            // Reused when present, created otherwise.
                            val touchSource = (if (rememberedSource === empty) TouchSources.create(composer) else rememberedSource) as MutableInteractionSource
                            var zoneAction = composer.rememberedValue()
                            // Created once, like the paged zone action. Its captured states come
                            // from the first composition.
                            if (zoneAction === empty) {
                                // Byte 2 distinguishes this vertical-mode zone action from the
                                // paged one, which uses byte 3.
                                zoneAction = ZoneSettingsAction(pageTurnState, zoomState, leftZoneState, 2.toByte())
                                composer.updateRememberedValue(zoneAction)
                            }
                            // The clickable zone-settings text.
                            Texts.text(
                                "翻页热区设置",
                                androidx.compose.foundation.layout.a.l(
                                    androidx.compose.foundation.a.e(zoneModifier, touchSource, null, false, null, zoneAction as () -> Any?, 28),
                                    16.0f, 4.0f
                                ),
                                zoneColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, zoneStyle, composer,
                                6, 0, 65528
                            )
                            // Closes the vertical-mode group.
                            composer.endReplaceGroup()
                        }
                        // The texture, yellowing and ink notes below appear for every reading
                        // direction.
                        ComposeHelpersKt.AlignedLabel("纸质纹理", null, composer, 6, 6)
                        // Stored texture ids; "none" turns the strength slider off below.
                        val textureOptions = listOf(
                            "无" to "none",
                            "旧纸" to "vintage",
                            "布纹" to "canvas",
                            "灰泥" to "stucco",
                            "皱纸" to "crumple",
                            "斑点" to "speckle"
                        )
                        // Reads the same field as paperTexture. The control shows this value,
                        // while the slider condition below uses the copy taken at the top.
                        val selectedTexture = settings.paperTexture
                        // Horizontal padding modifier for the texture control.
                        val textureModifier = androidx.compose.foundation.layout.a.m(root, 16.0f, 0.0f, 2)
                        // Five comparisons for the texture handler.
                        val textureChanged = composer.changedInstance(context) or composer.changedInstance(scope) or
                            composer.changedInstance(database) or composer.changed(bookPath) or
                            composer.changedInstance(chapters)
                        // The handler slot that follows those comparisons.
                        var textureHandler = composer.rememberedValue()
                        if (textureChanged || textureHandler === empty) {
                            // Byte 2 identifies the texture handler.
                            val updater = ReaderSettingUpdater(
                                context, scope, settingsState, textState, pageIndex, previousPageIndex,
                                firstVisiblePage, layoutState, database, bookPath, chapters, config, pageStyleState,
                                fontSizeState, colorState, brightnessState, inkMode, ttsState, 2.toByte()
                            )
                            // Stored for reuse.
                            composer.updateRememberedValue(updater)
                            textureHandler = updater
                        }
                        // SegmentedControl gets 390 as its change flags, while the rows above pass
                        // 54.
                        ComposeHelpersKt.SegmentedControl(textureOptions, selectedTexture, textureModifier, false, textureHandler as (Any?) -> Any?, composer, 390, 8)
                        // The strength row appears only while a texture other than "none" is set.
                        if (paperTexture != "none") {
                            // Group for the strength row.
                            composer.startReplaceGroup(2018655808)
                            // The row modifier wraps the fill modifier and then the padding.
                            val rowModifier = androidx.compose.foundation.layout.a.l(
                                androidx.compose.foundation.layout.d.g(root), 16.0f, 8.0f
                            )
                            // Labels and slider are centred vertically in the row.
                            val centerVertically = UiDefaults.alignCenterVertically
                            // Row node setup for the strength slider
                            val rowPolicy = RowLayouts.measurePolicy(Arrangements.start, centerVertically, composer, 48)
                            // Key hash for the nested row node, read at its own position inside
                            // the column.
                            val rowKeyHash = ComposeHelpersKt.currentCompositeKeyHash(composer)
                            // Locals copied onto the row node.
                            val rowLocalValues = composer.currentCompositionLocalMap
                            // Materialized against the composer before the row node opens.
                            val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                            // Opens the row as a child of the column. The endNode after the
                            // percentage text closes it before the group ends.
                            composer.startReusableNode()
                            if (composer.inserting) {
                                // Uses the column's factory; the row differs only in policy and
                                // modifier.
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            // Reuses the column's setter references for the row's policy.
                            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy)
                            // Sets the row's composition locals.
                            NodeUpdater.set(composer, setLocalValues, rowLocalValues)
                            // The key hash is written only on insert or when it changed.
                            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                                ComposeHelpers.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                            }
                            // Row modifier set last, as for the column.
                            NodeUpdater.set(composer, setModifier, rowMaterialized)
                            // Left label, with the body-large style read at this point.
                            Texts.text(
                                "强度", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                UiDefaults.typography(composer).bodyLargeStyle, composer, 6, 0, 65534
                            )
                            // The current strength, also used for the percentage label below.
                            val strength = settings.paperTextureStrength
                            val weight = 1.0f
                            // The slider range. The percentage label assumes strength stays within
                            // 0 to 1.
                            val range = 0.0f..1.0f
                            if (!(1.0f > 0.0)) {
                                Errors.illegalArgument("invalid weight ${1.0f}; must be greater than zero")
                                return
                            }
                            // With weight 1 and fill true, the slider takes the row's remaining
                            // width between the label and the percentage.
                            val sliderModifier = androidx.compose.foundation.layout.a.m(
                                LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
                                12.0f, 0.0f, 2
                            )
                            // Five comparisons for the strength handler.
                            val strengthChanged = composer.changedInstance(context) or composer.changedInstance(scope) or
                                composer.changedInstance(database) or composer.changed(bookPath) or
                                composer.changedInstance(chapters)
                            // The handler slot that follows those comparisons.
                            var strengthHandler = composer.rememberedValue()
                            if (strengthChanged || strengthHandler === empty) {
                                // Byte 3 identifies the strength handler.
                                val updater = ReaderSettingUpdater(
                                    context, scope, settingsState, textState, pageIndex, previousPageIndex,
                                    firstVisiblePage, layoutState, database, bookPath, chapters, config,
                                    pageStyleState, fontSizeState, colorState, brightnessState, inkMode, ttsState,
                                    3.toByte()
                                )
                                // Stored for reuse.
                                composer.updateRememberedValue(updater)
                                strengthHandler = updater
                            }
                            // The slider reports values through strengthHandler.
                            Sliders.slider(strength, strengthHandler as (Any?) -> Any?, sliderModifier, false, range, 0, null, null, null, composer, 0, 488)
                            // Truncates toward zero, so 0.5 becomes "50%" and 0.999 becomes "99%".
                            // It reads settings again, so it shows the stored value rather than
                            // any slider position not yet saved.
                            val percent = "${(settings.paperTextureStrength * 100.0f).toInt()}%"
                            // Style for the percentage.
                            val percentStyle = UiDefaults.typography(composer).bodySmallStyle
                            // The percentage text, in the secondary color.
                            Texts.text(
                                percent, null, UiDefaults.colors(composer).secondaryTextColor, 0L, null, null, null,
                                0L, null, 0L, 0, false, 0, 0, null, percentStyle, composer, 0, 0, 65530
                            )
                            // Closes the row node; the column's node is closed separately at the
                            // end.
                            composer.endNode()
                            // Closes the strength group.
                            composer.endReplaceGroup()
                        } else {
                            // Empty group used when the texture is "none".
                            composer.startReplaceGroup(2019919523)
                            composer.endReplaceGroup()
                        }
                        // Note style for the texture explanation.
                        val textureNoteStyle = UiDefaults.typography(composer).bodySmallStyle
                        // Note color.
                        val textureNoteColor = UiDefaults.colors(composer).secondaryTextColor
                        // The texture note stays visible even when the texture is "none".
                        Texts.text(
                            "真实纸张纹理叠在画面上，颗粒不随缩放变化；仅本书生效",
                            androidx.compose.foundation.layout.a.o(
                                androidx.compose.foundation.layout.a.m(root, 16.0f, 0.0f, 2), 0.0f, 6.0f, 0.0f, 0.0f, 13
                            ),
                            textureNoteColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            textureNoteStyle, composer, 54, 0, 65528
                        )
                        // Stored ids "off", "light", "deep" and "heavy". The ink-mode note below
                        // tests for "off".
                        val yellowingOptions = listOf("无" to "off", "轻" to "light", "中" to "deep", "重" to "heavy")
                        // The current yellowing value.
                        val yellowing = settings.yellowing
                        // Padding modifier for the yellowing control.
                        val yellowingModifier = androidx.compose.foundation.layout.a.m(root, 16.0f, 0.0f, 2)
                        // Five comparisons for the yellowing handler.
                        val yellowingChanged = composer.changedInstance(context) or composer.changedInstance(scope) or
                            composer.changedInstance(database) or composer.changed(bookPath) or
                            composer.changedInstance(chapters)
                        // The handler slot that follows those comparisons.
                        var yellowingHandler = composer.rememberedValue()
                        if (yellowingChanged || yellowingHandler === empty) {
                            // Byte 4 identifies the yellowing handler.
                            val updater = ReaderSettingUpdater(
                                context, scope, settingsState, textState, pageIndex, previousPageIndex,
                                firstVisiblePage, layoutState, database, bookPath, chapters, config, pageStyleState,
                                fontSizeState, colorState, brightnessState, inkMode, ttsState, 4.toByte()
                            )
                            // Stored for reuse.
                            composer.updateRememberedValue(updater)
                            yellowingHandler = updater
                        }
                        // The yellowing control.
                        ComposeHelpersKt.SegmentedControl(yellowingOptions, yellowing, yellowingModifier, false, yellowingHandler as (Any?) -> Any?, composer, 390, 8)
                        // Note style for the yellowing explanation.
                        val yellowingNoteStyle = UiDefaults.typography(composer).bodySmallStyle
                        // Note color.
                        val yellowingNoteColor = UiDefaults.colors(composer).secondaryTextColor
                        // The yellowing explanation, shown every time.
                        Texts.text(
                            "旧书页奶油黄：纸面变黄、墨线颜色不变，可与纸纹组合",
                            androidx.compose.foundation.layout.a.o(
                                androidx.compose.foundation.layout.a.m(root, 16.0f, 0.0f, 2), 0.0f, 6.0f, 0.0f, 0.0f, 13
                            ),
                            yellowingNoteColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            yellowingNoteStyle, composer, 54, 0, 65528
                        )
                        // Shown only with ink mode on and a texture selected.
                        if (inkMode && paperTexture != "none") {
                            // Group for the texture ink note.
                            composer.startReplaceGroup(2021610697)
                            // Note style.
                            val inkStyle = UiDefaults.typography(composer).bodySmallStyle
                            // Note color.
                            val inkColor = UiDefaults.colors(composer).secondaryTextColor
                            Texts.text(
                                "墨水屏模式开启中：纸质纹理暂不渲染",
                                androidx.compose.foundation.layout.a.l(root, 16.0f, 4.0f), inkColor, 0L, null, null,
                                null, 0L, null, 0L, 0, false, 0, 0, null, inkStyle, composer, 54, 0, 65528
                            )
                            // Closes the texture ink note group.
                            composer.endReplaceGroup()
                        } else {
                            // Empty group used when the note is hidden.
                            composer.startReplaceGroup(2021968995)
                            composer.endReplaceGroup()
                        }
                        // Tests settings.yellowing, the same field the control showed.
                        if (inkMode && settings.yellowing != "off") {
                            // Group for the yellowing ink note.
                            composer.startReplaceGroup(2022116555)
                            // Note style.
                            val inkStyle = UiDefaults.typography(composer).bodySmallStyle
                            // Note color.
                            val inkColor = UiDefaults.colors(composer).secondaryTextColor
                            Texts.text(
                                "墨水屏模式开启中：泛黄暂不渲染",
                                androidx.compose.foundation.layout.a.l(root, 16.0f, 4.0f), inkColor, 0L, null, null,
                                null, 0L, null, 0L, 0, false, 0, 0, null, inkStyle, composer, 54, 0, 65528
                            )
                            // Closes the yellowing ink note group.
                            composer.endReplaceGroup()
                        } else {
                            // Empty group used when the note is hidden.
                            composer.startReplaceGroup(2022472931)
                            composer.endReplaceGroup()
                        }
                        // Closes section 0's group. After this the column is closed for every
                        // marker.
                        composer.endReplaceGroup()
                    }
                    // Section 1 holds the bubble-lambda container with byte 0, then the
                    // background, orientation and downscale-filter controls.
                    1 -> {
                        // Group for section 1.
                        composer.startReplaceGroup(2022694860)
                        // Section label.
                        ComposeHelpersKt.AlignedLabel("亮度", null, composer, 6, 6)
                        // The lambda is remembered under a fixed key. Sections 2 and 5 build
                        // BubbleSettingsLambda with bytes 1 and 2 under different keys.
                        ComposeHelpersKt.SectionContainer(
                            null,
                            ComposableLambdas.rememberLambda(
                                -400661202,
                                BubbleSettingsLambda(
                                    0.toByte(), scope, chapters, settings, settingsState, textState, layoutState,
                                    pageStyleState, fontSizeState, colorState, brightnessState, ttsState, pageIndex,
                                    previousPageIndex, firstVisiblePage, config, context, database, bookPath, inkMode
                                ),
                                composer
                            ),
                            composer, 48, 1
                        )

                        // Background label.
                        ComposeHelpersKt.AlignedLabel("背景", null, composer, 6, 6)
                        // Ids "black", "gray" and "white".
                        val backgroundOptions = listOf("黑" to "black", "灰" to "gray", "白" to "white")
                        // The current background value.
                        val background = settings.background
                        // Fill and padding modifier for the pill control.
                        val backgroundModifier = androidx.compose.foundation.layout.d.g(
                            androidx.compose.foundation.layout.a.m(root, 16.0f, 0.0f, 2)
                        )
                        // Five comparisons for the background handler.
                        val backgroundChanged = composer.changedInstance(context) or composer.changedInstance(scope) or
                            composer.changedInstance(database) or composer.changed(bookPath) or
                            composer.changedInstance(chapters)
                        // The handler slot that follows those comparisons.
                        var backgroundHandler = composer.rememberedValue()
                        if (backgroundChanged || backgroundHandler === empty) {
                            // Byte 5 identifies the background handler.
                            backgroundHandler = ReaderSettingUpdater(
                                context, scope, settingsState, textState, pageIndex, previousPageIndex,
                                firstVisiblePage, layoutState, database, bookPath, chapters, config, pageStyleState,
                                fontSizeState, colorState, brightnessState, inkMode, ttsState, 5.toByte()
                            )
                            // Stored for reuse.
                            composer.updateRememberedValue(backgroundHandler)
                        }
                        // The background uses the pill variant of the segmented control.
                        ComposeHelpersKt.PillSegmentedControl(backgroundOptions, background, backgroundModifier, false, backgroundHandler as (Any?) -> Any?, composer, 390, 8)
                        // Orientation label.
                        ComposeHelpersKt.AlignedLabel("屏幕方向", null, composer, 6, 6)
                        // ScreenOrientation values serve as ids. LOCKED stands for keeping
                        // whatever orientation is current.
                        val orientationOptions = listOf(
                            "自由" to ScreenOrientation.FREE,
                            "竖屏" to ScreenOrientation.PORTRAIT,
                            "横屏" to ScreenOrientation.LANDSCAPE,
                            "锁定当前" to ScreenOrientation.LOCKED
                        )
                        // Any orientation for which isLocked() holds is shown as LOCKED, so that
                        // option appears selected. applySettingsUpdate turns LOCKED back into
                        // LOCK_LANDSCAPE or LOCK_PORTRAIT.
                        if (orientation.isLocked()) {
                            orientation = ScreenOrientation.LOCKED
                        }
                        // Fill and padding modifier for the orientation control.
                        val orientationModifier = androidx.compose.foundation.layout.d.g(
                            androidx.compose.foundation.layout.a.m(root, 16.0f, 0.0f, 2)
                        )
                        // Five comparisons for the orientation handler.
                        val orientationChanged = composer.changedInstance(context) or composer.changedInstance(scope) or
                            composer.changedInstance(database) or composer.changed(bookPath) or
                            composer.changedInstance(chapters)
                        // The handler slot that follows those comparisons.
                        var orientationHandler = composer.rememberedValue()
                        if (orientationChanged || orientationHandler === empty) {
                            // Byte 6 identifies the orientation handler.
                            val updater = ReaderSettingUpdater(
                                context, scope, settingsState, textState, pageIndex, previousPageIndex,
                                firstVisiblePage, layoutState, database, bookPath, chapters, config, pageStyleState,
                                fontSizeState, colorState, brightnessState, inkMode, ttsState, 6.toByte()
                            )
                            // Stored for reuse.
                            composer.updateRememberedValue(updater)
                            orientationHandler = updater
                        }
                        // Receives the possibly replaced orientation, not the raw setting.
                        ComposeHelpersKt.PillSegmentedControl(orientationOptions, orientation, orientationModifier, false, orientationHandler as (Any?) -> Any?, composer, 390, 8)
                        // Downscale-filter label.
                        ComposeHelpersKt.AlignedLabel("缩小滤镜", null, composer, 6, 6)
                        // Stored filter ids. "auto" and any unlisted value share the default note
                        // text.
                        val filterOptions = listOf(
                            "自动" to "auto",
                            "关" to "off",
                            "快速" to "bilinear",
                            "均衡" to "box",
                            "锐利" to "lanczos"
                        )
                        // The current filter value.
                        val downscaleFilter = settings.downscaleFilter
                        // Fill and padding modifier for the filter control.
                        val filterModifier = androidx.compose.foundation.layout.d.g(
                            androidx.compose.foundation.layout.a.m(root, 16.0f, 0.0f, 2)
                        )
                        // Five comparisons for the filter handler.
                        val filterChanged = composer.changedInstance(context) or composer.changedInstance(scope) or
                            composer.changedInstance(database) or composer.changed(bookPath) or
                            composer.changedInstance(chapters)
                        // The handler slot that follows those comparisons.
                        var filterHandler = composer.rememberedValue()
                        if (filterChanged || filterHandler === empty) {
                            // Byte 7 identifies the filter handler.
                            val updater = ReaderSettingUpdater(
                                context, scope, settingsState, textState, pageIndex, previousPageIndex,
                                firstVisiblePage, layoutState, database, bookPath, chapters, config, pageStyleState,
                                fontSizeState, colorState, brightnessState, inkMode, ttsState, 7.toByte()
                            )
                            // Stored for reuse.
                            composer.updateRememberedValue(updater)
                            filterHandler = updater
                        }
                        // The filter control.
                        ComposeHelpersKt.PillSegmentedControl(filterOptions, downscaleFilter, filterModifier, false, filterHandler as (Any?) -> Any?, composer, 390, 8)
                        // Read again for the note, so the note text follows the stored filter.
                        val filterKey = settings.downscaleFilter
                        // The else arm covers "auto", empty and unknown values alike.
                        val filterText = when (filterKey) {
                            "lanczos" -> "线条最锐利；速度最慢，线缘或有轻微白边"
                            "box" -> "先平滑再缩小，抗网纹最稳，画面柔和"
                            "off" -> "保持原管线；高清页缩小可能见网纹（对照调试用）"
                            "bilinear" -> "速度最快；缩小无抗网纹处理"
                            else -> "按页面尺寸自动选：小幅缩走快速，大幅缩走均衡并细化解码"
                        }
                        // The shared suffix is appended to every filter description, including the
                        // one shown for "off".
                        val filterNote = filterText + "；仅本书生效，开启后页面渲染耗时明显增加（快速翻页时下一页就绪变慢）"
                        // Style consumed directly from the typography local.
                        val filterStyle = (composer.consume(TypographyLocals.current) as Typography).bodySmallStyle
                        // Color consumed directly from the color local.
                        val filterColor = (composer.consume(ColorLocals.current) as ColorSet).secondaryTextColor
                        // The filter note, shown below the control.
                        Texts.text(
                            filterNote,
                            androidx.compose.foundation.layout.a.o(
                                androidx.compose.foundation.layout.a.m(root, 16.0f, 0.0f, 2), 0.0f, 6.0f, 0.0f, 0.0f, 13
                            ),
                            filterColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, filterStyle,
                            composer, 48, 0, 65528
                        )
                        // Closes section 1.
                        composer.endReplaceGroup()
                    }
                    // Section 2 holds four containers: two EnhanceSection builds, the split
                    // preview, and the bubble lambda with byte 1.
                    2 -> {
                        // Group for section 2.
                        composer.startReplaceGroup(2028916839)
                        // First container label.
                        ComposeHelpersKt.AlignedLabel("画质超分", null, composer, 6, 6)
                        // The first EnhanceSection passes context then scope and ends with
                        // rightZoneState.
                        ComposeHelpersKt.SectionContainer(
                            null,
                            ComposableLambdas.rememberLambda(
                                1399132975,
                                EnhanceSection(
                                    settings, context, scope, database, bookPath, chapters, settingsState, textState,
                                    pageIndex, previousPageIndex, firstVisiblePage, layoutState, config,
                                    pageStyleState, fontSizeState, colorState, brightnessState, inkMode, ttsState,
                                    pageTurnState, zoomState, rightZoneState
                                ),
                                composer
                            ),
                            composer, 48, 1
                        )
                        // Second container label.
                        ComposeHelpersKt.AlignedLabel("AI 上色", null, composer, 6, 6)
                        // The second EnhanceSection passes context, chapters, then scope, and ends
                        // with midZoneState. Its argument order differs from the first build.
                        ComposeHelpersKt.SectionContainer(
                            null,
                            ComposableLambdas.rememberLambda(
                                -1574610024,
                                EnhanceSection(
                                    settings, context, chapters, scope, database, bookPath, settingsState, textState,
                                    pageIndex, previousPageIndex, firstVisiblePage, layoutState, config,
                                    pageStyleState, fontSizeState, colorState, brightnessState, inkMode, ttsState,
                                    pageTurnState, zoomState, midZoneState
                                ),
                                composer
                            ),
                            composer, 48, 1
                        )
                        // Split label.
                        ComposeHelpersKt.AlignedLabel("分镜", null, composer, 6, 6)
                        // The split preview captures the layout-related cells pageCount,
                        // layoutHeight, pageSpreadState and flipState, along with splitEnabled and
                        // splitMode.
                        ComposeHelpersKt.SectionContainer(
                            null,
                            ComposableLambdas.rememberLambda(
                                1691082423,
                                ReaderSplitPreviewContent(
                                    settings, context, scope, database, bookPath, chapters, splitEnabled, splitMode,
                                    settingsState, textState, pageIndex, previousPageIndex, firstVisiblePage,
                                    layoutState, config, pageStyleState, fontSizeState, colorState, brightnessState,
                                    inkMode, ttsState, pageTurnState, zoomState, gapState, pageCount, layoutHeight,
                                    pageSpreadState, flipState
                                ),
                                composer
                            ),
                            composer, 48, 1
                        )
                        // Bubble-reading label.
                        ComposeHelpersKt.AlignedLabel("气泡阅读", null, composer, 6, 6)
                        // BubbleSettingsLambda with byte 1, remembered under its own key.
                        ComposeHelpersKt.SectionContainer(
                            null,
                            ComposableLambdas.rememberLambda(
                                661807574,
                                BubbleSettingsLambda(
                                    1.toByte(), scope, chapters, settings, settingsState, textState, layoutState,
                                    pageStyleState, fontSizeState, colorState, brightnessState, ttsState, pageIndex,
                                    previousPageIndex, firstVisiblePage, config, context, database, bookPath, inkMode
                                ),
                                composer
                            ),
                            composer, 48, 1
                        )
                        // Closes section 2.
                        composer.endReplaceGroup()
                    }
                    // Section 3 holds a single container built from PageSplitSettingsContent.
                    3 -> {
                        // Group for section 3.
                        composer.startReplaceGroup(2061611609)
                        // Section label.
                        ComposeHelpersKt.AlignedLabel("画面处理", null, composer, 6, 6)
                        // Receives splitModeEnabled, not splitMode.
                        ComposeHelpersKt.SectionContainer(
                            null,
                            ComposableLambdas.rememberLambda(
                                -1096040144,
                                PageSplitSettingsContent(
                                    settings, splitModeEnabled, context, scope, database, bookPath, chapters,
                                    settingsState, textState, pageIndex, previousPageIndex, firstVisiblePage,
                                    layoutState, config, pageStyleState, fontSizeState, colorState, brightnessState,
                                    inkMode, ttsState
                                ),
                                composer
                            ),
                            composer, 48, 1
                        )
                        // Closes section 3.
                        composer.endReplaceGroup()
                    }
                    // Section 4 holds weather, shadow projection, ambient sound and page-turn
                    // sound, with size and bird rows that depend on the choices.
                    4 -> {
                        // Group for section 4.
                        composer.startReplaceGroup(2080441970)
                        // Weather label.
                        ComposeHelpersKt.AlignedLabel("天气特效", null, composer, 6, 6)
                        // Weather ids; "none" hides the size row and the ink note.
                        val weatherOptions = listOf(
                            "无" to "none",
                            "下雨" to "rain",
                            "飘雪" to "snow",
                            "花瓣" to "petal",
                            "黑雨" to "blackrain"
                        )
                        // Taken once, so the conditions below use the value from this composition.
                        val weather = settings.weatherEffect
                        // Copied early; the bird and ink conditions test this copy.
                        val shadow = settings.shadowProjection
                        // Padding modifier for the weather control.
                        val weatherModifier = androidx.compose.foundation.layout.a.m(root, 16.0f, 0.0f, 2)
                        // Five comparisons for the weather handler.
                        val weatherChanged = composer.changedInstance(context) or composer.changedInstance(scope) or
                            composer.changedInstance(database) or composer.changed(bookPath) or
                            composer.changedInstance(chapters)
                        // The handler slot that follows those comparisons.
                        var weatherHandler = composer.rememberedValue()
                        if (weatherChanged || weatherHandler === empty) {
                            // Byte 9 identifies the weather handler.
                            val updater = ReaderSettingUpdater(
                                context, scope, settingsState, textState, pageIndex, previousPageIndex,
                                firstVisiblePage, layoutState, database, bookPath, chapters, config, pageStyleState,
                                fontSizeState, colorState, brightnessState, inkMode, ttsState, 9.toByte()
                            )
                            // Stored for reuse.
                            composer.updateRememberedValue(updater)
                            weatherHandler = updater
                        }
                        // The weather control.
                        ComposeHelpersKt.SegmentedControl(weatherOptions, weather, weatherModifier, false, weatherHandler as (Any?) -> Any?, composer, 390, 8)
                        // The size row appears for any weather value except "none".
                        if (weather != "none") {
                            // Group for the size row.
                            composer.startReplaceGroup(2081232563)
                            // Size label.
                            ComposeHelpersKt.AlignedLabel("特效大小", null, composer, 6, 6)
                            // Size ids "small", "medium" and "large".
                            val sizeOptions = listOf("小" to "small", "中" to "medium", "大" to "large")
                            // The current effect size.
                            val effectSize = settings.weatherEffectSize
                            // Padding modifier for the size control.
                            val sizeModifier = androidx.compose.foundation.layout.a.m(root, 16.0f, 0.0f, 2)
                            // Five comparisons for the size handler.
                            val sizeChanged = composer.changedInstance(context) or composer.changedInstance(scope) or
                                composer.changedInstance(database) or composer.changed(bookPath) or
                                composer.changedInstance(chapters)
                            // The handler slot that follows those comparisons.
                            var sizeHandler = composer.rememberedValue()
                            if (sizeChanged || sizeHandler === empty) {
                                // Byte 10 identifies the effect-size handler.
                                val updater = ReaderSettingUpdater(
                                    context, scope, settingsState, textState, pageIndex, previousPageIndex,
                                    firstVisiblePage, layoutState, database, bookPath, chapters, config,
                                    pageStyleState, fontSizeState, colorState, brightnessState, inkMode, ttsState,
                                    10.toByte()
                                )
                                // Stored for reuse.
                                composer.updateRememberedValue(updater)
                                sizeHandler = updater
                            }
                            // The size control.
                            ComposeHelpersKt.SegmentedControl(sizeOptions, effectSize, sizeModifier, false, sizeHandler as (Any?) -> Any?, composer, 390, 8)
                            // Closes the size group.
                            composer.endReplaceGroup()
                        } else {
                            // Empty group used when the weather is "none".
                            composer.startReplaceGroup(2081862979)
                            composer.endReplaceGroup()
                        }
                        // Ink note shown for any active weather.
                        if (inkMode && weather != "none") {
                            // Group for the weather ink note.
                            composer.startReplaceGroup(2081986793)
                            // Style consumed directly from the typography local.
                            val inkStyle = (composer.consume(TypographyLocals.current) as Typography).bodySmallStyle
                            // Color consumed directly from the color local.
                            val inkColor = (composer.consume(ColorLocals.current) as ColorSet).secondaryTextColor
                            // The weather ink note.
                            Texts.text(
                                "墨水屏模式开启中：天气特效暂不渲染",
                                androidx.compose.foundation.layout.a.l(root, 16.0f, 4.0f), inkColor, 0L, null, null,
                                null, 0L, null, 0L, 0, false, 0, 0, null, inkStyle, composer, 54, 0, 65528
                            )
                            // Closes the weather ink note group.
                            composer.endReplaceGroup()
                        } else {
                            // Empty group used when the note is hidden.
                            composer.startReplaceGroup(2082345091)
                            composer.endReplaceGroup()
                        }
                        // Shadow projection label.
                        ComposeHelpersKt.AlignedLabel("光影投影", null, composer, 6, 6)
                        // The three fixed options come first, then ShadowOptions.extra in its own
                        // order.
                        val shadowOptions = listOf("无" to "none", "飞鸟" to "birds", "电线杆" to "pole") + ShadowOptions.extra
                        // The current shadow projection, shown by the control.
                        val shadowProjection = settings.shadowProjection
                        // Padding modifier for the shadow control.
                        val shadowModifier = androidx.compose.foundation.layout.a.m(root, 16.0f, 0.0f, 2)
                        // Five comparisons for the shadow handler.
                        val shadowChanged = composer.changedInstance(context) or composer.changedInstance(scope) or
                            composer.changedInstance(database) or composer.changed(bookPath) or
                            composer.changedInstance(chapters)
                        // The handler slot that follows those comparisons.
                        var shadowHandler = composer.rememberedValue()
                        if (shadowChanged || shadowHandler === empty) {
                            // Byte 11 identifies the shadow handler.
                            shadowHandler = ReaderSettingUpdater(
                                context, scope, settingsState, textState, pageIndex, previousPageIndex,
                                firstVisiblePage, layoutState, database, bookPath, chapters, config, pageStyleState,
                                fontSizeState, colorState, brightnessState, inkMode, ttsState, 11.toByte()
                            )
                            // Stored for reuse.
                            composer.updateRememberedValue(shadowHandler)
                        }
                        // Passes 384 as flags, as the ambient and sound controls do, where the
                        // other segmented controls pass 390.
                        ComposeHelpersKt.SegmentedControl(shadowOptions, shadowProjection, shadowModifier, false, shadowHandler as (Any?) -> Any?, composer, 384, 8)
                        // The bird-count row appears only for "birds" or "pole". An id from
                        // ShadowOptions.extra hides it.
                        if (shadow != "birds" && shadow != "pole") {
                            // Empty group used when the bird row is hidden.
                            composer.startReplaceGroup(2084152515)
                            composer.endReplaceGroup()
                        } else {
                            // Group for the bird-count row.
                            composer.startReplaceGroup(2083487503)
                            // Bird-count label.
                            ComposeHelpersKt.AlignedLabel("鸟群数量", null, composer, 6, 6)
                            // Ids "few", "medium", "many" and "swarm".
                            val birdOptions = listOf("少" to "few", "中" to "medium", "多" to "many", "超多" to "swarm")
                            // The current bird count.
                            val birdCount = settings.birdCount
                            // Padding modifier for the bird control.
                            val birdModifier = androidx.compose.foundation.layout.a.m(root, 16.0f, 0.0f, 2)
                            // Five comparisons for the bird handler.
                            val birdChanged = composer.changedInstance(context) or composer.changedInstance(scope) or
                                composer.changedInstance(database) or composer.changed(bookPath) or
                                composer.changedInstance(chapters)
                            // The handler slot that follows those comparisons.
                            var birdHandler = composer.rememberedValue()
                            if (birdChanged || birdHandler === empty) {
                                // Byte 12 identifies the bird-count handler.
                                val updater = ReaderSettingUpdater(
                                    context, scope, settingsState, textState, pageIndex, previousPageIndex,
                                    firstVisiblePage, layoutState, database, bookPath, chapters, config,
                                    pageStyleState, fontSizeState, colorState, brightnessState, inkMode, ttsState,
                                    12.toByte()
                                )
                                // Stored for reuse.
                                composer.updateRememberedValue(updater)
                                birdHandler = updater
                            }
                            // The bird-count control.
                            ComposeHelpersKt.SegmentedControl(birdOptions, birdCount, birdModifier, false, birdHandler as (Any?) -> Any?, composer, 390, 8)
                            // Closes the bird group.
                            composer.endReplaceGroup()
                        }
                        // Shown for any projection other than "none", including ids from
                        // ShadowOptions.extra.
                        if (inkMode && shadow != "none") {
                            // Group for the shadow ink note.
                            composer.startReplaceGroup(2084282281)
                            // Style consumed directly from the typography local.
                            val inkStyle = (composer.consume(TypographyLocals.current) as Typography).bodySmallStyle
                            // Color consumed directly from the color local.
                            val inkColor = (composer.consume(ColorLocals.current) as ColorSet).secondaryTextColor
                            // The shadow ink note.
                            Texts.text(
                                "墨水屏模式开启中：光影投影暂不渲染",
                                androidx.compose.foundation.layout.a.l(root, 16.0f, 4.0f), inkColor, 0L, null, null,
                                null, 0L, null, 0L, 0, false, 0, 0, null, inkStyle, composer, 54, 0, 65528
                            )
                            // Closes the shadow ink note group.
                            composer.endReplaceGroup()
                        } else {
                            // Empty group used when the note is hidden.
                            composer.startReplaceGroup(2084640579)
                            composer.endReplaceGroup()
                        }
                        // Ambient sound label.
                        ComposeHelpersKt.AlignedLabel("氛围音", null, composer, 6, 6)
                        // The first option carries an empty id. Every other ambient option comes
                        // from AmbientSoundCatalog.all in its order.
                        val ambientOptions = listOf("无" to "") +
                            (AmbientSoundCatalog.sounds as Iterable<ListItem>).map { it.label to it.key }
                        // The current ambient sound, matched against the built list's ids.
                        val ambientSound = settings.ambientSound
                        // Padding modifier for the ambient control.
                        val ambientModifier = androidx.compose.foundation.layout.a.m(root, 16.0f, 0.0f, 2)
                        // Five comparisons for the ambient handler.
                        val ambientChanged = composer.changedInstance(context) or composer.changedInstance(scope) or
                            composer.changedInstance(database) or composer.changed(bookPath) or
                            composer.changedInstance(chapters)
                        // The handler slot that follows those comparisons.
                        var ambientHandler = composer.rememberedValue()
                        if (ambientChanged || ambientHandler === empty) {
                            // Byte 13 identifies the ambient-sound handler.
                            val updater = ReaderSettingUpdater(
                                context, scope, settingsState, textState, pageIndex, previousPageIndex,
                                firstVisiblePage, layoutState, database, bookPath, chapters, config, pageStyleState,
                                fontSizeState, colorState, brightnessState, inkMode, ttsState, 13.toByte()
                            )
                            // Stored for reuse.
                            composer.updateRememberedValue(updater)
                            ambientHandler = updater
                        }
                        // The ambient control.
                        ComposeHelpersKt.SegmentedControl(ambientOptions, ambientSound, ambientModifier, false, ambientHandler as (Any?) -> Any?, composer, 384, 8)
                        // Page-turn sound label.
                        ComposeHelpersKt.AlignedLabel("翻页声音", null, composer, 6, 6)
                        // Selected sound is recomputed only when the stored key changes
                        val soundKeyChanged = composer.changed(pageTurnSoundKey)
                        // Holds the parsed selection from the last time the key changed.
                        var rememberedSound = composer.rememberedValue()
                        if (soundKeyChanged || rememberedSound === empty) {
                            // The stored key may hold several entries. Only the first is shown as
                            // selected, and an empty result falls back to the same id as the first
                            // option.
                            val firstMatch = PageSounds.parseSelection(pageTurnSoundKey).firstOrNull() as String? ?: ""
                            // Stored so that unchanged keys skip parsing.
                            composer.updateRememberedValue(firstMatch)
                            rememberedSound = firstMatch
                        }
                        // The slot only ever receives a String here, so the cast holds.
                        val selectedSound = rememberedSound as String
                        // The fixed first option, followed by every entry of PageSounds.sounds
                        // mapped from label to id.
                        val soundOptions = listOf("无" to "") +
                            (PageSounds.sounds as Iterable<PageSoundEntry>).map { it.label to it.id }
                        // Padding modifier for the sound control.
                        val soundModifier = androidx.compose.foundation.layout.a.m(root, 16.0f, 0.0f, 2)
                        // Five comparisons for the sound handler.
                        val soundChanged = composer.changedInstance(context) or composer.changedInstance(scope) or
                            composer.changedInstance(database) or composer.changed(bookPath) or
                            composer.changedInstance(chapters)
                        // The handler slot that follows those comparisons.
                        var soundHandler = composer.rememberedValue()
                        if (soundChanged || soundHandler === empty) {
                            // Byte 14 identifies the page-turn sound handler.
                            val updater = ReaderSettingUpdater(
                                context, scope, settingsState, textState, pageIndex, previousPageIndex,
                                firstVisiblePage, layoutState, database, bookPath, chapters, config, pageStyleState,
                                fontSizeState, colorState, brightnessState, inkMode, ttsState, 14.toByte()
                            )
                            // Stored for reuse.
                            composer.updateRememberedValue(updater)
                            soundHandler = updater
                        }
                        // Shows the parsed first match, not the raw stored key.
                        ComposeHelpersKt.SegmentedControl(soundOptions, selectedSound, soundModifier, false, soundHandler as (Any?) -> Any?, composer, 384, 8)
                        // Closes section 4.
                        composer.endReplaceGroup()
                    }
                    // Section 5 holds the bubble lambda with byte 2, the home settings container
                    // and, when present, the reset card.
                    5 -> {
                        // Group for section 5.
                        composer.startReplaceGroup(2086787484)
                        // Section label.
                        ComposeHelpersKt.AlignedLabel("其他", null, composer, 6, 6)
                        // BubbleSettingsLambda with byte 2, remembered under its own key.
                        ComposeHelpersKt.SectionContainer(
                            null,
                            ComposableLambdas.rememberLambda(
                                -1791419086,
                                BubbleSettingsLambda(
                                    2.toByte(), scope, chapters, settings, settingsState, textState, layoutState,
                                    pageStyleState, fontSizeState, colorState, brightnessState, ttsState, pageIndex,
                                    previousPageIndex, firstVisiblePage, config, context, database, bookPath, inkMode
                                ),
                                composer
                            ),
                            composer, 48, 1
                        )
                        // Needs only context and byte 5, so it does not change when the other
                        // settings inputs change.
                        ComposeHelpersKt.SectionContainer(
                            androidx.compose.foundation.layout.a.o(root, 0.0f, 12.0f, 0.0f, 0.0f, 13),
                            ComposableLambdas.rememberLambda(-470194789, HomeSettingsContent(context, 5.toByte()), composer),
                            composer, 54, 0
                        )
                        // settingsState must hold a BookReaderSettings or null here, otherwise the cast
                        // throws. The task card is shown only while a task exists and is not done.
                        val task = settingsState.value as BookReaderSettings?
                        if (task != null && !task.isDone()) {
                            // Group for the reset card. The card's lambda captures the state cells
                            // that a reset would write.
                            composer.startReplaceGroup(2096999504)
                            // Top padding separates this card from the home settings container
                            // above.
                            ComposeHelpersKt.SectionContainer(
                                androidx.compose.foundation.layout.a.o(root, 0.0f, 12.0f, 0.0f, 0.0f, 13),
                                ComposableLambdas.rememberLambda(
                                    2002381559,
                                    ResetSettingsAction(
                                        scope, chapters, settingsState, textState, pageStyleState, fontSizeState,
                                        colorState, brightnessState, ttsState, config, context, database, bookPath,
                                        inkMode
                                    ),
                                    composer
                                ),
                                composer, 54, 0
                            )
                            // Closes the card group.
                            composer.endReplaceGroup()
                        } else {
                            // Empty group used when there is no card.
                            composer.startReplaceGroup(2097417539)
                            composer.endReplaceGroup()
                        }
                        // Closes section 5.
                        composer.endReplaceGroup()
                    }
                    else -> {
                        // Any marker outside 0 to 5 leaves the column empty. list must still hold
                        // PaddingValues at that index.
                        composer.startReplaceGroup(2098119875)
                        // Closes the empty group.
                        composer.endReplaceGroup()
                    }
                }
                // Closes the column node opened before the marker switch, on every marker path.
                composer.endNode()
            }
        }

        /**
         * Applies one settings change. It resolves LOCKED orientation, keeps the two panel modes
         * apart, checks trial cooldowns, merges the overrides into the live settings, saves them
         * for the book on IO and hands them to applyReaderConfig. Each override defaults to null.
         * A non-null value counts as changed: it drives the counter resets and the panel and
         * screen-count updates below.
         */
        fun applySettingsUpdate(
            context: Context,
            scope: CoroutineScope,
            liveSettingsRef: MutableState<BookReaderSettings?>,
            readerPrefs: MutableState<ReaderPrefs>,
            spreads2dGen: MutableIntState,
            spreads3dGen: MutableIntState,
            fileFingerprint: MutableIntState,
            screenCount: MutableState<Boolean>,
            dao: AppDatabase,
            book: String?,
            boundaryGen: ChapterProvider,
            pageProgress: PageConfig,
            pageStateA: MutableState<Boolean>,
            pageStateB: MutableState<Boolean>,
            pageStateC: MutableState<String?>,
            pageStateD: MutableState<String?>,
            nightMode: Boolean,
            pageStateE: MutableState<PageRenderer?>,
            direction: String? = null,
            scaleType: ZoomMode? = null,
            pageFlip: String? = null,
            textBlend: Boolean? = null,
            magnifyOn: Boolean? = null,
            cropOn: Boolean? = null,
            splitOn: Boolean? = null,
            dualMode: Boolean? = null,
            magnifyDual: Boolean? = null,
            blendPlace: Boolean? = null,
            downscalePx: Int? = null,
            superResolution: Boolean? = null,
            superResolutionLevel: String? = null,
            presetSys: Boolean? = null,
            progressBar: Boolean? = null,
            brightLevel: Float? = null,
            brightCtrl: String? = null,
            sideGapPx: Float? = null,
            pinOn: Boolean? = null,
            watchMode: String? = null,
            orientationLock: OrientationLock? = null,
            chatSkip: Boolean? = null,
            forceLight: Float? = null,
            flipMode: FlipStyle? = null,
            tapNext: String? = null,
            tapPrev: String? = null,
            tapMid: Float? = null,
            forceDark: Float? = null,
            forceSystem: Float? = null,
            opacity: Float? = null,
            statusBar: String? = null,
            webtoonPages: String? = null,
            chatMode: String? = null,
            pageEndLoad: String? = null,
            pageSide: String? = null,
            globalBack: String? = null,
            autoPages: Boolean? = null,
            doOnce: Boolean? = null,
            chaosMessage: Boolean? = null,
            pageCard: String? = null,
            panelReading: Boolean? = null,
            presetPanels: Boolean? = null,
            srL1: String? = null,
            srL2: String? = null,
            srExport: String? = null,
            linkCode: String? = null,
            tilt: String? = null,
            liquidEffect: Float? = null,
            showGuide: String? = null,
            swipeNext: Boolean? = null,
            swipePrev: Boolean? = null,
            doubleTap: Boolean? = null,
            magnifyPin: Boolean? = null,
            magnifyTrail: Boolean? = null,
            magnifyEdge: Boolean? = null,
            srLimit: Float? = null,
            findVersion: Boolean? = null,
            listToggle: Boolean? = null,
        ) {
            // LOCKED resolves to the orientation the screen has now.
            var effectiveLock = orientationLock
            // Only LOCKED is resolved. LOCK_PORTRAIT, LOCK_LANDSCAPE and the other values pass
            // through unchanged.
            if (effectiveLock == OrientationLock.LOCKED) {
                // Landscape gives LOCK_LANDSCAPE. Portrait and any other configuration value give
                // LOCK_PORTRAIT.
                effectiveLock = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    OrientationLock.LOCK_LANDSCAPE
                } else {
                    OrientationLock.LOCK_PORTRAIT
                }
            }
            // The two panel modes exclude each other.
            val effPanelReading: Boolean? = if (presetPanels == true) false else panelReading
            // With presetPanels=true and panelReading=null the result is false and true. With
            // panelReading=true and presetPanels=null it is true and false.
            var effPresetPanels = presetPanels
            // Turning panel reading on switches preset panels off even when no presetPanels value
            // was passed.
            if (panelReading == true) {
                effPresetPanels = false
            }

            // While a trial is active, a feature that is on cooldown is refused with a toast;
            // otherwise the counters of the changed features are reset.
            if (DeviceSettings.isTrialActive) {
                // The feature key checked for cooldown: "sr", "panel", "colorize" or null for no
                // check.
                val feat: String?
                if (superResolution == null && superResolutionLevel == null) {
                    // Panel takes precedence over colorize when both are requested in one call.
                    feat = if (effPanelReading == true || effPresetPanels == true) {
                        "panel"
                    } else if (presetSys == true) {
                        "colorize"
                    } else {
                        // Changes to any other setting are not checked during the trial.
                        null
                    }
                } else {
                    // The final value falls back from the argument to the live settings and then
                    // to reader prefs. Turning super-resolution off gives false, so no cooldown
                    // check follows.
                    val srOn: Boolean = superResolution
                        ?: liveSettingsRef.value?.superResolution
                        ?: readerPrefs.value.superResolution
                    // Falls back in the same order. A null mode still differs from "sharp".
                    val srMode: String? = superResolutionLevel
                        ?: liveSettingsRef.value?.srModel
                        ?: readerPrefs.value.srModel
                    // The "sharp" model is never limited. For example, srOn=true with mode "sharp"
                    // gives null, and srOn=true with any other mode gives "sr".
                    feat = if (srOn && srMode != "sharp") "sr" else null
                }
                if (feat != null) {
                    // A positive remaining time means the feature is still cooling down.
                    val remainingCooldown = DeviceSettings.remainingCooldown(context, feat)
                    if (remainingCooldown > 0L) {
                        // Refuses the change before any state write, save or reset, so the reader
                        // keeps its previous settings.
                        DeviceSettings.showCooldownToast(remainingCooldown, context, feat)
                        // Early return; the counters below keep their values.
                        return
                    }
                }
                // Any super-resolution argument resets spreads2dGen, whether it turns the feature
                // on or off.
                if (superResolution != null || superResolutionLevel != null) {
                    spreads2dGen.intValue = 0
                }
                // Either panel flag resets spreads3dGen, even when the resolved value is false.
                if (effPanelReading != null || effPresetPanels != null) {
                    spreads3dGen.intValue = 0
                }
                // Any presetSys value resets fileFingerprint.
                if (presetSys != null) {
                    fileFingerprint.intValue = 0
                }
            }
            // Runs with or without a trial. Any panel-reading change clears screenCount.
            if (effPanelReading != null) {
                screenCount.value = false
            }

            // The arguments are positional and follow mergeOverrides's order, not this function's.
            // For example, sideGapPx comes before superResolution, and superResolutionLevel comes
            // later. Enum overrides pass their value, or null.
            val settings = SettingsMerger.mergeOverrides(
                liveSettingsRef.value, direction, scaleType?.value, pageFlip, null,
                textBlend, magnifyOn, cropOn, splitOn, dualMode, magnifyDual, blendPlace,
                downscalePx, sideGapPx, superResolution, presetSys, progressBar, brightLevel, brightCtrl,
                superResolutionLevel, pinOn, watchMode, effectiveLock?.value, chatSkip, forceLight,
                flipMode?.value, tapNext, tapPrev, tapMid, forceDark, forceSystem, opacity,
                effPanelReading, effPresetPanels, srL1, srL2, srExport, linkCode, pageCard, tilt,
                liquidEffect, showGuide, statusBar, webtoonPages, chatMode, pageEndLoad, pageSide, globalBack,
                autoPages, doOnce, chaosMessage, swipeNext, swipePrev, doubleTap, magnifyPin, magnifyTrail,
                magnifyEdge, srLimit, findVersion, listToggle,
            )
            // Published at once, so readers of liveSettingsRef see the merged settings before the
            // save finishes.
            liveSettingsRef.value = settings
            // Persist the merged settings for the book.
            scope.launch(Dispatchers.IO) {
                // The merged object is captured here, so a later update does not change what this
                // launch saves. With a null book nothing is saved, though the live settings and
                // renderer still change.
                if (book != null) saveSettings(dao, book, settings)
            }
            // Runs on the caller's thread right after the merge, without waiting for the save. It
            // gets the current reader prefs alongside the merged settings.
            applyReaderConfig(
                context, boundaryGen,
                pageProgress, pageStateA, pageStateB, pageStateC, pageStateD, nightMode,
                pageStateE, readerPrefs.value, settings
            )
        }

        /**
         * Starts a prefetch of page boundaries for the current spreads. Nothing happens unless
         * both the spreads and the renderer are set. Each call that proceeds takes the next
         * ChapterProvider generation before it launches, so two quick calls carry generations in
         * call order.
         */
        fun renderedPagePrefetch(
            boundaryGen: ChapterProvider,
            scope: CoroutineScope,
            spreadsState: MutableState<PageSource?>,
            containerViewRef: MutableState<PageRenderer?>,
            context: Context,
            pageIndexState: MutableIntState,
            previewState: MutableState<*>,
            progressState: MutableState<*>,
            liveSettingsRef: MutableState<*>,
            pageProgress: PageConfig,
            pageStateA: MutableState<*>,
            pageStateB: MutableState<*>,
            pageStateC: MutableState<*>,
            dualMode: Boolean,
        ) {
            // A snapshot of the spreads at call time. The coroutine works on this value even if
            // spreadsState changes later.
            val pages = spreadsState.value
            // Returns before the counter is touched, so a call that returns here does not advance
            // the generation.
            if (pages == null || containerViewRef.value == null) return
            // A new generation makes older prefetch runs stale.
            val generation = ++boundaryGen.count
            // Launched on the caller's scope. The renderer cell and page states are passed as
            // cells, so the prefetch reads their values when it runs, not when it was launched.
            scope.launch {
                prefetchBoundaries(
                    generation, boundaryGen, context, containerViewRef, pageIndexState, previewState, progressState,
                    liveSettingsRef, pages, pageProgress, pageStateA, pageStateB, pageStateC, dualMode
                )
            }
        }
    }
}
