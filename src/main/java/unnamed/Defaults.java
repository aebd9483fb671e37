package unnamed;

public abstract class Defaults {
   // INSTANCE and value (DefaultSpec, ViewHolderConstructor) wait in DefaultsOtherKinds.java.

   /**
    * Alignment constants read under these names (the values of Alignments).
    */
   public static final AlignmentValue topStart = Alignments.TopStart;
   public static final AlignmentValue topCenter = Alignments.TopCenter;
   public static final HorizontalAlignmentValue startAlignment = Alignments.Start;
   public static final VerticalAlignmentValue centerVertically = Alignments.CenterVertically;
}
