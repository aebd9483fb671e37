package unnamed;

import com.brabenia.reader.database.AppDatabase;

public final class LoadContinuation7 extends en0 {
   public AppDatabase database;
   public int label;
   public Object result;
   public final TrialLimiter provider;
   public long bookId;
   public int pageIndex;

   public LoadContinuation7(TrialLimiter provider, en0 completion) {
      super(completion);
      this.provider = provider;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resume. The null and 0L arguments are ignored because state is read
      // from these fields.
      this.label |= Integer.MIN_VALUE;
      return provider.remainingFreeSlots(null, 0L, this);
   }
}
