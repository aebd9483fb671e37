/*
 * A function reference to the BitmapRegion constructor that takes a View. invoke casts its one
 * argument to View, so any other type throws ClassCastException, and returns a new BitmapRegion.
 * INSTANCE is a shared instance built with arity 1.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderConstructor extends FunctionReferenceImpl implements Function1 
{
	public static final ViewHolderConstructor INSTANCE = new ViewHolderConstructor(1, BitmapRegion.class, "<init>", "<init>(Landroid/view/View;)V", 0);
	
    public ViewHolderConstructor(int arity, Class owner, String name, String signature, int flags)
	{
        super(arity, owner, name, signature, flags);
    }
	
	@Override
	public final Object invoke(Object arg)
    {
        View view = (View) arg;
        return new BitmapRegion(view);
    }
}
