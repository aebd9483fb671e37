/*
 * Singleton function reference that adapts TimeoutClause.register to a three-argument Function3.
 * TimeoutClause.getSelectClause passes it to SelectClauseImpl. invoke casts its arguments, calls
 * register and returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class RegisterReference
extends FunctionReferenceBase
implements Function3 {
    public static final RegisterReference INSTANCE = new RegisterReference();

    public RegisterReference() {
        // Declares arity 3, receiver TimeoutClause, and the JVM signature of register.
        super(3, TimeoutClause.class, "register", "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object object, Object object2, Object object3) {
        this.invoke((TimeoutClause)object, (SelectInstance)object2, object3);
        return Unit.INSTANCE;
    }

    public final void invoke(TimeoutClause timeoutClause, SelectInstance selectInstance, Object object) {
        timeoutClause.register(selectInstance, object);
    }
}
