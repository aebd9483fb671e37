/*
 * Abstract FileHolder subtype that only forwards its File to the superclass constructor.
 */
package unnamed;

import java.io.File;

public abstract class FileBackedBase extends FileHolder {

    public FileBackedBase(File file) {
        super(file);
    }
}
