/*
 * Declares the semantics key TestTagsAsResourceId, created with false and
 * SemanticsMerge.defaultPolicy.
 */
package unnamed;

public abstract class TestTagFlags {
   public static final AccessibilityKey TEST_TAGS_AS_RESOURCE_ID = new AccessibilityKey(
      "TestTagsAsResourceId", false, SemanticsMerge.defaultPolicy
   );
}
