/*
 * Names three page arrangements; the enum declares no fields or methods.
 */
package unnamed;

public enum PageLayout {
    OnePage, TwoPage, TwoPageFourPanel
}
