/*
 * Checks a stored activation code at application start and publishes the result. It builds a
 * device identity from the Android ID, or from a random identifier kept in the "license"
 * preferences when that ID is unusable. It hashes that identity with SHA-256 under a fixed prefix
 * and stores the first 10 bytes as LicenseHolder.machineDigest. A stored activation code is parsed
 * against that digest and kept only if the license is available on the last-seen day;
 * LicenseHolder.licenseState then receives the license or null. Finally it sets the ErrorReporter
 * and RemoteLibraries contexts if they are unset and starts a background thread.
 */
package com.brabenia.reader.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import androidx.compose.runtime.MutableState;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.UUID;

import unnamed.ComposeUtils;
import unnamed.ErrorReporter;
import unnamed.LicenseHolder;
import unnamed.PositionChecker;
import unnamed.RegexUtils;
import unnamed.RemoteLibraries;
import unnamed.ScrollHandler;
import unnamed.SharedUtils;
import unnamed.TextCharsets;

public final class ComicReaderApp extends Application {
   @Override
   public void onCreate() {
      // Every throwable, checked ones such as NoSuchAlgorithmException included, is caught and
      // passed to sneakyThrow, so onCreate needs no throws clause.
      try {
         super.onCreate();
         MutableState<PositionChecker> licenseState = LicenseHolder.licenseState;
         SharedPreferences prefs = this.getApplicationContext().getSharedPreferences("license", 0);
         Context context = this.getApplicationContext();
         String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
         PositionChecker license = null;
         Charset charset;
         byte[] deviceBytes;
         // A known shared emulator id is treated like a missing one.
         if (androidId != null && androidId.length() != 0 && !androidId.equals("9774d56d682e549c")) {
            charset = TextCharsets.UTF_8;
            deviceBytes = androidId.getBytes(charset);
         } else {
            // The fallback is created once and reused on later starts, so the digest stays the
            // same across launches on devices without a usable Android ID.
            String storedFallback = prefs.getString("device_fallback", (String)null);
            if (storedFallback != null) {
               charset = TextCharsets.UTF_8;
               deviceBytes = storedFallback.getBytes(charset);
            } else {
               String uuid = UUID.randomUUID().toString();
               // Stripping the dashes turns the 36-character UUID text into 32 characters before
               // it is stored.
               String newFallback = RegexUtils.replace(uuid, "-", "", false);
               prefs.edit().putString("device_fallback", newFallback).apply();
               charset = TextCharsets.UTF_8;
               deviceBytes = newFallback.getBytes(charset);
            }
         }

         MessageDigest sha = MessageDigest.getInstance("SHA-256");
         byte[] prefix = "LV-LICENSE-v1:machine:".getBytes(charset);
         sha.update(prefix);
         sha.update(deviceBytes);
         byte[] digest = sha.digest();
         // Only 10 of the 32 digest bytes are kept, and parseSignedLicense checks the code against
         // this shortened value.
         LicenseHolder.machineDigest = Arrays.copyOf(digest, 10);
         String activationCode = prefs.getString("activation_code", (String)null);
         if (activationCode != null) {
            byte[] machineDigest = LicenseHolder.machineDigest;
            if (machineDigest == null) {
               SharedUtils.throwLateinitError("machineDigest");
               throw null;
            }

            PositionChecker parsed = ComposeUtils.parseSignedLicense(activationCode, machineDigest);
            if (parsed != null) {
               // The stored day never moves backwards, so turning the clock back does not extend a license.
               long today = LocalDate.now().toEpochDay();
               // Worked case: with 19000 stored and today 18990, lastSeenDay stays 19000; with
               // today 19005 it becomes 19005; with nothing stored, today is used.
               long lastSeenDay = Math.max(today, prefs.getLong("last_seen_day", today));
               prefs.edit().putLong("last_seen_day", lastSeenDay).apply();
               if (parsed.isAvailableAt(lastSeenDay)) {
                  license = parsed;
               }
            }
         }

         // The license stays null unless a code is stored, it parses against this device, and it
         // is available at lastSeenDay.
         licenseState.setValue(license);
         if (ErrorReporter.appContext == null) {
            ErrorReporter.appContext = this.getApplicationContext();
         }

         if (RemoteLibraries.appContext == null) {
            RemoteLibraries.appContext = this.getApplicationContext();
         }

         // The startup work runs on its own thread, so onCreate returns without waiting for it.
         Thread startupThread = new Thread(new ScrollHandler(this, (byte) 15));
         startupThread.start();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /** Rethrows any throwable, checked ones included, without wrapping it. */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
