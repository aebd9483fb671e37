/*
 * Immutable record of one upload, tracked by session. It holds a repository id, directory and
 * name, byte and chunk totals with their received counts, a status string, an optional message and
 * the last update time. The short constructor starts a fresh upload with zero progress, status
 * "uploading", no message and the current time. copy derives updated states, and equals, hashCode
 * and toString cover all eleven fields.
 */
package unnamed;

public final class UploadState {
   public final String session;
   public final long repoId;
   public final String dir;
   public final String name;
   public final long totalBytes;
   public final long receivedBytes;
   public final int totalChunks;
   public final int receivedChunks;
   public final String status;
   public final String message;
   public final long updatedAt;

   public UploadState(String session, long repoId, String dir, String name, long totalBytes, int totalChunks) {
      // Progress starts at 0 and updatedAt takes System.currentTimeMillis, so two states built at
      // different moments are usually not equal.
      this(session, repoId, dir, name, totalBytes, 0L, totalChunks, 0, "uploading", null, System.currentTimeMillis());
   }

   // Bits in mask keep the state's own value instead of the given one.
   public static UploadState copy(UploadState state, long totalBytes, long receivedBytes, int totalChunks, int receivedChunks, String status, String message, long updatedAt, int mask) {
      // Only bits 16, 32, 64, 128 and 512 are checked. status and updatedAt always come from the
      // arguments, and session, repoId, dir and name always come from state. Example: mask 48 is
      // 16 plus 32, so it keeps both byte counts and takes the chunk counts from the arguments.
      if ((mask & 16) != 0) {
         totalBytes = state.totalBytes;
      }
      if ((mask & 32) != 0) {
         receivedBytes = state.receivedBytes;
      }
      if ((mask & 64) != 0) {
         totalChunks = state.totalChunks;
      }
      if ((mask & 128) != 0) {
         receivedChunks = state.receivedChunks;
      }
      if ((mask & 512) != 0) {
         message = state.message;
      }
      return new UploadState(state.session, state.repoId, state.dir, state.name, totalBytes, receivedBytes, totalChunks, receivedChunks, status, message, updatedAt);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UploadState)) {
         return false;
      } else {
         UploadState that = (UploadState)other;
         // Fields are compared in declaration order: strings through StringUtils.eq and numbers
         // with ==, stopping at the first difference.
         if (!StringUtils.eq(this.session, that.session)) {
            return false;
         } else if (this.repoId != that.repoId) {
            return false;
         } else if (!StringUtils.eq(this.dir, that.dir)) {
            return false;
         } else if (!StringUtils.eq(this.name, that.name)) {
            return false;
         } else if (this.totalBytes != that.totalBytes) {
            return false;
         } else if (this.receivedBytes != that.receivedBytes) {
            return false;
         } else if (this.totalChunks != that.totalChunks) {
            return false;
         } else if (this.receivedChunks != that.receivedChunks) {
            return false;
         } else if (!StringUtils.eq(this.status, that.status)) {
            return false;
         } else if (!StringUtils.eq(this.message, that.message)) {
            return false;
         } else {
            return this.updatedAt == that.updatedAt;
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the fields in declaration order, passing 31 as the multiplier at each step. session
      // is dereferenced directly, so it must not be null here; message alone is null-guarded
      // further down.
      int result = DataClassUtils.hashLong(DataClassUtils.hashLong(DataClassStrings.hashString(DataClassStrings.hashString(DataClassUtils.hashLong(this.session.hashCode() * 31, 31, this.repoId), 31, this.dir), 31, this.name), 31, this.totalBytes), 31, this.receivedBytes);
      result = DataClassUtils.hashInt(this.totalChunks, result, 31);
      result = DataClassStrings.hashString(DataClassUtils.hashInt(this.receivedChunks, result, 31), 31, this.status);
      // A null message adds 0 before the final multiply by 31, and then the updatedAt hash is
      // added last.
      result = (result + (this.message == null ? 0 : this.message.hashCode())) * 31;
      return Long.hashCode(this.updatedAt) + result;
   }

   @Override
   public String toString() {
      // Field text follows declaration order, each value preceded by its label and the whole
      // closed with ")".
      StringBuilder builder = new StringBuilder("UploadState(session=");
      builder.append(this.session);
      builder.append(", repoId=");
      builder.append(this.repoId);
      DataClassStrings.appendFields(builder, ", dir=", this.dir, ", name=", this.name);
      DataClassUtils.appendLong(builder, ", totalBytes=", this.totalBytes, ", receivedBytes=");
      StringBuilder tail = builder.append(this.receivedBytes).append(", totalChunks=").append(this.totalChunks).append(", receivedChunks=")
            .append(this.receivedChunks).append(", status=").append(this.status).append(", message=").append(this.message).append(", updatedAt=");
      return BuilderUtils.appendLongAndClose(this.updatedAt, ")", tail);
   }

   /**
    * Full constructor used by copy and by the short constructor; it stores every value as given,
    * without checks.
    */
   public UploadState(String session, long repoId, String dir, String name, long totalBytes, long receivedBytes, int totalChunks, int receivedChunks, String status, String message, long updatedAt) {
      super();
      this.session = session;
      this.repoId = repoId;
      this.dir = dir;
      this.name = name;
      this.totalBytes = totalBytes;
      this.receivedBytes = receivedBytes;
      this.totalChunks = totalChunks;
      this.receivedChunks = receivedChunks;
      this.status = status;
      this.message = message;
      this.updatedAt = updatedAt;
   }
}
