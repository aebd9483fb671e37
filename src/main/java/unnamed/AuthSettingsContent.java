/*
 * Builds a server connection form with Compose: a scrollable column of text fields for the server
 * address, public address and display name, an auth type field with a dropdown, then credential
 * fields and toggles that depend on the selected mode, and an optional error message at the
 * bottom. Every value lives in the MutableState fields passed in, and each change callback is
 * remembered once so the same object survives recomposition. The constructor flags trustSelfSigned
 * and allowPlainAuth and the nullness of clientCertificate decide which optional rows appear; they
 * are fixed per instance, while the states are read again on every invoke.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.TextStyle;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;

public final class AuthSettingsContent implements Function2 {
	/**
	 * Only its nullness is read here: when null, the plain-HTTP credentials section is never
	 * shown.
	 */
	public final KomgaAddressParts clientCertificate;
	/**
	 * When true, adds the self-signed certificate toggle row and suppresses the plain-HTTP
	 * credentials section.
	 */
	public final boolean trustSelfSigned;
	/**
	 * Inside the plain-HTTP section, true shows a fixed note in place of the label and control
	 * bound to plainHttpState.
	 */
	public final boolean allowPlainAuth;
	public final MutableState serverUrlState;
	public final MutableState publicUrlState;
	public final MutableState displayNameState;
	/**
	 * Holds the auth mode key: the authTypes pair whose first element equals it supplies the
	 * displayed text, and the keys "basic", "anonymous" and "api_key" decide which credential
	 * fields appear.
	 */
	public final MutableState sourceIdState;
	/**
	 * Its current value is the first argument of DropdownMenus.menu, and the same state is handed
	 * to the open action, the dismiss action and the menu content.
	 */
	public final MutableState allowPlainHttpState;
	public final MutableState usernameState;
	public final MutableState passwordState;
	public final MutableState plainHttpState;
	public final MutableState selfSignedState;
	/**
	 * Nullable message; null renders nothing, any other value is drawn as small body text as the
	 * last child of the column.
	 */
	public final MutableState errorState;

	public AuthSettingsContent(KomgaAddressParts clientCertificate, boolean trustSelfSigned, boolean allowPlainAuth, MutableState serverUrlState, MutableState publicUrlState, MutableState displayNameState, MutableState sourceIdState, MutableState allowPlainHttpState, MutableState usernameState, MutableState passwordState, MutableState plainHttpState, MutableState selfSignedState, MutableState errorState) {
		this.clientCertificate = clientCertificate;
		this.trustSelfSigned = trustSelfSigned;
		this.allowPlainAuth = allowPlainAuth;
		this.serverUrlState = serverUrlState;
		this.publicUrlState = publicUrlState;
		this.displayNameState = displayNameState;
		this.sourceIdState = sourceIdState;
		this.allowPlainHttpState = allowPlainHttpState;
		this.usernameState = usernameState;
		this.passwordState = passwordState;
		this.plainHttpState = plainHttpState;
		this.selfSignedState = selfSignedState;
		this.errorState = errorState;
	}

	/**
	 * Compose calls this with the composer and the changed-flags integer; it emits one column node
	 * holding every row and returns Unit, or skips the body when nothing changed.
	 */
	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		int intValue = ((Integer) obj2).intValue();
		// Arrangement and alignment shared by the two label-plus-control rows further down.
		xj arrangement = Arrangements.rowArrangement;
		jq alignment = RectHelper.verticalBiasCenter;
		// Low two bits equal to 2 mean no input changed, so when the composer also allows
		// skipping, the previous output is kept as is.
		if ((intValue & 3) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			// The remembered scroll state keeps the scroll position across recompositions.
			ScrollState rememberState = ScrollHelpers.rememberState(composer);
			ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
			Modifier scrollable = ScrollHelpers.scrollable(modifierCompanion, rememberState);
			ug0 measurePolicy = BoxMeasure.columnMeasurePolicy(Arrangements.columnArrangement, RectHelper.columnAlignment, composer, 0);
			int i = composer.getCompoundKeyHash();
			CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
			Modifier composeModifier = ModifierUtils.composeModifier(composer, scrollable);
			UiNode.Companion.getClass();
			Function0 constructor = ComposeNode.Constructor;
			// Opens the outer column node; it stays open until the final endNode, so every row
			// below becomes its child.
			composer.startReusableNode();
			// On first composition the node is created; afterwards the existing node is reused and
			// only the setters below update it.
			if (composer.getInserting()) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}
			Function2 setMeasurePolicy = ComposeNode.SetMeasurePolicy;
			ComposeSetter.set(composer, setMeasurePolicy, measurePolicy);
			Function2 setDensity = ComposeNode.SetDensity;
			ComposeSetter.set(composer, setDensity, localMap);
			Function2 setCompositionKey = ComposeNode.SetCompositionKey;
			// The compound key is written to the node only when inserting or when the remembered
			// value differs, so unchanged recompositions skip the write.
			if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), Integer.valueOf(i))) {
				IntAppender.apply(i, composer, i, setCompositionKey);
			}
			Function2 setModifier = ComposeNode.SetModifier;
			ComposeSetter.set(composer, setModifier, composeModifier);
			{
				MutableState serverUrlState1 = this.serverUrlState;
				String str = (String) serverUrlState1.getValue();
				// Remember pattern: the Empty sentinel means this slot was never filled, so the
				// callback is built once and stored; slots are read in call order, so adding or
				// reordering remember calls shifts which stored value each one receives.
				Object callback = composer.rememberedValue();
				if (callback == EmptyComposerState.INSTANCE) {
					callback = new ScanFunction(serverUrlState1, (byte) 10);
					composer.updateRememberedValue(callback);
				}
				ServerFormKt.LabeledTextField("服务器地址（http://192.168.0.16:25600）", str, false, true, (Function1) callback, composer, 27654, 4);
			}
			{
				MutableState publicUrlState1 = this.publicUrlState;
				String str = (String) publicUrlState1.getValue();
				Object callback = composer.rememberedValue();
				if (callback == EmptyComposerState.INSTANCE) {
					callback = new ScanFunction(publicUrlState1, (byte) 12);
					composer.updateRememberedValue(callback);
				}
				ServerFormKt.LabeledTextField("公网地址（可空，内外网自动选路）", str, false, true, (Function1) callback, composer, 27654, 4);
			}
			{
				MutableState displayNameState1 = this.displayNameState;
				String str = (String) displayNameState1.getValue();
				Object callback = composer.rememberedValue();
				if (callback == EmptyComposerState.INSTANCE) {
					callback = new ScanFunction(displayNameState1, (byte) 6);
					composer.updateRememberedValue(callback);
				}
				ServerFormKt.LabeledTextField("显示名（可空）", str, false, false, (Function1) callback, composer, 24582, 12);
			}
			// Box holding the auth type field and its dropdown
			androidx.compose.ui.layout.MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(RectHelper.boxAlignment, false);
			int i2 = composer.getCompoundKeyHash();
			CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
			Modifier composeModifier2 = ModifierUtils.composeModifier(composer, modifierCompanion);
			// Opens the box node that is closed right after the dropdown, so the auth type field,
			// the extra box and the menu share this one parent.
			composer.startReusableNode();
			if (composer.getInserting()) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}
			ComposeSetter.set(composer, setMeasurePolicy, boxPolicy);
			ComposeSetter.set(composer, setDensity, localMap2);
			if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), Integer.valueOf(i2))) {
				IntAppender.apply(i2, composer, i2, setCompositionKey);
			}
			ComposeSetter.set(composer, setModifier, composeModifier2);
			// Linear search of authTypes for the pair whose first element equals the current
			// sourceIdState value, reading the state on every step; the pair's second element
			// becomes the field text. With no match, ErrorHelper.fail is called with the no-match
			// message and invoke returns null instead of Unit.
			Iterator it = ServerFormKt.authTypes.iterator();
			Pair pair;
			Object first;
			MutableState sourceIdState1;
			do {
				if (!it.hasNext()) {
					ErrorHelper.fail("Collection contains no element matching the predicate.");
					return null;
				}
				pair = (Pair) it.next();
				first = pair.getFirst();
				sourceIdState1 = this.sourceIdState;
			} while (!SharedUtils.objectsEqualNullSafe(first, (String) sourceIdState1.getValue()));
			String str = (String) pair.getSecond();
			Modifier fieldModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.f(modifierCompanion, 1.0f), 0.0f, 4.0f, 1);
			Object valueCallback = composer.rememberedValue();
			if (valueCallback == EmptyComposerState.INSTANCE) {
				// Remembered once like the other callbacks; its constructor receives none of this
				// form's states.
				valueCallback = new FlowTransform((byte) 27);
				composer.updateRememberedValue(valueCallback);
			}
			TextFieldCalls.outlinedTextField(str, (Function1) valueCallback, fieldModifier, false, true, null, AuthFieldSlots.label, null, null, AuthFieldSlots.trailingIcon, null, false, null, null, null, false, 0, 0, null, null, composer, 806904240, 0, 8388008);
			// An extra box is emitted after the field inside the same parent; its modifier
			// receives openAction, which is built around allowPlainHttpState.
			Modifier matchParent = androidx.compose.foundation.layout.b.a.b();
			Object openAction = composer.rememberedValue();
			MutableState allowPlainHttpState1 = this.allowPlainHttpState;
			if (openAction == EmptyComposerState.INSTANCE) {
				openAction = new StateResetAction(allowPlainHttpState1, (byte) 13);
				composer.updateRememberedValue(openAction);
			}
			BoxLayouts.box(androidx.compose.foundation.a.f(matchParent, false, null, (Function0) openAction, 7), composer, 0);
			// Read on every composition, so a change to allowPlainHttpState is passed straight to
			// the menu call below.
			boolean booleanValue = (Boolean) allowPlainHttpState1.getValue();
			Object dismissAction = composer.rememberedValue();
			if (dismissAction == EmptyComposerState.INSTANCE) {
				dismissAction = new StateResetAction(allowPlainHttpState1, (byte) 14);
				composer.updateRememberedValue(dismissAction);
			}
			Function0 onDismiss = (Function0) dismissAction;
			// The menu content is a keyed composable lambda that receives both sourceIdState and
			// allowPlainHttpState.
			ComposableLambda menuContent = ComposableLambdas.composableLambda(-2125631795, new AuthModeLambda(sourceIdState1, allowPlainHttpState1, (byte) 1), composer);
			State sourceIdStateChecker = sourceIdState1;
			DropdownMenus.menu(booleanValue, onDismiss, null, 0L, null, null, null, 0L, 0.0f, menuContent, composer, 48);
			// Closes the box node opened for the auth type field.
			composer.endNode();
			// Username field only in "basic" mode; the empty replace group in the else branch
			// carries its own key so Compose can tell the two branches apart when the mode
			// changes.
			if (SharedUtils.objectsEqualNullSafe((String) sourceIdStateChecker.getValue(), "basic")) {
				composer.startReplaceGroup(-397193744);
				MutableState usernameState1 = this.usernameState;
				String str3 = (String) usernameState1.getValue();
				Object callback = composer.rememberedValue();
				if (callback == EmptyComposerState.INSTANCE) {
					callback = new ScanFunction(usernameState1, (byte) 7);
					composer.updateRememberedValue(callback);
				}
				ServerFormKt.LabeledTextField("用户名 / 邮箱", str3, false, false, (Function1) callback, composer, 24582, 12);
				composer.endReplaceGroup();
			} else {
				composer.startReplaceGroup(-397107254);
				composer.endReplaceGroup();
			}
			// Every mode except "anonymous" gets a secret field; "api_key" labels it API Key and
			// any other mode uses the password label, while both bind to passwordState.
			if (!SharedUtils.objectsEqualNullSafe((String) sourceIdStateChecker.getValue(), "anonymous")) {
				composer.startReplaceGroup(-397037876);
				String label = SharedUtils.objectsEqualNullSafe((String) sourceIdStateChecker.getValue(), "api_key") ? "API Key" : "密码";
				MutableState passwordState1 = this.passwordState;
				String str4 = (String) passwordState1.getValue();
				Object callback = composer.rememberedValue();
				if (callback == EmptyComposerState.INSTANCE) {
					callback = new ScanFunction(passwordState1, (byte) 8);
					composer.updateRememberedValue(callback);
				}
				ServerFormKt.LabeledTextField(label, str4, true, false, (Function1) callback, composer, 24960, 8);
				composer.endReplaceGroup();
			} else {
				composer.startReplaceGroup(-396855286);
				composer.endReplaceGroup();
			}
			KomgaAddressParts clientCertificate1 = this.clientCertificate;
			boolean trustSelfSigned = this.trustSelfSigned;
			androidx.compose.foundation.layout.RowScopeInstance rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
			// The plain-HTTP section needs a non-null clientCertificate, trustSelfSigned false and
			// a mode other than "anonymous"; for example, a non-null clientCertificate with
			// trustSelfSigned false and mode "basic" shows it, while the same values in
			// "anonymous" mode do not.
			if (clientCertificate1 == null || trustSelfSigned || SharedUtils.objectsEqualNullSafe((String) sourceIdStateChecker.getValue(), "anonymous")) {
				composer.startReplaceGroup(-396317622);
				composer.endReplaceGroup();
			} else {
				composer.startReplaceGroup(-396748150);
				// When allowPlainAuth is true, a fixed note saying plaintext credentials are
				// already allowed for the internal address replaces the label and control.
				if (this.allowPlainAuth) {
					composer.startReplaceGroup(-396715848);
					TextCalls.text("内网地址：明文凭据已自动放行", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer.consume(MaterialLocals.typography()).getBodySmall(), composer, 6, 0, 65534);
					composer.endReplaceGroup();
				} else {
					composer.startReplaceGroup(-396592065);
					androidx.compose.ui.layout.MeasurePolicy measurePolicy3 = ColumnLayout.measurePolicy(arrangement, alignment, composer, 48);
					int i3 = composer.getCompoundKeyHash();
					CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
					Modifier composeModifier3 = ModifierUtils.composeModifier(composer, modifierCompanion);
					UiNode.Companion.getClass();
					Function0 constructor2 = ComposeNode.Constructor;
					// Opens a node that is closed before this group ends; its label takes weight 1
					// with fill, so the control after it gets only the space it needs.
					composer.startReusableNode();
					if (composer.getInserting()) {
						composer.createNode(constructor2);
					} else {
						composer.useNode();
					}
					Function2 setMeasurePolicy2 = ComposeNode.SetMeasurePolicy;
					ComposeSetter.set(composer, setMeasurePolicy2, measurePolicy3);
					Function2 setDensity2 = ComposeNode.SetDensity;
					ComposeSetter.set(composer, setDensity2, localMap3);
					Function2 setCompositionKey2 = ComposeNode.SetCompositionKey;
					if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), Integer.valueOf(i3))) {
						IntAppender.apply(i3, composer, i3, setCompositionKey2);
					}
					Function2 setModifier2 = ComposeNode.SetModifier;
					ComposeSetter.set(composer, setModifier2, composeModifier3);
					TextCalls.text("允许通过明文 HTTP 发送凭据", rowScope.weight(modifierCompanion, 1.0f, true), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068);
					{
						MutableState plainHttpState1 = this.plainHttpState;
						boolean booleanValue1 = (Boolean) plainHttpState1.getValue();
						Object callback = composer.rememberedValue();
						if (callback == EmptyComposerState.INSTANCE) {
							callback = new ScanFunction(plainHttpState1, (byte) 9);
							composer.updateRememberedValue(callback);
						}
						androidx.compose.material3.a.a(booleanValue1, (Function1) callback, null, false, null, composer, 48, 124);
					}
					composer.endNode();
					composer.endReplaceGroup();
				}
				composer.endReplaceGroup();
			}
			// The self-signed row depends only on the trustSelfSigned constructor flag, not on the
			// selected mode.
			if (trustSelfSigned) {
				composer.startReplaceGroup(-396280422);
				androidx.compose.ui.layout.MeasurePolicy measurePolicy4 = ColumnLayout.measurePolicy(arrangement, alignment, composer, 48);
				int i4 = composer.getCompoundKeyHash();
				CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
				Modifier composeModifier4 = ModifierUtils.composeModifier(composer, modifierCompanion);
				UiNode.Companion.getClass();
				Function0 constructor3 = ComposeNode.Constructor;
				composer.startReusableNode();
				if (composer.getInserting()) {
					composer.createNode(constructor3);
				} else {
					composer.useNode();
				}
				Function2 setMeasurePolicy3 = ComposeNode.SetMeasurePolicy;
				ComposeSetter.set(composer, setMeasurePolicy3, measurePolicy4);
				Function2 setDensity3 = ComposeNode.SetDensity;
				ComposeSetter.set(composer, setDensity3, localMap4);
				Function2 setCompositionKey3 = ComposeNode.SetCompositionKey;
				if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), Integer.valueOf(i4))) {
					IntAppender.apply(i4, composer, i4, setCompositionKey3);
				}
				Function2 setModifier3 = ComposeNode.SetModifier;
				ComposeSetter.set(composer, setModifier3, composeModifier4);
				TextCalls.text("信任此服务的自签名证书", rowScope.weight(modifierCompanion, 1.0f, true), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068);
				{
					MutableState selfSignedState1 = this.selfSignedState;
					boolean booleanValue1 = (Boolean) selfSignedState1.getValue();
					Object callback = composer.rememberedValue();
					if (callback == EmptyComposerState.INSTANCE) {
						callback = new ScanFunction(selfSignedState1, (byte) 11);
						composer.updateRememberedValue(callback);
					}
					androidx.compose.material3.a.a(booleanValue1, (Function1) callback, null, false, null, composer, 48, 124);
				}
				composer.endNode();
				composer.endReplaceGroup();
			} else {
				composer.startReplaceGroup(-396049782);
				composer.endReplaceGroup();
			}
			String str5 = (String) this.errorState.getValue();
			// A null message still opens and closes a replace group with its own key, so the two
			// branches stay distinguishable.
			if (str5 == null) {
				composer.startReplaceGroup(-396021852);
				composer.endReplaceGroup();
			} else {
				composer.startReplaceGroup(-396021851);
				TextStyle style = composer.consume(MaterialLocals.typography()).getBodySmall();
				TextCalls.text(str5, androidx.compose.foundation.layout.a.o(modifierCompanion, 0.0f, 8.0f, 0.0f, 0.0f, 13), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532);
				composer.endReplaceGroup();
			}
			// Closes the outer column opened before the first text field.
			composer.endNode();
		}
		return Unit.INSTANCE;
	}
}
