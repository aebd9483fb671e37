package unnamed;

public abstract class Defaults {
    /**
     * Points to the DefaultSpec singleton itself.
     */
    public static final DefaultSpec INSTANCE = DefaultSpec.INSTANCE;

   /**
    * A shared default, the same instance as ViewHolderConstructor.DEFAULT.
    */
   public static final ViewHolderConstructor value = ViewHolderConstructor.DEFAULT;

   /**
    * Alignment constants read under these names (the values of Alignments).
    */
   public static final AlignmentValue topStart = Alignments.TopStart;
   public static final AlignmentValue topCenter = Alignments.TopCenter;
   public static final HorizontalAlignmentValue startAlignment = Alignments.Start;
   public static final VerticalAlignmentValue centerVertically = Alignments.CenterVertically;
}
