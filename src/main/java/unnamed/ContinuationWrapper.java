package unnamed;

import android.content.Context;

public final class ContinuationWrapper extends ContinuationImpl2 {

    public String path;
    public final ImageRepository owner;
    public int label;
    public Object result;
    public Long timestamp;
    public String title;
    public Context context;
    public String bookKey;

    public ContinuationWrapper(ImageRepository owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) throws ReaderException {
        this.result = outcome;
        // Setting the sign bit marks a resumption. loadImage receives null for all other
        // arguments.
        this.label |= Integer.MIN_VALUE;
        return owner.loadImage(null, null, null, null, null, this);
    }
}
