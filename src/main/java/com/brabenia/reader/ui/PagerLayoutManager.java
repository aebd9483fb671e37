package com.brabenia.reader.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

// 横向翻页：前后各预缓冲一屏宽度（相邻页）。
public final class PagerLayoutManager extends LinearLayoutManager {
    public PagerLayoutManager(int i, boolean b) {
        // The real constructor takes a Context first and never reads it; the shrunk build dropped it.
        super(null, i, b);
    }

    @Override
    public final void calculateExtraLayoutSpace(RecyclerView.State recyclerState, int[] extraLayoutSpace) {
        // Lays out one full width on each side. At a width of 1080 px, 1080 px is added before and
        // after, so both neighbouring pages are ready.
        int i = getWidth();
        extraLayoutSpace[0] = i;
        extraLayoutSpace[1] = i;
    }
}
