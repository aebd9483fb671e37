package com.brabenia.reader.nativ;

public final class R {
    private R() {}
}
