package unnamed;

import java.io.IOException;

/** The password does not match an encrypted zip entry (its verifier or check byte differs). */
public final class WrongPasswordException extends IOException {
    public WrongPasswordException() {
        super("wrong password");
    }
}
