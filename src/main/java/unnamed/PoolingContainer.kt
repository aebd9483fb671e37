package unnamed

/**
 * Copy of customview-poolingcontainer internals (callPoolingContainerOnRelease over a view tree, the listener holder kept in the view tag),
 * moved unchanged out of the merged AppUtils2.kt; the real library is used.
 */

        fun disposePoolingContainers(view: View) {
            val views = Shared.iteratorOf(ViewTreeWalker(view, null, 2.toByte()))
            while (views.hasNext()) {
                val listeners = getPoolingContainerListener(views.next() as View).listeners
                // Listeners are released last-first. If a listener removes itself during
                // onRelease, the positions still to be visited stay valid.
                for (position in listeners.size - 1 downTo 0) {
                    (listeners[position] as ListenerEntry).listener.onRelease()
                }
            }
        }

        fun getPoolingContainerListener(view: View): PoolingHolder {
            // A holder is created on first use and stored in the view tag, so later calls for the
            // same view return the same holder.
            var listener = view.getTag(R.id.pooling_container_listener_holder_tag) as PoolingHolder?

            if (listener == null) {
                listener = PoolingHolder()
                view.setTag(R.id.pooling_container_listener_holder_tag, listener)
            }

            return listener
        }
