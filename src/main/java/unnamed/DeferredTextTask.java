/*
 * Runnable that hands one range and text pair to a TextHost later. Tag 0 sends the pair through
 * the sink of the host's collector; any other tag calls appendText on the host.
 */
package unnamed;

public final class DeferredTextTask implements Runnable {
    public final byte tag;
    public final TextHost host;
    public final int range;
    public final CharSequence text;

    public DeferredTextTask(TextHost textHost, int i, CharSequence charSequence, byte b) {
        this.tag = b;
        this.host = textHost;
        this.range = i;
        this.text = charSequence;
    }

    @Override
    public final void run() {
        TextHost host = this.host;
        switch (this.tag) {
            case 0: {
                TextCollector collector = host.collector;
                TextSink sink = collector.sink;
                // The sink is created lazily on first use.
                if (sink == null) {
                    sink = new DefaultTextSink();
                    collector.sink = sink;
                }
                // The new sink is stored back on the collector before use, so later tasks reuse it
                // instead of creating another.
                sink.onTextEmitted(this.range, this.text);
                return;
            }
            default:
                host.appendText(this.range, this.text);
                return;
        }
    }
}
