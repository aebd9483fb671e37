/*
 * Receives page scroll and selection positions; getPageSpec returns null unless overridden.
 */
package unnamed;

public interface PagerCallback {

    void onPageScrolled(int position);

    void onPageSelected(int position);

    default PageSpec getPageSpec(int pageIndex) {
        return null;
    }
}
