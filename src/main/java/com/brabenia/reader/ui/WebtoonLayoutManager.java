package com.brabenia.reader.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

// 条漫：纵向滚动，上下各预缓冲可视高度的 3/4。
public final class WebtoonLayoutManager extends LinearLayoutManager {
    public WebtoonLayoutManager(int i, boolean b) {
        // The real constructor takes a Context first and never reads it; the shrunk build dropped it.
        super(null, i, b);
    }

    @Override
    public final void calculateExtraLayoutSpace(RecyclerView.State recyclerState, int[] extraLayoutSpace) {
        // Multiplies before dividing to keep precision. A height of 1003 gives 752, while dividing
        // first would give 750.
        int extra = getHeight() * 3 / 4;
        extraLayoutSpace[0] = extra;
        extraLayoutSpace[1] = extra;
    }
}
