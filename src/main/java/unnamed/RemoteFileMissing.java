/*
 * Stateless singleton marking a missing remote file. Any two instances are equal by type and share
 * one constant hash, and toString gives the name.
 */
package unnamed;

public final class RemoteFileMissing implements RemoteErrorKind {
  public static final RemoteFileMissing INSTANCE = new RemoteFileMissing();

  private RemoteFileMissing() {
  }

  @Override
  public String toString() {
    return "RemoteFileMissing";
  }

  @Override
  public int hashCode() {
    return -1296853436;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    return other instanceof RemoteFileMissing;
  }
}
