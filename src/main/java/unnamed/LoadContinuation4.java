package unnamed;

import android.content.Context;

import java.io.IOException;

public final class LoadContinuation4 extends en0 {
    public gp1 source;
    public String key;
    public Context context;
    public Object result;
    public final ImageRepository repository;
    public int label;

    public LoadContinuation4(ImageRepository repo, en0 cont) {
        super(cont);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) throws IOException, ReaderException {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.load(this, null, null, null, null);
    }
}
