/*
 * Compose UI for entering a server connection. ServerEditDialog remembers one MutableState per
 * form field, seeding each from an existing connection, an existing ServerConfig or blank
 * defaults. It hands the same state objects to the dialog's action and content lambdas, so a write
 * through one is seen by the other. LabeledTextField wraps an outlined text input with a label,
 * password masking and a read-only mode. buildServerConfig reads the states back, validates the
 * addresses and returns a ServerConfig or null.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function0;

public abstract class ServerFormKt {
   /**
    * Pairs of stored key and shown label, in the order basic, api_key, anonymous; the dialog's
    * default auth type basic is the first key.
    */
   public static final List authTypes;

   static {
      Pair basicAuth = new Pair("basic", "用户名密码");
      Pair apiKeyAuth = new Pair("api_key", "API Key");
      authTypes = CollectionUtils.listOf(new Pair[]{basicAuth, apiKeyAuth, new Pair("anonymous", "匿名")});
   }

   /**
    * $changed carries the caller's per-parameter change state in three-bit slots starting at bit 1
    * (label, value, isPassword, readOnly, onValueChange). $default bits 4 and 8 mark isPassword
    * and readOnly as omitted, and omitted ones then default to false.
    */
   public static final void LabeledTextField(String label, String value, boolean isPassword, boolean readOnly, Function1 onValueChange, Composer $composer, int $changed, int $default) {
      $composer.startRestartGroup(-1485715215);
      int $dirty = $changed;
      // Label is compared only when the caller left its slot undecided, with 4 meaning changed and
      // 2 unchanged; value, by contrast, is compared on every call.
      if (($changed & 6) == 0) {
         byte labelBits;
         if ($composer.changed(label)) {
            labelBits = 4;
         } else {
            labelBits = 2;
         }

         $dirty = $changed | labelBits;
      }

      byte valueBits;
      if ($composer.changed(value)) {
         valueBits = 32;
      } else {
         valueBits = 16;
      }

      $dirty |= valueBits;

      // An omitted parameter gets both bits of its slot set, which includes the unchanged bit that
      // the skip check looks for.
      if (($default & 4) != 0) {
         $dirty |= 384;
      } else if (($changed & 384) == 0) {
         int passwordBits;
         if ($composer.changed(isPassword)) {
            passwordBits = 256;
         } else {
            passwordBits = 128;
         }

         $dirty |= passwordBits;
      }

      if (($default & 8) != 0) {
         $dirty |= 3072;
      } else if (($changed & 3072) == 0) {
         int readOnlyBits;
         if ($composer.changed(readOnly)) {
            readOnlyBits = 2048;
         } else {
            readOnlyBits = 1024;
         }

         $dirty |= readOnlyBits;
      }

      // Composition is skipped only when force bit 0 is clear, the low bit of every slot is set
      // and the composer allows skipping; for example, label 2 + value 16 + isPassword 128 +
      // readOnly 1024 + onValueChange 8192 from the caller gives 9362.
      if (($dirty & 9363) != 9362 || !$composer.getSkipping()) {
         if (($default & 4) != 0) {
            isPassword = false;
         }

         if (($default & 8) != 0) {
            readOnly = false;
         }

         // Editable fields are single-line with one line at most; read-only fields turn
         // single-line off and allow up to three lines.
         boolean singleLine = readOnly ^ true;
         int maxLines = 1;
         if (readOnly) {
            maxLines = 3;
         }

         VisualTransformation visualTransformation;
         if (isPassword) {
            visualTransformation = new PasswordVisualTransformation();
         } else {
            visualTransformation = VisualTransformation.Companion.getNone();
         }

         Modifier modifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.f(Modifier.Companion, 1.0F), 0.0F, 4.0F, 1);
         // The wrapping callback is created only while the slot is empty and is then reused on
         // later compositions.
         Object valueCallback = $composer.rememberedValue();
         if (valueCallback == Colors.EMPTY) {
            valueCallback = new ConvertingCallback(onValueChange, (byte) 7);
            $composer.updateRememberedValue(valueCallback);
         }

         // Shifting $dirty right by 3 and masking with 14 moves value's slot into the first slot,
         // so its change state goes with the first argument.
         TextInputs.OutlinedTextInput(value, (Function1)valueCallback, modifier, false, false, null, ComposableLambdas.composableLambda(-372163305, new LabelLambda(label, (byte) 7), $composer), null, null, null, null, false, visualTransformation, null, null, singleLine, maxLines, 0, null, null, $composer, $dirty >> 3 & 14 | 1573248, 0, 7978936);
      } else {
         $composer.skipToGroupEnd();
      }

      // endRestartGroup returns a scope only when this group can be recomposed on its own; the
      // stored ContentLambda receives the same arguments plus the original $changed and $default.
      ScopeUpdateScope scopeUpdate = $composer.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.updateScope(new ContentLambda(label, value, isPassword, readOnly, onValueChange, $changed, $default, (byte) 0));
      }

   }

   /**
    * $default bits 4, 8, 16 and 32 mark existing, existingConfig, existingName and existingApiKey
    * as omitted, and these then become null, null, empty and null. onSave is compared by instance,
    * while onDismiss's slot comes only from $changed.
    */
   public static final void ServerEditDialog(Function0 onDismiss, Function3 onSave, ConnectionConfig existing, ServerConfig existingConfig, String existingName, String existingApiKey, Composer $composer, int $changed, int $default) {
      SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
      $composer.startRestartGroup(-1248228741);
      int $dirty = $changed | ($composer.changedInstance(onSave) ? 32 : 16);

      if (($default & 4) != 0) {
         $dirty |= 384;
      } else {
         int existingBits;
         if ($composer.changed(existing)) {
            existingBits = 256;
         } else {
            existingBits = 128;
         }

         $dirty |= existingBits;
      }

      if (($default & 8) != 0) {
         $dirty |= 3072;
      } else {
         int configBits;
         if ($composer.changed(existingConfig)) {
            configBits = 2048;
         } else {
            configBits = 1024;
         }

         $dirty |= configBits;
      }

      if (($default & 16) != 0) {
         $dirty |= 24576;
      } else {
         int nameBits;
         if ($composer.changed(existingName)) {
            nameBits = 16384;
         } else {
            nameBits = 8192;
         }

         $dirty |= nameBits;
      }

      if (($default & 32) != 0) {
         $dirty |= 196608;
      } else {
         int apiKeyBits;
         if ($composer.changed(existingApiKey)) {
            apiKeyBits = 131072;
         } else {
            apiKeyBits = 65536;
         }

         $dirty |= apiKeyBits;
      }

      // Skipping needs the unchanged bit of all six slots plus a clear force bit: 2 + 16 + 128 +
      // 1024 + 8192 + 65536 = 74898.
      if (($dirty & 74899) != 74898 || !$composer.getSkipping()) {
         if (($default & 4) != 0) {
            existing = null;
         }

         if (($default & 8) != 0) {
            existingConfig = null;
         }

         if (($default & 16) != 0) {
            existingName = "";
         }

         if (($default & 32) != 0) {
            existingApiKey = null;
         }

         Context context = $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         Object remembered = $composer.rememberedValue();
         Object empty = Colors.EMPTY;
         CoroutineScope scope = ((StateHolder3)(remembered == empty ? CoroutineScopes.createScopeHolder(Constants.rememberScope($composer), $composer) : remembered)).scope;
         // Each rememberedValue call reads the next slot in order, so these blocks must run in the
         // same sequence on every composition; adding, removing or reordering one would hand a
         // state to the wrong field.
         remembered = $composer.rememberedValue();
         if (remembered == empty) {
            String initialUrl;
            // An existing connection takes precedence over existingConfig for each field that both
            // can seed.
            if (existing != null) {
               initialUrl = existing.url;
            } else if (existingConfig != null) {
               initialUrl = existingConfig.getRootUrl();
            } else {
               initialUrl = "";
            }

            remembered = AppUtils2.createMutableState(initialUrl, policy);
            $composer.updateRememberedValue(remembered);
         }

         MutableState serverUrlState = (MutableState)remembered;
         remembered = $composer.rememberedValue();
         if (remembered == empty) {
            String initialPublicUrl;
            if (existingConfig != null) {
               initialPublicUrl = existingConfig.getPublicRootUrl();
            } else {
               initialPublicUrl = "";
            }

            remembered = AppUtils2.createMutableState(initialPublicUrl, policy);
            $composer.updateRememberedValue(remembered);
         }

         MutableState publicUrlState = (MutableState)remembered;
         remembered = $composer.rememberedValue();
         if (remembered == empty) {
            String initialDisplayName;
            if (existing != null) {
               // A passed connection always gets the fixed name below rather than existingName.
               initialDisplayName = "悠长KOMGA";
            } else if (existingConfig != null) {
               initialDisplayName = existingName;
            } else {
               initialDisplayName = "";
            }

            remembered = AppUtils2.createMutableState(initialDisplayName, policy);
            $composer.updateRememberedValue(remembered);
         }

         MutableState displayNameState = (MutableState)remembered;
         remembered = $composer.rememberedValue();
         if (remembered == empty) {
            String initialAuthType;
            if (existing != null) {
               initialAuthType = existing.authType;
            } else if (existingConfig != null) {
               initialAuthType = existingConfig.getAuthScheme();
            } else {
               // A new server starts on basic, the first entry of authTypes.
               initialAuthType = "basic";
            }

            remembered = AppUtils2.createMutableState(initialAuthType, policy);
            $composer.updateRememberedValue(remembered);
         }

         MutableState authTypeState = (MutableState)remembered;
         remembered = $composer.rememberedValue();
         if (remembered == empty) {
            // This flag always starts false and is not seeded from either source.
            remembered = AppUtils2.createMutableState(false, policy);
            $composer.updateRememberedValue(remembered);
         }

         MutableState allowInsecureState = (MutableState)remembered;
         remembered = $composer.rememberedValue();
         if (remembered == empty) {
            String initialUsername;
            if (existing != null) {
               initialUsername = existing.username;
            } else if (existingConfig != null) {
               initialUsername = existingConfig.getUsername();
            } else {
               initialUsername = "";
            }

            remembered = AppUtils2.createMutableState(initialUsername, policy);
            $composer.updateRememberedValue(remembered);
         }

         MutableState usernameState = (MutableState)remembered;
         remembered = $composer.rememberedValue();
         if (remembered == empty) {
            String initialPassword;
            if (existing != null) {
               // existingApiKey seeds the password field even when no existingConfig is given.
               initialPassword = existing.password;
            } else if (existingApiKey != null) {
               initialPassword = existingApiKey;
            } else {
               initialPassword = "";
            }

            remembered = AppUtils2.createMutableState(initialPassword, policy);
            $composer.updateRememberedValue(remembered);
         }

         MutableState passwordState = (MutableState)remembered;
         remembered = $composer.rememberedValue();
         if (remembered == empty) {
            // Both boolean flags below fall back to false when no existingConfig is given.
            boolean allowPlainHttp;
            if (existingConfig != null) {
               allowPlainHttp = existingConfig.getAllowInsecureAuth();
            } else {
               allowPlainHttp = false;
            }

            remembered = AppUtils2.createMutableState(Boolean.valueOf(allowPlainHttp), policy);
            $composer.updateRememberedValue(remembered);
         }

         MutableState allowPlainHttpState = (MutableState)remembered;
         remembered = $composer.rememberedValue();
         if (remembered == empty) {
            boolean allowPlainAuth;
            if (existingConfig != null) {
               allowPlainAuth = existingConfig.getTrustAllCerts();
            } else {
               allowPlainAuth = false;
            }

            remembered = AppUtils2.createMutableState(Boolean.valueOf(allowPlainAuth), policy);
            $composer.updateRememberedValue(remembered);
         }

         MutableState allowPlainAuthState = (MutableState)remembered;
         remembered = $composer.rememberedValue();
         if (remembered == empty) {
            remembered = AppUtils2.createMutableState(false, policy);
            $composer.updateRememberedValue(remembered);
         }

         // isLoadingState and errorState start as false and null and are handed to the lambdas
         // below.
         MutableState isLoadingState = (MutableState)remembered;
         remembered = $composer.rememberedValue();
         if (remembered == empty) {
            remembered = AppUtils2.createMutableState(null, policy);
            $composer.updateRememberedValue(remembered);
         }

         MutableState errorState = (MutableState)remembered;
         // The address is reparsed from the trimmed URL on every recomposition, so isHttps and
         // isPrivateHttp follow what is typed; both are false when parsing fails.
         KomgaAddressParts address = FlagFactory.parseAddress(StringUtils.trim((String)serverUrlState.getValue()).toString());
         boolean isHttps;
         if (address != null && address.https) {
            isHttps = true;
         } else {
            isHttps = false;
         }

         // plain http is only flagged as acceptable for private hosts
         boolean isPrivateHttp;
         if (address != null && !address.https && AppUtils.isPrivateHost(address.host)) {
            isPrivateHttp = true;
         } else {
            isPrivateHttp = false;
         }

         // ServerEditLambda and AuthSettingsContent receive the same MutableState instances, so a
         // value written through one is what the other reads; ContentLambda7 gets only
         // existingConfig.
         Dialogs.TextFieldCore(onDismiss, ComposableLambdas.composableLambda(-1186230989, new ServerEditLambda(scope, context, onSave, isLoadingState, serverUrlState, publicUrlState, usernameState, authTypeState, allowPlainHttpState, allowPlainAuthState, errorState, passwordState, displayNameState), $composer), null, ComposableLambdas.composableLambda(1605638001, new DismissAction(onDismiss, (byte) 4), $composer), ComposableLambdas.composableLambda(102539695, new ContentLambda7(existingConfig, (byte) 4), $composer), ComposableLambdas.composableLambda(-649009458, new AuthSettingsContent(address, isHttps, isPrivateHttp, serverUrlState, publicUrlState, displayNameState, authTypeState, allowInsecureState, usernameState, passwordState, allowPlainHttpState, allowPlainAuthState, errorState), $composer), null, 0L, 0L, 0L, 0L, null, $composer, 1772598, 0, 16276);
      } else {
         $composer.skipToGroupEnd();
      }

      ScopeUpdateScope scopeUpdate = $composer.endRestartGroup();
      if (scopeUpdate != null) {
         // On recomposition the dialog reruns with its original arguments and masks, so omitted
         // parameters get their defaults again.
         scopeUpdate.updateScope(new ComposeLambdaAdapter(onDismiss, onSave, existing, existingConfig, existingName, existingApiKey, $changed, $default, (byte) 0));
      }

   }

   // Returns null when the server address or a non-empty public URL cannot be parsed.
   public static final ServerConfig buildServerConfig(MutableState serverUrlState, MutableState publicUrlState, MutableState usernameState, MutableState passwordState, MutableState allowPlainHttpState, MutableState allowPlainAuthState) {
      // Both addresses go through parseAddress and buildUrl, so the stored URLs are rebuilt from
      // host, port, path and scheme rather than copied from the input.
      KomgaAddressParts address = FlagFactory.parseAddress(StringUtils.trim((String)serverUrlState.getValue()).toString());
      if (address != null) {
         String serverUrl = FlagFactory.buildUrl(address.host, address.port, address.path, address.https);
         if (serverUrl != null) {
            String publicUrlInput = (String)publicUrlState.getValue();
            String trimmedPublicUrl = StringUtils.trim(publicUrlInput).toString();
            String publicUrl;
            // An empty public URL is stored as an empty string rather than null, so only a
            // non-empty one can fail.
            if (trimmedPublicUrl.length() == 0) {
               publicUrl = "";
            } else if (StringChecks.startsWith(trimmedPublicUrl, "http://", true) || StringChecks.startsWith(trimmedPublicUrl, "https://", true)) {
               KomgaAddressParts publicAddress = FlagFactory.parseAddress(trimmedPublicUrl);
               if (publicAddress != null) {
                  // A null from buildUrl here also makes the method return null.
                  publicUrl = FlagFactory.buildUrl(publicAddress.host, publicAddress.port, publicAddress.path, publicAddress.https);
               } else {
                  publicUrl = null;
               }
            } else {
               publicUrl = null;
            }

            if (publicUrl != null) {
               // passwordState is the form's auth type (ServerEditLambda passes it), kept as the config's authScheme.
               // The username is trimmed; the password is kept exactly as typed.
               return new ServerConfig(serverUrl, StringUtils.trim((String)usernameState.getValue()).toString(), (String)passwordState.getValue(), (Boolean)allowPlainHttpState.getValue(), (Boolean)allowPlainAuthState.getValue(), publicUrl);
            }
         }
      }

      return null;
   }
}
