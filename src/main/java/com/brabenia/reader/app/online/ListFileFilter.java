/*
 * Lets a directory listing keep only the files that isManifestFile accepts.
 */
package com.brabenia.reader.app.online;

import java.io.File;
import java.io.FileFilter;

public final class ListFileFilter implements FileFilter {
   @Override
   public final boolean accept(File file) {
      return OnlineDownloadManager$ensureLoaded$list$1.isManifestFile(file);
   }
}
