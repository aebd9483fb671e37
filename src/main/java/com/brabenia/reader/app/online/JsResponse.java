/*
 * Carries a status code and body text to scripts through the class shutter. body() wraps the text
 * in a new JsBody on each call, and isSuccessful accepts codes 200 through 299, so 204 passes and
 * 304 does not.
 */
package com.brabenia.reader.app.online;

/** HTTP response handed to scripts: status code and body text. */
public final class JsResponse {
    private final int code;
    private final String text;

    public JsResponse(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public final int code() {
        return this.code;
    }

    public final int getCode() {
        return code;
    }

    public final JsBody body() {
        return new JsBody(this.text);
    }

    public final boolean isSuccessful() {
        boolean successful = false;
        if (200 <= this.code && this.code < 300) {
            successful = true;
        }

        return successful;
    }
}
