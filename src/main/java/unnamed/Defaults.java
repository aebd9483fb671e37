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
}
