/*
 * A recorded operation that, when collected, casts the matcher's first object to JobController and
 * appends it to the context's values list. Slot 0 is named "value", and every other index defers
 * to RecordedOperation.
 */
package unnamed;

import java.util.ArrayList;

public final class ValueCollector extends RecordedOperation {
    public static final ValueCollector DEFAULT = new ValueCollector(0, 1, 1);

    @Override // unnamed.RecordedOperation
    public final void collect(Matcher3 matcher3, Output output, Input input, Context3 context3) {
        JobController jobController = (JobController) matcher3.getObject(0);
        ArrayList arrayList = (ArrayList) context3.values;
        arrayList.add(jobController);
    }

    @Override // unnamed.RecordedOperation
    public final String getValueName(int i) {
        if (i == 0) {
            return "value";
        }
        return super.getValueName(i);
    }

    public ValueCollector(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
