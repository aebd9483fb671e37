package com.brabenia.reader.app.online;

/** Wraps a response body string; read with body().string(). */
public final class JsBody {
    /**
     * Fixed at construction, so string() returns the same text on every call.
     */
    private final String text;

    public JsBody(String text) {
        this.text = text;
    }

    public final String string() {
        return this.text;
    }
}
