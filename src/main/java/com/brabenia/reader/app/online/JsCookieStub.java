package com.brabenia.reader.app.online;

/** Cookie stub exposed to scripts; it stores nothing and returns empty values. */
public final class JsCookieStub {
    public static final JsCookieStub INSTANCE = new JsCookieStub();

    private JsCookieStub() {
    }

    /**
     * Returns the empty string no matter what a script has tried to store.
     */
    public final String getAll() {
        return "";
    }

    public final String get(String name) {
        return "";
    }

    public final void remove(String name) {
    }
}
