package unnamed;

public final class EagerlySharingStarted implements SharingStarted {

    @Override
    public Flow command(StateFlow subscriptionCount) {
        return Flows.flowOf(SharingCommand.START);
    }

    @Override
    public String toString() {
        return "SharingStarted.Eagerly";
    }
}
