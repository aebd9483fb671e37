package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

/*
 * Kind 0 of MenuIconContent (the 18 dp icon: the default icon untinted, or the tinted icon in the
 * content colour), moved here unchanged while its icon getters are unmapped, so that
 * MenuIconContent compiles with its other kinds. It goes back when CollectionUtils.getDefaultIcon
 * and Constants.getTintedIcon are known.
 */
public final class MenuIconContentOtherKinds {
   public final byte kind;
   public final long color;

   public MenuIconContentOtherKinds(byte kind, long color) {
      this.kind = kind;
      this.color = color;
   }

   public final Object invoke(Object p1, Object p2) {
      Unit result = Unit.INSTANCE;
      switch (this.kind) {
         case 0:
            Composer composer0 = (Composer)p1;
            // When the low two bits of the flags equal 2 and composer0.B() is true, composer0.O()
            // is called and nothing is emitted.
            if ((((Integer)p2).intValue() & 3) == 2 && composer0.getSkipping()) {
               composer0.skipToGroupEnd();
            } else {
               long color = this.color;
               Modifier.Companion modifier = Modifier.Companion;
               // A color of 0 uses the default icon untinted. Any other value uses the tinted icon
               // coloured from LocalContentColor, not from this.color.
               if (color == 0L) {
                  composer0.startReplaceGroup(-1044053070);
                  // Case 0 passes no description text, unlike the other kinds.
                  ReaderTextComposables.ReaderText(CollectionUtils.getDefaultIcon(), null, androidx.compose.foundation.layout.d.n(modifier, 18.0F), 0L, composer0, 432, 8);
                  composer0.endReplaceGroup();
               } else {
                  composer0.startReplaceGroup(-1043915399);
                  ReaderTextComposables.ReaderText(Constants.getTintedIcon(), null, androidx.compose.foundation.layout.d.n(modifier, 18.0F),
                        ((ContentColor)composer0.consume(LocalContentColor.a)).iconColor, composer0, 432, 0);
                  composer0.endReplaceGroup();
               }
            }

            return result;
         default:
            throw new IllegalStateException("MenuIconContentOtherKinds kind " + this.kind);
      }
   }
}
