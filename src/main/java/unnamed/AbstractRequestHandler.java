/*
 * Base type whose subclasses create a page view holder for a RecyclerView.
 */
package unnamed;

public abstract class AbstractRequestHandler {
    public final ObserverRegistry listeners = new ObserverRegistry();
    public boolean released = false;

    public abstract PageViewHolder createRequest(RecyclerView recyclerView);
}
