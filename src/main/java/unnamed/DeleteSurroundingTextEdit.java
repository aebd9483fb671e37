/*
 * Edit command that removes up to lengthAfterCursor characters after the selection end and up to
 * lengthBeforeCursor characters before the selection start, clamped to the text bounds. Equality,
 * hashing and toString use only the two lengths.
 */
package unnamed;

public final class DeleteSurroundingTextEdit implements EditCommand {
   public final int lengthBeforeCursor;
   public final int lengthAfterCursor;

   public DeleteSurroundingTextEdit(int lengthBeforeCursor, int lengthAfterCursor) {
      this.lengthBeforeCursor = lengthBeforeCursor;
      this.lengthAfterCursor = lengthAfterCursor;
      // Negative lengths are rejected after the fields are assigned, and either the helper or the
      // throw null ends construction with an exception.
      if (lengthBeforeCursor < 0 || lengthAfterCursor < 0) {
         Preconditions.throwIllegalArgument(MessageText.joinInts("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were ", " and ", lengthBeforeCursor, " respectively.", lengthAfterCursor));
         throw null;
      }
   }

   @Override
   public final void applyTo(EditingBuffer buffer) {
      int selectionEnd = buffer.selectionEnd;
      PartialGapBuffer text = (PartialGapBuffer)buffer.gapBuffer;
      int after = this.lengthAfterCursor;
      int end = selectionEnd + after;
      // on int overflow the deletion runs to the end of the text
      int clampedEnd = ((selectionEnd ^ end) & (after ^ end)) < 0 ? text.getLength() : end;
      // For example, with text length 10, selectionEnd 8 and after 5, the end 13 is cut to 10, so
      // only two characters are deleted.
      buffer.delete(buffer.selectionEnd, Math.min(clampedEnd, text.getLength()));
      int selectionStart = buffer.selectionStart;
      int before = this.lengthBeforeCursor;
      int start = selectionStart - before;
      // A wrap below Integer.MIN_VALUE is caught and becomes 0, and Math.max holds an ordinary
      // negative start at 0; for example, selectionStart 3 with before 5 deletes the range 0..3.
      buffer.delete(Math.max(0, ((before ^ selectionStart) & (selectionStart ^ start)) < 0 ? 0 : start), buffer.selectionStart);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DeleteSurroundingTextEdit)) {
         return false;
      } else {
         DeleteSurroundingTextEdit edit = (DeleteSurroundingTextEdit)other;
         if (this.lengthBeforeCursor != edit.lengthBeforeCursor) {
            return false;
         } else {
            return this.lengthAfterCursor == edit.lengthAfterCursor;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Equals before * 31 + after, since Integer.hashCode returns the value itself; (1, 2) gives
      // 33 and (2, 1) gives 63.
      return Integer.hashCode(this.lengthAfterCursor) + this.lengthBeforeCursor * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DeleteSurroundingTextCommand(lengthBeforeCursor=");
      builder.append(this.lengthBeforeCursor);
      builder.append(", lengthAfterCursor=");
      return Lerp.appendIntAndClose(builder, this.lengthAfterCursor, ')');
   }
}
