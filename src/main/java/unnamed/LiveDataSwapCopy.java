package unnamed;

/*
 * Copy of androidx lifecycle/camera internals (guess: a LiveData observer swap on the main thread:
 * remove the old observer, then set the new value), moved unchanged out of DispatchTask4.java (its
 * kind 7). The real library is used; this stays out of the build.
 */
final class LiveDataSwapCopy {
    public final void run() {
        byte b = this.kind;

        switch (b) {
        case (byte)7:
            PointerInputEvent owner2 = (PointerInputEvent)first;
            PointerData oldData = (PointerData)second;
            PointerData newData = (PointerData)third;
            MainThreadLiveData liveData = (MainThreadLiveData)owner2.target;
            // Null means there is no earlier observer to detach before the new value is set.
            if (oldData != null) {
                liveData.removeObserver(oldData);
            }
            liveData.setValue(newData);
            break;
        }
    }
}
