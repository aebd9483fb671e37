/*
 * Wraps a platform camera2 SessionConfiguration built from compat output configurations and
 * exposes it through SessionConfigImpl. The constructor creates the platform object with session
 * type 0, the platform's regular session type. It then wraps each platform OutputConfiguration in
 * an OutputConfigurationCompat whose implementation depends on the running API level, and keeps
 * these in an unmodifiable list. The single-letter methods read or write the wrapped platform
 * object directly, so the setters change the same object that a() returns.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class SessionConfigurationCompat implements SessionConfigImpl {
   public final SessionConfiguration sessionConfiguration;
   public final List outputConfigurations;

   public SessionConfigurationCompat(ArrayList outputs, SessionExecutor executor, StateCallback callback) {
      this.sessionConfiguration = new SessionConfiguration(0, OutputConfigurationHelper.unwrap(outputs), executor, callback);
      // The list is read back from the platform object rather than reused from the inputs, so the
      // wrapped entries are the ones the session holds.
      List<OutputConfiguration> platformOutputs = this.sessionConfiguration.getOutputConfigurations();
      ArrayList wrapped = new ArrayList(platformOutputs.size());

      for (OutputConfiguration output : platformOutputs) {
         OutputConfigurationCompat compat;
         // A null entry stays null in the wrapped list, which keeps its indexes aligned with the
         // platform list.
         if (output == null) {
            compat = null;
         } else {
            OutputConfigurationImpl impl;
            int sdk = Build.VERSION.SDK_INT;
            // API 33 and up use OutputConfigurationWrapper directly; 28 to 32 stack the API 28
            // implementation over the API 26 one; below 28 the base implementation is used.
            if (sdk >= 33) {
               impl = new OutputConfigurationWrapper(output);
            } else if (sdk >= 28) {
               impl = new OutputConfigurationApi28Impl(new OutputConfigurationApi26Impl(output));
            } else {
               impl = new OutputConfigurationImpl(new OutputConfigurationBaseImpl(output));
            }

            compat = new OutputConfigurationCompat(impl);
         }

         wrapped.add(compat);
      }

      // Read-only list, so callers of f cannot add or remove entries.
      this.outputConfigurations = Collections.unmodifiableList(wrapped);
   }

   @Override
   public int d() {
      return this.sessionConfiguration.getSessionType();
   }

   @Override
   public CameraCaptureSession.StateCallback e() {
      return this.sessionConfiguration.getStateCallback();
   }

   @Override
   public List f() {
      return this.outputConfigurations;
   }

   @Override
   public void g(CaptureRequest sessionParameters) {
      this.sessionConfiguration.setSessionParameters(sessionParameters);
   }

   @Override
   public void h(InputConfigurationCompat input) {
      // Follows field a twice on the compat input to reach the object that is handed to the
      // platform.
      this.sessionConfiguration.setInputConfiguration(input.a.a);
   }

   @Override
   public Object a() {
      return this.sessionConfiguration;
   }

   @Override
   public InputConfigurationCompat b() {
      return InputConfigurationCompat.a(this.sessionConfiguration.getInputConfiguration());
   }

   @Override
   public Executor c() {
      return this.sessionConfiguration.getExecutor();
   }

   @Override
   public boolean equals(Object other) {
      // Two wrappers are equal when their platform configurations are equal, which matches
      // hashCode, since it hashes the same object.
      return other instanceof SessionConfigurationCompat && this.sessionConfiguration.equals(((SessionConfigurationCompat)other).sessionConfiguration);
   }

   @Override
   public int hashCode() {
      return this.sessionConfiguration.hashCode();
   }
}
