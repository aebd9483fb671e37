package unnamed;

/**
 * The members of Defaults that need what is still out (DefaultSpec has no file, ViewHolderConstructor is
 * out), moved unchanged out of Defaults.java; they go back once those exist.
 */
public abstract class DefaultsOtherKinds {
    /**
     * Points to the DefaultSpec singleton itself.
     */
    public static final DefaultSpec INSTANCE = DefaultSpec.INSTANCE;

   /**
    * A shared default, the same instance as ViewHolderConstructor.DEFAULT.
    */
   public static final ViewHolderConstructor value = ViewHolderConstructor.DEFAULT;
}
