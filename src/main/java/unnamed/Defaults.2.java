package unnamed;

public abstract class Defaults {
   /**
    * A shared default, the same instance as ViewHolderConstructor.DEFAULT.
    */
   public static final ViewHolderConstructor value = ViewHolderConstructor.DEFAULT;
}
