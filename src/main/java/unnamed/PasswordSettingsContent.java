/*
 * Composable content for a bookshelf's password settings, called with a receiver, a composer and a
 * change mask. It always draws a password-protection row whose trailing control is a
 * DatabaseContentLambda. When passwordEnabled is set, it adds rows to change the password, edit
 * the hint and toggle fingerprint unlock, the last one embedding DatabaseUnlockContent. The
 * MutableState fields are handed to those lambdas and actions, so edits made there are shared with
 * this content, and every row is disabled while TrialLimiter reports an active trial.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import com.brabenia.reader.database.AppDatabase;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * 密码设置
 */
public final class PasswordSettingsContent implements Function3 {
   /**
    * Decides whether the extra password rows are drawn and which subtitle the protection row
    * shows.
    */
   public final boolean passwordEnabled;
   /**
    * Whether fingerprint unlock can be offered; controls the fingerprint row's subtitle and
    * enabled state.
    */
   public final boolean fingerprintAvailable;
   public final Context context;
   public final CoroutineScope scope;
   public final AppDatabase database;
   public final long bookId;
   public final MutableState passwordInput;
   public final MutableState confirmInput;
   public final MutableState hintText;
   public final MutableState fingerprintEnabled;
   public final MutableState lockTimeout;
   public final MutableState passwordRecord;
   public final MutableState oldPassword;
   public final MutableState newPassword;
   public final MutableState confirmPassword;
   public final MutableState hintState;
   public final MutableState fingerprintState;

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      final Composer it = (Composer) p2;
      final int $changed = (int) p3;
      // Fails fast on a null receiver.
      p1.getClass();
      // When bits 0x11 equal 0x10, nothing read here changed, so a skipping composer keeps its
      // earlier output.
      if (($changed & 0x11) == 0x10 && it.getSkipping()) {
          it.skipToGroupEnd();
      } else {
         // The trial message (not available in the trial version, settable after activating the
         // full version) takes precedence. Otherwise the text says a password is needed each time
         // this bookshelf opens, prefixed with "On =" while protection is off.
         final String status = TrialLimiter.INSTANCE.isTrialActive() ? "试用版不可用，激活正式版后可设置" : (passwordEnabled ? "每次打开本书架需输入密码" : "开 = 每次打开本书架需输入密码");
         final boolean protectionEnabled = !TrialLimiter.INSTANCE.isTrialActive();
         ComposeHelpersKt.SettingsItem(
            "密码保护",
            null,
            status,
            null,
            ComposableLambdas.composableLambda(
               -602053633,
               new DatabaseContentLambda(
                  passwordEnabled,
                  context,
                  scope,
                  database,
                  bookId,
                  passwordInput,
                  confirmInput,
                  hintText,
                  fingerprintEnabled,
                  lockTimeout,
                  fingerprintAvailable,
                  passwordRecord,
                  oldPassword,
                  newPassword,
                  confirmPassword
               ),
               it
            ),
            null,
            false,
            false,
            0L,
            protectionEnabled,
            it,
            24582,
            490
         );
          // The two branches open replace groups with different keys, so Compose never matches the
          // extra rows of one branch against the empty group of the other.
          if (passwordEnabled) {
              it.startReplaceGroup(1848719663);
              final boolean change = !TrialLimiter.INSTANCE.isTrialActive();
              // Remembered without keys, so the action is created on first composition and then
              // kept, still bound to the same MutableState objects.
              Object changeLambda = it.rememberedValue();
              if (changeLambda == ComposerCompanion.empty) {
                  changeLambda = new PasswordChangeAction(passwordInput,confirmInput,hintText,fingerprintEnabled,lockTimeout,(byte) 1);
                  it.updateRememberedValue(changeLambda);
              }
              ComposeHelpersKt.SettingsItem(
                      "修改密码",
                      null,
                      null,
                      null,
                      null,
                      (Function0) changeLambda,
                      true,
                      true,
                      0L,
                      change,
                      it,
                      14352390,
                      0x11e
              );
              // The hint row shows the stored lock hint, or 未设置 (not set) when there is no record
              // or the hint is null or blank.
              final BookDetails book = (BookDetails) passwordRecord.getValue();
              String hint;
              if (book != null) {
                  hint = book.lockHint;
                  if (hint == null || StringUtils.isBlank(hint)) {
                      hint = "未设置";
                  }
              } else {
                  hint = "未设置";
              }
              final boolean hintEnabled = !TrialLimiter.INSTANCE.isTrialActive();
              // Reads the next remembered slot, which is separate from the one holding the change
              // action.
              Object hintLambda = it.rememberedValue();
              if (hintLambda == ComposerCompanion.empty) {
                  hintLambda = new HintEditAction(passwordRecord,hintState,fingerprintState,(byte) 7);
                  it.updateRememberedValue(hintLambda);
              }
              ComposeHelpersKt.SettingsItem("提示文字",null,hint,null, null, (Function0) hintLambda, true, true, 0L, hintEnabled, it, 14352390, 0x11a);
              // When fingerprint unlock is available, the subtitle says the system fingerprint can
              // unlock the shelf at each opening and that switching it on first requires a
              // fingerprint check. Otherwise it says no fingerprint is enrolled or the sensor is
              // unavailable.
              final String text = fingerprintAvailable
                      ? "开 = 每次打开时可用系统指纹识别解锁（打开开关需先验证指纹）"
                      : "设备未录入指纹或不可用";
              // Disabled if fingerprint unlock is unavailable or the trial is active.
              final boolean fingerprintRowEnabled = fingerprintAvailable && !TrialLimiter.INSTANCE.isTrialActive();
              ComposeHelpersKt.SettingsItem(
                      "指纹解锁",
                      null,
                      text,
                      null,
                      ComposableLambdas.composableLambda(
                      1006010258,
                      new DatabaseUnlockContent(scope,database,bookId,context,fingerprintAvailable,passwordRecord) ,
                  it),
                      null,
                      false,
                      false,
                      0L,
                      fingerprintRowEnabled,
                      it,
                      24582,
                      0x1ea);
              it.endReplaceGroup();
          } else {
              it.startReplaceGroup(1852119681);
              it.endReplaceGroup();
          }
      }
      return Unit.INSTANCE;
   }
   public PasswordSettingsContent(
      boolean param1,
      boolean param2,
      Context param3,
      CoroutineScope param4,
      AppDatabase param5,
      long param6,
      MutableState param8,
      MutableState param9,
      MutableState param10,
      MutableState param11,
      MutableState param12,
      MutableState param13,
      MutableState param14,
      MutableState param15,
      MutableState param16,
      MutableState param17,
      MutableState param18
   ) {
      this.passwordEnabled = param1;
      this.fingerprintAvailable = param2;
      this.context = param3;
      this.scope = param4;
      this.database = param5;
      this.bookId = param6;
      this.passwordInput = param8;
      this.confirmInput = param9;
      this.hintText = param10;
      this.fingerprintEnabled = param11;
      this.lockTimeout = param12;
      this.passwordRecord = param13;
      this.oldPassword = param14;
      this.newPassword = param15;
      this.confirmPassword = param16;
      this.hintState = param17;
      this.fingerprintState = param18;
   }
}
