/*
 * A ShaderBrush that returns the same Shader for every size and ignores the size argument.
 */
package unnamed;

import android.graphics.Shader;

public final class StaticShaderBrush extends ShaderBrush {
   public final Shader value;

   public StaticShaderBrush(Shader shader) {
      super();
      this.value = shader;
   }

   @Override
   public final Shader createShader(long size) {
      return this.value;
   }
}
