/*
 * Declares a coroutine dispatcher that exposes an Executor and must be closed, and a Key for
 * finding such a dispatcher in a coroutine context.
 */
package unnamed;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Closeable;
import java.util.concurrent.Executor;

public abstract class CloseableDispatcher extends CoroutineDispatcher implements Closeable, AutoCloseable
{
	public static final Key Key = new Key(null);
	
	public abstract Executor getExecutor();

	@Override
	public abstract void close();
	

	public static final class Key extends AbstractKey
	{		
		private Key()
		{
			super(CoroutineDispatcher.Key, new FlowTransform((byte) 21));
		}
		
		/**
		 * Returns null rather than throwing when the element is some other kind, so callers can
		 * test the element by type.
		 */
		private static final CloseableDispatcher castOrNull(ContextElement element)
		{
			return element instanceof CloseableDispatcher ? (CloseableDispatcher) element : null;
		}
		
		public static CloseableDispatcher fromElement(ContextElement element)
		{
			return castOrNull(element);
		}
		
		/**
		 * Only forwards to the private constructor. The marker is ignored, and the static Key
		 * field passes null for it.
		 */
		public Key(DefaultConstructorMarker marker)
		{
			this();
		}
	}
}
