/*
 * Pairs a document URI with the Context used to reach its content resolver, and builds more of
 * these wrappers from a tree URI or from a document's children. fromTreeUri turns a tree URI into
 * a document URI. listChildren asks the provider for the child document ids and wraps each one as
 * a new instance that shares the same Context. delete asks the provider to remove the document.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

import java.util.ArrayList;

public final class DocumentFileWrapper {
    public final Context context;
    public final Uri uri;

    public DocumentFileWrapper(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public static DocumentFileWrapper fromTreeUri(Context context, Uri uri) {
        String treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
        // If the URI already names a document, that document is kept; otherwise the root document
        // of the tree is used.
        String documentId = DocumentsContract.isDocumentUri(context, uri) ? DocumentsContract.getDocumentId(uri) : treeDocumentId;
        return new DocumentFileWrapper(context, DocumentsContract.buildDocumentUriUsingTree(uri, documentId));
    }

    public final boolean delete() {
        try {
            return DocumentsContract.deleteDocument(this.context.getContentResolver(), this.uri);
        } catch (Exception e) {
            // Any failure while deleting is reported as false instead of being thrown.
            return false;
        }
    }

    public final DocumentFileWrapper[] listChildren() {
        Context context = this.context;
        ContentResolver resolver = context.getContentResolver();
        Uri uri = this.uri;
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri));
        ArrayList<Uri> children = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Only the document_id column is requested, and each id is combined with this
            // document's tree URI, so each child URI is built under the same tree.
            cursor = resolver.query(childrenUri, new String[]{"document_id"}, null, null, null);
            while (cursor.moveToNext()) {
                children.add(DocumentsContract.buildDocumentUriUsingTree(uri, cursor.getString(0)));
            }
        } catch (Exception e) {
            // A failed query is logged here, and so is a null cursor, whose moveToNext throws. The
            // children gathered so far are still returned, which may be none.
            Log.w("DocumentFile", "Failed query: " + e);
        } finally {
            if (cursor != null) {
                try {
                    FloatHelper.close(cursor);
                } catch (RuntimeException e) {
                    // Runtime exceptions thrown while closing are rethrown, which discards the
                    // gathered list.
                    throw e;
                } catch (Exception e) {
                    // Checked failures while closing are ignored
                }
            }
        }

        Uri[] uris = children.toArray(new Uri[children.size()]);
        DocumentFileWrapper[] files = new DocumentFileWrapper[uris.length];
        for (int i = 0; i < uris.length; i++) {
            files[i] = new DocumentFileWrapper(context, uris[i]);
        }

        return files;
    }
}
