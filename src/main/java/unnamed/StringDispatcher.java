/*
 * Adapts a three-argument callback to take one string. With a switch value of 0, the string goes
 * in the first slot. Any other value parses it as an int for the second slot.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class StringDispatcher implements Function1 {
    public final byte $switching_field;
    public final Function3 $this_run;

    public StringDispatcher(Function3 function3, byte b) {
        this.$switching_field = b;
        this.$this_run = function3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$switching_field) {
            case 0:
                String it = (String) obj;
                // A null string throws NullPointerException here.
                it.getClass();
                this.$this_run.invoke(it, null, null);
                return Unit.INSTANCE;
            default:
                String it2 = (String) obj;
                it2.getClass();
                // Text that is not a whole number, such as "" or "1.5", throws
                // NumberFormatException.
                this.$this_run.invoke(null, Integer.valueOf(Integer.parseInt(it2)), null);
                return Unit.INSTANCE;
        }
    }
}
