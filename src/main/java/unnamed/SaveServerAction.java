/*
 * Handles a save request from the server form by building a connection config from the field
 * states. If that fails, it writes a fixed prompt into errorState and stops. If it succeeds, it
 * derives a display name, turns a blank description into null and hands name, config and
 * description to onSave. Both paths return Unit, and errorState is never cleared here.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class SaveServerAction implements NoArgAction {
   public final Function3 onSave;
   public final MutableState serverUrlState;
   public final MutableState usernameState;
   public final MutableState passwordState;
   public final MutableState apiKeyState;
   public final MutableState authTypeState;
   public final MutableState timeoutState;
   public final MutableState headerState;
   public final MutableState errorState;
   public final MutableState displayNameState;
   public final MutableState descriptionState;

   public SaveServerAction(Function3 onSave, MutableState serverUrlState, MutableState usernameState, MutableState passwordState, MutableState apiKeyState, MutableState authTypeState, MutableState timeoutState, MutableState headerState, MutableState errorState, MutableState displayNameState, MutableState descriptionState) {
      this.onSave = onSave;
      this.serverUrlState = serverUrlState;
      this.usernameState = usernameState;
      this.passwordState = passwordState;
      this.apiKeyState = apiKeyState;
      this.authTypeState = authTypeState;
      this.timeoutState = timeoutState;
      this.headerState = headerState;
      this.errorState = errorState;
      this.displayNameState = displayNameState;
      this.descriptionState = descriptionState;
   }

   @Override
   public final Object invoke() {
      ConnectionConfig config = ServerConfigBuilder.build(this.serverUrlState, this.usernameState, this.passwordState, this.apiKeyState, this.authTypeState, this.timeoutState, this.headerState);
      Unit unit = Unit.INSTANCE;
      if (config == null) {
         this.errorState.setValue("请检查填写内容");
         return unit;
      } else {
         // The name is trimmed before the blank check, so whitespace-only input counts as empty.
         String displayName = StringUtils.trim((String)this.displayNameState.getValue()).toString();
         // Without a name, fall back to the URL without scheme and trailing path part
         if (StringUtils.isBlank(displayName)) {
            String url = config.url;
            String withoutScheme = StringUtils.substringAfter(url, "://", url);
            displayName = StringUtils.substringBeforeLast(withoutScheme, '/', withoutScheme);
         }

         String description = (String)this.descriptionState.getValue();
         String descriptionOrNull;
         // The description is checked for blankness but is passed on untrimmed when it has
         // content.
         if (StringUtils.isBlank(description)) {
            descriptionOrNull = null;
         } else {
            descriptionOrNull = description;
         }

         // onSave takes its arguments in the order name, config, description.
         this.onSave.invoke(displayName, config, descriptionOrNull);
         return unit;
      }
   }
}
