/*
 * Creates or resets a Params to level 1, enabled; applyParams casts, so a non-Params handler
 * throws ClassCastException.
 */
package unnamed;

public abstract class ParamsProvider implements ChainableElement {
    public BaseEventHandler createParams() {
        Params p = new Params();
        p.level = 1;
        p.enabled = true;
        return p;
    }

    public void applyParams(BaseEventHandler p) {
        Params param = (Params) p;
        param.level = 1;
        param.enabled = true;
    }
}
