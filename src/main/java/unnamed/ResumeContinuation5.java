/*
 * A continuation frame passed to StreamsKt.execute, carrying a holder, a block, two progress
 * flags, the resumed result and a label. On resumption it stores the result, sets the label's top
 * bit and calls execute again with itself and null or false for the other arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

/** 只需存标签和结果，协程可以根据标签从上次挂起的点恢复 */
public final class ResumeContinuation5 extends ContinuationImpl {
    public DispatcherHolder stateHolder;
    public Function1 block;
    public boolean started;
    public boolean completed;
    public Object result;
    public int labelState;

    // 协程恢复入口：保存结果并置标签最高位后重新进入挂起函数
    @Override
    public final Object invokeSuspend(Object completionResult) {
        this.result = completionResult;
        this.labelState |= Integer.MIN_VALUE;
        return StreamsKt.execute(this, null, null, false, false);
    }

    public ResumeContinuation5(Continuation completion) {
        super(completion);
    }
}
