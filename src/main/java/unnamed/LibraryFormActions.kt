/*
 * Acts as a three-argument callback that, for variant 1, emits a library-adding form into the
 * composer given as the second argument, with the third argument as change flags; other variants
 * emit nothing. The form is one scrollable column node with a title, the subtitle, a name field
 * bound to nameState, a folder-name rule selector bound to countState, a submit button and a
 * dismiss text button. Edits reach the two states through remembered setters, and the submit
 * action is handed both states, so they are what links the fields to the button.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.statics.TextChecks
import unnamed.statics.ValueChecks
import unnamed.statics.NodeUpdater
import unnamed.statics.TextFields
import unnamed.statics.CompositeKeys
import unnamed.statics.Buttons
import unnamed.ConnectionType as FolderNameRule
import androidx.compose.runtime.Composer

// The variant picks which of the library form callbacks this instance performs;
// the untyped fields hold different values for each variant.
class LibraryFormActions : (Any?, Any?, Any?) -> Unit {
    /**
     * Selects the branch in invoke; only 1 produces output, and the untyped fields are cast to the
     * types that branch expects.
     */
    val variant: Byte
    val caseId: Any?
    val pathName: Any?
    val nameState: MutableState<Any?>
    val listState: Any?
    val countState: MutableState<Any?>

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (variant.toInt()) {
            1 -> {
                val subtitle = caseId as String?
                val onConfirm = pathName as (Any?, Any?) -> Any?
                val onDismiss = listState as () -> Any?
                val composer = p2 as Composer
                val changed = p3 as Int
                // Bit 0 clear with bit 4 set means the caller reports nothing changed: with
                // changed = 16, 16 and 0x11 gives 16, so a skipping composer keeps the previous
                // output; with changed = 17 the test gives 17 and the form is rebuilt.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = EmptyModifier
                    val columnModifier = androidx.compose.foundation.layout.a.o(
                        ScrollSupport.verticalScroll(
                            androidx.compose.foundation.layout.a.m(modifier, 20.0f, 0.0f, 2),
                            ScrollSupport.rememberScrollState(composer)
                        ), 0.0f, 0.0f, 0.0f, 28.0f, 7
                    )
                    val policy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ModifierFactory.materialize(composer, columnModifier)
                    val factory = NodeSetters.constructor
                    // Opens the column's layout node; a new node is created only on first
                    // insertion, otherwise the existing one is reused, and the endNode call after
                    // the last child must close it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, policy)
                    NodeUpdater.set(composer, NodeSetters.setLocalMap, localMap)
                    val keySetter = NodeSetters.setCompositeKeyHash
                    // The compound key hash is written to the node only when it is new or differs
                    // from the remembered one, so an unchanged hash causes no update.
                    if (composer.inserting || !ValueChecks.sameValue(composer.rememberedValue(), keyHash)) {
                        CompositeKeys.update(keyHash, composer, keyHash, keySetter)
                    }
                    NodeUpdater.set(composer, NodeSetters.setModifier, materialized)
                    val styles = TextStyleLocals.current
                    TextViews.text(
                        "添加漫画库", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, (composer.consume(styles) as TextStyles).title, composer, 6, 0, 65534
                    )
                    val bodyStyle = (composer.consume(styles) as TextStyles).body
                    val color = (composer.consume(PaletteLocals.current) as ColorPalette).secondaryText
                    TextViews.text(
                        subtitle, androidx.compose.foundation.layout.a.o(modifier, 0.0f, 2.0f, 0.0f, 10.0f, 5), color, 0L, null,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65528
                    )
                    LibraryFormParts.fieldLabel("名称", composer, 6)
                    val name = nameState.value as String?
                    val fullWidth = androidx.compose.foundation.layout.d.f(modifier, 1.0f)
                    // On first composition rememberedValue returns the empty sentinel, so the
                    // setter is built once and stored; it captures only nameState, a val of this
                    // instance, so it never needs rebuilding.
                    var onNameChange = composer.rememberedValue()
                    val empty = ComposerDefaults.empty
                    if (onNameChange === empty) {
                        onNameChange = ValueSetter(nameState, 27)
                        composer.updateRememberedValue(onNameChange)
                    }
                    TextFields.outlinedField(
                        name, onNameChange as (Any?) -> Any?, fullWidth, false, false, null, null, null, null, null, null, false, null, null,
                        null, true, 0, 0, null, null, composer, 432, 12582912, 8257528
                    )
                    LibraryFormParts.fieldLabel("文件夹名提取", composer, 6)
                    val rule = countState.value as FolderNameRule?
                    var onRuleChange = composer.rememberedValue()
                    if (onRuleChange === empty) {
                        onRuleChange = ValueSetter(countState, 28)
                        composer.updateRememberedValue(onRuleChange)
                    }
                    LibraryFormParts.modeSelector(rule, onRuleChange as (Any?) -> Any?, null, null, composer, 48, 12)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d.h(modifier, 18.0f))
                    // Reading nameState here makes the button's enabled flag follow typing;
                    // submission is enabled only when TextChecks.isNullOrBlank rejects the current
                    // name.
                    val canSubmit = !TextChecks.isNullOrBlank(nameState.value as String?)
                    // Unlike the setters, the submit action captures onConfirm, so it is rebuilt
                    // whenever the composer sees a different confirm callback as well as on first
                    // composition.
                    val confirmChanged = composer.changed(onConfirm)
                    var onSubmit = composer.rememberedValue()
                    if (confirmChanged || onSubmit === empty) {
                        onSubmit = ConfirmAction(onConfirm, nameState, countState, 0)
                        composer.updateRememberedValue(onSubmit)
                    }
                    Buttons.primaryButton(6, 2, composer, onSubmit as () -> Any?, null, "添加并扫描", canSubmit)
                    ComposeHelper.textButton(
                        onDismiss, androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.f(modifier, 1.0f),
                            0.0f, 4.0f, 0.0f, 0.0f, 13), false, null, null, null, FormContent.buttonLabel, composer, 805306416, 508
                    )
                    composer.endNode()
                }
            }
        }
    }

    /**
     * Parameter names differ from the variant 1 roles: title becomes caseId and is read as the
     * subtitle, extra becomes pathName and is read as the confirm callback, and action becomes
     * listState and is read as the dismiss callback.
     */
    constructor(
        title: String,
        extra: Any?,
        action: Any?,
        nameState: MutableState<Any?>,
        countState: MutableState<Any?>,
        variant: Byte,
    ) {
        this.variant = variant
        caseId = title
        pathName = extra
        listState = action
        this.nameState = nameState
        this.countState = countState
    }
}
