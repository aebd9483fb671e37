/*
 * Saves the locals (items, database, session) and state label of SubBookResolver.resolve across
 * suspension; when resumed it stores the result, sets the top bit of label and calls resolve again
 * with null arguments and itself as the continuation.
 */
package unnamed;

import com.brabenia.reader.database.AppDatabase;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendHolder extends ContinuationImpl {
   public Object result;
   public int label;
   public final SubBookResolver owner;
   public ArrayList items;
   public AppDatabase database;
   public SessionEntry session;

   public SuspendHolder(SubBookResolver owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.resolve(null, null, this);
   }
}
