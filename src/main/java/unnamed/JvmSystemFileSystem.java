/*
 * Creates directories with File.mkdir; if that fails and i(dir) returns no metadata or metadata
 * whose c is false, it passes the path and a failure message to Log3.i.
 */
package unnamed;

public class JvmSystemFileSystem extends ef1 {
    @Override // unnamed.ef1
    public final void c(gg3 dir) {
        if (dir.toFile().mkdir()) {
            return;
        }
        bf1 metadata = i(dir);
        if (metadata == null || !metadata.c) {
            Log3.i(dir, "failed to create directory: ");
        }
    }

    public String toString() {
        return "JvmSystemFileSystem";
    }
}
