/*
 * Three export scope constants; their declaration order sets their ordinals at 0, 1 and 2.
 */
package unnamed;

public enum ExportScope {
    SUB_BOOK,
    OUTER_PDF_CHAPTERS,
    WHOLE_PACKAGE;

    ExportScope() {}
}
