package unnamed;

public interface FlowCollector extends Flow2 {
    /**
     * Redeclares Flow2's collect with the same parameters.
     */
    @Override
    public Object collect(FlowCollector2 flowCollector2, Continuation continuation);

}
