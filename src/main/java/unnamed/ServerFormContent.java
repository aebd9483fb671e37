/*
 * Draws a server-connection form as a vertically scrolling column. Each text field and toggle
 * reads one MutableState and writes back through a setter that is created once and then
 * remembered. An auth-type box with a dropdown decides which credential fields appear: username
 * for basic or digest, password for every type except anonymous, and header name for header. The
 * server URL's scheme adds either a plain-HTTP credentials notice or toggle, or a
 * self-signed-certificate toggle. The stored error message is shown at the bottom when it is set.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.TextStyle;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.StringsKt;
import androidx.compose.foundation.ScrollState;

public final class ServerFormContent implements Function2 {
    public final boolean allowPlainCredentials;
    public final MutableState serverUrl;
    public final MutableState publicUrl;
    public final MutableState displayName;
    public final MutableState authType;
    public final MutableState username;
    public final MutableState password;
    public final MutableState headerName;
    public final MutableState plainHttpEnabled;
    public final MutableState trustSelfSigned;
    public final MutableState errorMessage;
    /**
     * Used here as the Boolean that opens and closes the auth-type dropdown.
     */
    public final MutableState autoRoute;

    /**
     * The parameter order differs from the field order (autoRoute comes sixth), so callers must
     * match this signature, not the field list.
     */
    public ServerFormContent(boolean allowPlainCredentials, MutableState serverUrl, MutableState publicUrl, MutableState displayName, MutableState authType, MutableState autoRoute, MutableState username, MutableState password, MutableState headerName, MutableState plainHttpEnabled, MutableState trustSelfSigned, MutableState errorMessage) {
        this.allowPlainCredentials = allowPlainCredentials;
        this.serverUrl = serverUrl;
        this.publicUrl = publicUrl;
        this.displayName = displayName;
        this.authType = authType;
        this.autoRoute = autoRoute;
        this.username = username;
        this.password = password;
        this.headerName = headerName;
        this.plainHttpEnabled = plainHttpEnabled;
        this.trustSelfSigned = trustSelfSigned;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low two bits of changed decide whether the whole body can be skipped.
        int changed = (Integer) obj2;
        HorizontalArrangement rowArrangement = Arrangements.rowArrangement;
        VerticalAlignment rowAlignment = Alignments.rowAlignment;
        // The body is skipped only when those bits equal 2 and the composer allows skipping. For
        // example, changed 2 while skipping jumps to skipToGroupEnd, and changed 0 always redraws.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // The scroll state is remembered, so the scroll offset survives recomposition.
            ScrollState scrollState = ScrollModifiers.rememberScrollState(composer);
            Modifier.Companion base = Modifier.Companion;
            Modifier scrollModifier = ScrollModifiers.verticalScroll(base, scrollState);
            MeasurePolicy measurePolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.columnArrangement, Alignments.columnAlignment, composer, 0);
            int compositionKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ModifierMaterializer.materialize(composer, scrollModifier);
            Function0 factory = ComposeNode.factory;
            // Emits the column node. It is created on first insertion and reused afterwards, then
            // receives its measure policy, locals, key hash and modifier in that order.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 measurePolicyKey = ComposeNode.setMeasurePolicy;
            ComposeSetter.set(composer, measurePolicyKey, measurePolicy);
            Function2 localMapKey = ComposeNode.setLocalMap;
            ComposeSetter.set(composer, localMapKey, localMap);
            Function2 valueKey = ComposeNode.setCompositeKeyHash;
            // The key hash is written only on insertion, or when the remembered value no longer
            // equals it.
            if (composer.getInserting() || !RegexUtils.isEqual(composer.rememberedValue(), compositionKey)) {
                Lerp.updateCompositeKeyHash(compositionKey, composer, compositionKey, valueKey);
            }
            Function2 modifierKey = ComposeNode.setModifier;
            ComposeSetter.set(composer, modifierKey, columnModifier);
            MutableState serverState = this.serverUrl;
            String serverText = (String) serverState.getValue();
            // rememberedValue returns Colors.empty on first composition, so the setter is built
            // once and stored. The remember slots are read in order, so their sequence must stay
            // the same across recompositions.
            Object setServer = composer.rememberedValue();
            Object empty = Colors.empty;
            if (setServer == empty) {
                setServer = new StateSetter(serverState, (byte) 6);
                composer.updateRememberedValue(setServer);
            }
            Credentials.textField("opds1.2 服务地址", serverText, false, true, (Function1) setServer, composer, 27654, 4);
            MutableState publicState = this.publicUrl;
            String publicText = (String) publicState.getValue();
            Object setPublic = composer.rememberedValue();
            if (setPublic == empty) {
                setPublic = new StateSetter(publicState, (byte) 9);
                composer.updateRememberedValue(setPublic);
            }
            Credentials.textField("公网地址（可空，内外网自动选路）", publicText, false, true, (Function1) setPublic, composer, 27654, 4);
            MutableState displayNameState = this.displayName;
            String displayNameText = (String) displayNameState.getValue();
            Object setDisplayName = composer.rememberedValue();
            if (setDisplayName == empty) {
                setDisplayName = new StateSetter(displayNameState, (byte) 10);
                composer.updateRememberedValue(setDisplayName);
            }
            // Unlike the two fields above, the display-name field passes different trailing flags.
            Credentials.textField("显示名（可空）", displayNameText, false, false, (Function1) setDisplayName, composer, 24582, 12);
            // Opens a box node that holds the auth field, a click overlay and the dropdown menu.
            MeasurePolicy boxPolicy = BoxLayouts.measurePolicy(Alignments.boxAlignment, false);
            int boxKey = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ModifierMaterializer.materialize(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, measurePolicyKey, boxPolicy);
            ComposeSetter.set(composer, localMapKey, boxLocalMap);
            if (composer.getInserting() || !RegexUtils.isEqual(composer.rememberedValue(), boxKey)) {
                Lerp.updateCompositeKeyHash(boxKey, composer, boxKey, valueKey);
            }
            ComposeSetter.set(composer, modifierKey, boxModifier);
            MutableState authTypeState = this.authType;
            String authLabel = (String) authTypeState.getValue();
            // Show the option's display label instead of its key when one is known
            Pair match = null;
            // The first option whose key matches wins. If no option matches, or its label is null,
            // the raw stored value is shown.
            Iterator iterator = Credentials.authOptions.iterator();
            while (iterator.hasNext()) {
                Pair option = (Pair) iterator.next();
                if (RegexUtils.isEqual(option.getFirst(), authLabel)) {
                    match = option;
                    break;
                }
            }
            if (match != null) {
                String label = (String) match.getSecond();
                if (label != null) {
                    authLabel = label;
                }
            }
            Modifier fieldModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.f(base, 1.0f), 0.0f, 4.0f, 1);
            Object onValueChange = composer.rememberedValue();
            if (onValueChange == empty) {
                onValueChange = new IgnoreValueChange((byte) 7);
                composer.updateRememberedValue(onValueChange);
            }
            // The auth field is built with the shared label and trailing-icon slots. Its
            // remembered IgnoreValueChange is the field's onValueChange callback.
            TextFields.outlinedField(authLabel, (Function1) onValueChange, fieldModifier, false, true, null, AuthFieldSlots.label, null, null, AuthFieldSlots.trailingIcon, null, false, null, null, null, false, 0, 0, null, null, composer, 806904240, 0, 8388008);
            Modifier overlay = androidx.compose.foundation.layout.b.a.b();
            Object onOverlayClick = composer.rememberedValue();
            MutableState expandedState = this.autoRoute;
            // The click handler is a remembered StateAction over the dropdown's expanded state.
            if (onOverlayClick == empty) {
                onOverlayClick = new StateAction(expandedState, (byte) 18);
                composer.updateRememberedValue(onOverlayClick);
            }
            BoxLayouts.box(androidx.compose.foundation.a.f(overlay, false, null, (Function0) onOverlayClick, 7), composer, 0);
            // The menu's visibility follows that same state. Its dismiss callback is a second
            // remembered StateAction with a different kind.
            boolean expanded = (Boolean) expandedState.getValue();
            Object onExpandedChange = composer.rememberedValue();
            if (onExpandedChange == empty) {
                onExpandedChange = new StateAction(expandedState, (byte) 19);
                composer.updateRememberedValue(onExpandedChange);
            }
            Function0 toggle = (Function0) onExpandedChange;
            // The menu content receives both the auth-type state and the expanded state.
            androidx.compose.runtime.internal.ComposableLambda menuContent = ComposableLambdas.composableLambda(1628152076, new DropdownContent(authTypeState, expandedState, (byte) 3), composer);
            MaterialMenus.dropdownMenu(expanded, toggle, null, 0L, null, null, null, 0L, 0.0f, menuContent, composer, 48);
            // Closes the box node opened before the auth field.
            composer.endNode();
            // Each conditional branch opens its own replace group with a distinct key, even when
            // the branch is empty. That keeps the slot layout stable when the auth type flips
            // between renders.
            if (RegexUtils.isEqual((String) authTypeState.getValue(), "basic") || RegexUtils.isEqual((String) authTypeState.getValue(), "digest")) {
                composer.startReplaceGroup(-1366657579);
                MutableState usernameState = this.username;
                String usernameText = (String) usernameState.getValue();
                Object setUsername = composer.rememberedValue();
                if (setUsername == empty) {
                    setUsername = new StateSetter(usernameState, (byte) 3);
                    composer.updateRememberedValue(setUsername);
                }
                Credentials.textField("用户名", usernameText, false, false, (Function1) setUsername, composer, 24582, 12);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1366584543);
                composer.endReplaceGroup();
            }
            // The password field is shown for every type except anonymous, including header. It is
            // the only field here that passes true as its third argument.
            if (RegexUtils.isEqual((String) authTypeState.getValue(), "anonymous")) {
                composer.startReplaceGroup(-1366429791);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1366519164);
                MutableState passwordState = this.password;
                String passwordText = (String) passwordState.getValue();
                Object setPassword = composer.rememberedValue();
                if (setPassword == empty) {
                    setPassword = new StateSetter(passwordState, (byte) 4);
                    composer.updateRememberedValue(setPassword);
                }
                Credentials.textField("密码 / Token", passwordText, true, false, (Function1) setPassword, composer, 24966, 8);
                composer.endReplaceGroup();
            }
            // A header-name field appears only for the header auth type.
            if (RegexUtils.isEqual((String) authTypeState.getValue(), "header")) {
                composer.startReplaceGroup(-1366367388);
                MutableState headerState = this.headerName;
                String headerText = (String) headerState.getValue();
                Object setHeader = composer.rememberedValue();
                if (setHeader == empty) {
                    setHeader = new StateSetter(headerState, (byte) 5);
                    composer.updateRememberedValue(setHeader);
                }
                Credentials.textField("Header 名", headerText, false, false, (Function1) setHeader, composer, 24582, 12);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1366278015);
                composer.endReplaceGroup();
            }
            boolean plainHttp = StringsKt.startsWith((String) serverState.getValue(), "http://", false);
            androidx.compose.foundation.layout.RowScopeInstance rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
            // This section appears only for plain-HTTP servers whose auth type sends credentials.
            if (plainHttp && !RegexUtils.isEqual((String) authTypeState.getValue(), "anonymous")) {
                composer.startReplaceGroup(-1366166818);
                // With allowPlainCredentials set, only a note is drawn. Otherwise a row shows a
                // label weighted to fill the remaining width, beside a control bound to
                // plainHttpEnabled.
                if (this.allowPlainCredentials) {
                    composer.startReplaceGroup(-1366111390);
                    TextStyle textStyle = composer.consume(MaterialLocals.typography()).getBodySmall();
                    ActionButton.text("内网地址：明文凭据已自动放行", androidx.compose.foundation.layout.a.m(base, 0.0f, 4.0f, 1), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 54, 0, 65532);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1365859856);
                    MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 48);
                    int rowKey = composer.getCompoundKeyHash();
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ModifierMaterializer.materialize(composer, base);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(composer, measurePolicyKey, rowPolicy);
                    ComposeSetter.set(composer, localMapKey, rowLocalMap);
                    if (composer.getInserting() || !RegexUtils.isEqual(composer.rememberedValue(), rowKey)) {
                        Lerp.updateCompositeKeyHash(rowKey, composer, rowKey, valueKey);
                    }
                    ComposeSetter.set(composer, modifierKey, rowModifier);
                    ActionButton.text("允许通过明文 HTTP 发送凭据（公网有被嗅探风险）", rowScope.weight(base, 1.0f, true), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068);
                    MutableState plainHttpState = this.plainHttpEnabled;
                    boolean plainHttpAllowed = (Boolean) plainHttpState.getValue();
                    Object setPlainHttp = composer.rememberedValue();
                    if (setPlainHttp == empty) {
                        setPlainHttp = new StateSetter(plainHttpState, (byte) 7);
                        composer.updateRememberedValue(setPlainHttp);
                    }
                    androidx.compose.material3.a.a(plainHttpAllowed, (Function1) setPlainHttp, null, false, null, composer, 48, 124);
                    // Closes the row node; the two endReplaceGroup calls that follow close the
                    // inner and outer groups in reverse order.
                    composer.endNode();
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1365548895);
                composer.endReplaceGroup();
            }
            if (StringsKt.startsWith((String) serverState.getValue(), "https://", false)) {
                composer.startReplaceGroup(-1365491700);
                MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 48);
                int rowKey = composer.getCompoundKeyHash();
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ModifierMaterializer.materialize(composer, base);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeSetter.set(composer, measurePolicyKey, rowPolicy);
                ComposeSetter.set(composer, localMapKey, rowLocalMap);
                if (composer.getInserting() || !RegexUtils.isEqual(composer.rememberedValue(), rowKey)) {
                    Lerp.updateCompositeKeyHash(rowKey, composer, rowKey, valueKey);
                }
                ComposeSetter.set(composer, modifierKey, rowModifier);
                ActionButton.text("信任此库的自签名证书", rowScope.weight(base, 1.0f, true), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068);
                MutableState trustState = this.trustSelfSigned;
                boolean trusted = (Boolean) trustState.getValue();
                Object setTrust = composer.rememberedValue();
                if (setTrust == empty) {
                    setTrust = new StateSetter(trustState, (byte) 8);
                    composer.updateRememberedValue(setTrust);
                }
                androidx.compose.material3.a.a(trusted, (Function1) setTrust, null, false, null, composer, 48, 124);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1365225503);
                composer.endReplaceGroup();
            }
            // The error text is drawn only while the message is non-null. Clearing it to null
            // removes the text.
            String error = (String) this.errorMessage.getValue();
            if (error != null) {
                composer.startReplaceGroup(-1365196456);
                TextStyle errorStyle = composer.consume(MaterialLocals.typography()).getBodySmall();
                ActionButton.text(error, androidx.compose.foundation.layout.a.o(base, 0.0f, 8.0f, 0.0f, 0.0f, 13), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, errorStyle, composer, 48, 0, 65532);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1365196457);
                composer.endReplaceGroup();
            }
            // Closes the scrolling column node opened at the top of the body.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
