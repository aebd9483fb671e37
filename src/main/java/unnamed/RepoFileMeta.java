/*
 * Immutable record of a file's repo id, directory, name, size, mtime and chunk layout, with
 * equality, hashing and text form over all seven fields.
 */
package unnamed;

public final class RepoFileMeta {
    public final long repoId;
    public final String dir;
    public final String name;
    public final long size;
    public final long mtime;
    public final int chunkSize;
    public final int totalChunks;

    public RepoFileMeta(long repoId, String dir, String name, long size, long mtime, int chunkSize, int totalChunks) {
        this.repoId = repoId;
        this.dir = dir;
        this.name = name;
        this.size = size;
        this.mtime = mtime;
        this.chunkSize = chunkSize;
        this.totalChunks = totalChunks;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RepoFileMeta)) return false;
        RepoFileMeta other = (RepoFileMeta) o;
        // The strings are compared by content, so separately built but identical names still
        // match; a null dir or name throws NullPointerException here and in hashCode.
        return repoId == other.repoId &&
               dir.equals(other.dir) &&
               name.equals(other.name) &&
               size == other.size &&
               mtime == other.mtime &&
               chunkSize == other.chunkSize &&
               totalChunks == other.totalChunks;
    }

    @Override
    public int hashCode() {
        // The fields are folded in the same order that equals checks them, multiplying by 31 at
        // each step, so equal objects get equal hashes.
        int result = Long.hashCode(repoId);
        result = 31 * result + dir.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + Long.hashCode(size);
        result = 31 * result + Long.hashCode(mtime);
        result = 31 * result + Integer.hashCode(chunkSize);
        result = 31 * result + Integer.hashCode(totalChunks);
        return result;
    }

    @Override
    public String toString() {
        // The text starts with "Meta(" rather than the class name.
        return "Meta(repoId=" + repoId +
               ", dir=" + dir +
               ", name=" + name +
               ", size=" + size +
               ", mtime=" + mtime +
               ", chunkSize=" + chunkSize +
               ", totalChunks=" + totalChunks +
               ")";
    }
}
