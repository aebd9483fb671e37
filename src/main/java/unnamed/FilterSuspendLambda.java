/*
 * Combines three lists into one Triple: the book whose id equals bookId, or null, together with
 * the reads and triples lists passed through unchanged. It runs as a four-argument suspend
 * function; the fourth argument is the continuation.
 */
package unnamed;
import kotlin.Triple;
import kotlin.jvm.functions.Function4;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

public final class FilterSuspendLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
   public List books;
   public List reads;
   public List triples;
   public final long bookId;

   public FilterSuspendLambda(long bookId, Continuation completion) {
      super(4, completion);
      this.bookId = bookId;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
      // Each call builds a new instance to hold that call's lists. The fields are therefore never
      // shared between calls.
      FilterSuspendLambda lambda = new FilterSuspendLambda(this.bookId, (Continuation) p4);
      lambda.books = (List) p1;
      lambda.reads = (List) p2;
      lambda.triples = (List) p3;
      return lambda.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Iterable books = this.books;
      List reads = this.reads;
      List triples = this.triples;
      // Rethrows if the resume value is a failure, before any work is done. Nothing in the body
      // suspends, so the Triple is returned directly.
      ResultKt.throwOnFailure(result);
      Iterator iterator = books.iterator();

      // first book whose id matches, or null
      Object found = null;
      while (iterator.hasNext()) {
         Object element = iterator.next();
         // Every element of books is cast to BookDetails. The first matching id wins, and later
         // duplicates are ignored.
         if (((BookDetails) element).id == this.bookId) {
            found = element;
            break;
         }
      }

      return new Triple(found, reads, triples);
   }
}
