/*
 * A link annotation identified by a tag string plus an optional AnnotationSource. Equality and
 * hashing use both fields, while toString shows only the tag. The tag must be non-null, because
 * equals, hashCode and toString use it directly.
 */
package unnamed;

public final class ClickableLinkAnnotation extends SourceHolder {
    public final String tag;
    public final AnnotationSource source;

    public ClickableLinkAnnotation(String str, AnnotationSource annotationSource) {
        this.tag = str;
        this.source = annotationSource;
    }

    @Override // unnamed.SourceHolder
    public final AnnotationSource getSource() {
        return this.source;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ClickableLinkAnnotation) && this.tag.equals(((ClickableLinkAnnotation) obj).tag) && SharedUtils.objectsEqualNullSafe(this.source, ((ClickableLinkAnnotation) obj).source));
    }

    public final int hashCode() {
        AnnotationSource annotationSource = this.source;
        // A null source counts as 0. Two annotations that are equal by tag and source therefore
        // always get the same hash.
        return ((this.tag.hashCode() * 31) + (annotationSource != null ? annotationSource.hashCode() : 0)) * 31;
    }

    public final String toString() {
        return MiscUtils.appendWithChar(new StringBuilder("LinkAnnotation.Clickable(tag="), this.tag, ')');
    }
}
