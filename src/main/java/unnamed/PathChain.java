/*
 * Chain matcher over a list of fb1 parts. b walks the parts from last to first, moving key to
 * key.a after each accepted step. It succeeds only if every part accepts root with the current
 * key.
 */
package unnamed;

import java.util.ArrayList;

public final class PathChain extends fb1 {
    public final ArrayList parts = new ArrayList<>();

    /**
     * Starts at 2 and adds first.a(); a first part reporting 3 makes a() return 5.
     */
    public int length = 2;

    public PathChain(fb1 first) {
        this.parts.add(first);
        this.length += first.a();
    }

    @Override
    public final int a() {
        return this.length;
    }

    @Override
    public final boolean b(m71 root, m71 key) {
        if (key != root) {
            ArrayList list = this.parts;
            for (int i = list.size() - 1; i >= 0; i--) {
                // A null key before the parts run out, or any refusing part, fails the whole
                // chain; a key identical to root fails before the loop.
                if (key == null || !((fb1) list.get(i)).b(root, key)) {
                    return false;
                }
                key = (m71) key.a;
            }
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        return tt4.g(" > ", this.parts);
    }
}
