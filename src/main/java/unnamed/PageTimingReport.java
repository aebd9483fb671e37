/*
 * Builds a page timing report entirely in its constructor. It keeps the raw PageSample list, drops
 * samples that have an error, averages each timing phase over the rest, derives read throughput
 * against the caller's baseline figures, classifies the bottleneck and writes a list of Chinese
 * summary lines. All of these results land in one ReadStats object exposed as both stats and
 * timings. Each input value is also kept under two field names, and nothing changes after
 * construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 单次分析的聚合结果。
 */
public final class PageTimingReport {

    /**
     * The fields down to entries hold the constructor arguments unchanged; stats is the only
     * derived field.
     */
    public final String name;
    public final String kind;
    public final long startTime;
    public final int pageCount;
    public final int pageSize;
    public final int flags;
    public final int level;
    public final ArrayList<PageSample> entries;
    public final ReadStats stats;

    // The same values under the names the report's dialog reads (ReaderComposeUtils.SummaryPage,
    // TimingSummaryItem): the source, the file, its size, the book's pages, the first page timed,
    // the decode target, the samples and the derived figures.
    public final String sourceName;
    public final String fileName;
    public final long fileSize;
    public final int totalPages;
    public final int startIndex;
    public final int targetWidth;
    public final int targetHeight;
    public final ArrayList<PageSample> pages;
    public final ReadStats timings;

    /**
     * The four baseline arguments form two millisecond and byte pairs, used only to compute the
     * local read and write rates shown beside the source rate.
     */
    public PageTimingReport(
            String name,
            String kind,
            long startTime,
            int pageCount,
            int pageSize,
            int flags,
            int level,
            ArrayList entries,
            long baselineWriteMs,
            long baselineWriteBytes,
            long baselineReadMs,
            long baselineReadBytes
    ) {
        super();
        this.name = name;
        this.kind = kind;
        this.startTime = startTime;
        this.pageCount = pageCount;
        this.pageSize = pageSize;
        this.flags = flags;
        this.level = level;
        this.entries = entries;
        this.sourceName = name;
        this.fileName = kind;
        this.fileSize = startTime;
        this.totalPages = pageCount;
        this.startIndex = pageSize;
        this.targetWidth = flags;
        this.targetHeight = level;
        this.pages = entries;
        // 只统计没有出错的页
        ArrayList measured = new ArrayList();
        for (Object t : entries) {
            if (((PageSample) t).error == null) {
                measured.add(t);
            }
        }
        // Each phase average counts only samples whose field for that phase is non-null, so the
        // divisors can differ: read times 10 and 30 on two pages and none on a third give readAvg
        // 20.
        ArrayList readTimes = new ArrayList();
        for (Object t : measured) {
            Long readMs = ((PageSample) t).readMs;
            if (readMs != null) {
                readTimes.add(readMs);
            }
        }
        // An empty list gives 0.0 instead of calling mean; every average below follows the same
        // rule.
        double readAvg = readTimes.isEmpty() ? 0.0d : ListUtils.mean(readTimes);
        ArrayList decompressTimes = new ArrayList();
        for (Object t : measured) {
            Long decompressMs = ((PageSample) t).decompressMs;
            if (decompressMs != null) {
                decompressTimes.add(decompressMs);
            }
        }
        double decompressAvg = decompressTimes.isEmpty() ? 0.0d : ListUtils.mean(decompressTimes);
        ArrayList decodeTimes = new ArrayList();
        for (Object t : measured) {
            Long decodeMs = ((PageSample) t).decodeMs;
            if (decodeMs != null) {
                decodeTimes.add(decodeMs);
            }
        }
        double decodeAvg = decodeTimes.isEmpty() ? 0.0d : ListUtils.mean(decodeTimes);
        ArrayList fastReadTimes = new ArrayList();
        for (Object t : measured) {
            // The fast-read average comes from otherMs, and fastReadCount below counts those same
            // non-null values.
            Long fastMs = ((PageSample) t).otherMs;
            if (fastMs != null) {
                fastReadTimes.add(fastMs);
            }
        }
        double fastReadAvg = fastReadTimes.isEmpty() ? 0.0d : ListUtils.mean(fastReadTimes);
        int fastReadCount;
        if (measured.isEmpty()) {
            fastReadCount = 0;
        } else {
            fastReadCount = 0;
            for (Object t : measured) {
                // Counting ends in an overflow failure if the int count wraps below zero; the
                // later counts use the same guard.
                if (((PageSample) t).otherMs != null && ++fastReadCount < 0) {
                    CollectionUtils.throwCountOverflow();
                    throw null;
                }
            }
        }
        double totalAvg;
        if (measured.isEmpty()) {
            totalAvg = 0.0d;
        } else {
            // totalMs is a primitive long, so every measured sample contributes here, unlike the
            // phase averages.
            ArrayList totals = new ArrayList(CollectionUtils.collectionSizeOrDefault(measured, 10));
            for (Object t : measured) {
                totals.add(Long.valueOf(((PageSample) t).totalMs));
            }
            totalAvg = ListUtils.mean(totals);
        }
        // Time not covered by the three measured phases: total 100, read 30, decompress 20 and
        // decode 40 leave 10, and a negative result from differing divisors is clamped to 0.
        double otherAvg = totalAvg - readAvg - decompressAvg - decodeAvg;
        if (otherAvg < 0.0d) {
            otherAvg = 0.0d;
        }
        ArrayList readByteCounts = new ArrayList();
        for (Object t : measured) {
            PageSample sample = (PageSample) t;
            // Bytes are counted only for samples that also have readMs, so totalReadBytes and
            // totalReadMs cover the same pages.
            Long bytes = sample.readMs != null ? sample.cacheBytes : null;
            if (bytes != null) {
                readByteCounts.add(bytes);
            }
        }
        long totalReadMs = 0L;
        long totalReadBytes = 0L;
        for (Object o : readByteCounts) {
            totalReadBytes = ((Number) o).longValue() + totalReadBytes;
        }
        ArrayList readMsValues = new ArrayList();
        for (Object t : measured) {
            Long readMs = ((PageSample) t).readMs;
            if (readMs != null) {
                readMsValues.add(readMs);
            }
        }
        for (Object o : readMsValues) {
            totalReadMs = ((Number) o).longValue() + totalReadMs;
        }
        // The source rate and both baseline rates come from MetricFormat.throughput, bytes first
        // and milliseconds second.
        double sourceRate = MetricFormat.throughput(totalReadBytes, totalReadMs);
        double baselineReadRate = MetricFormat.throughput(baselineReadBytes, baselineReadMs);
        double baselineWriteRate = MetricFormat.throughput(baselineWriteBytes, baselineWriteMs);
        // Checks run in order: no positive total gives INCONCLUSIVE; read plus decompress at least
        // 45% of total, or a source rate at most half the baseline read rate, gives READ_BOUND;
        // decode at least 55% gives DECODE_BOUND; otherwise BALANCED. Total 100 with read 30 and
        // decompress 20 is 50%, so read-bound; read 10, decompress 10 and decode 60 is
        // decode-bound.
        BottleneckKind judgeBottleneck = totalAvg <= 0.0d ? BottleneckKind.INCONCLUSIVE : ((readAvg + decompressAvg) / totalAvg >= 0.45d || (sourceRate > 0.0d && baselineReadRate > 0.0d && sourceRate <= baselineReadRate * 0.5d)) ? BottleneckKind.READ_BOUND : decodeAvg / totalAvg >= 0.55d ? BottleneckKind.DECODE_BOUND : BottleneckKind.BALANCED;
        // 压缩方式 8 即 DEFLATED
        int deflatedCount;
        if (measured.isEmpty()) {
            deflatedCount = 0;
        } else {
            deflatedCount = 0;
            for (Object t : measured) {
                PageSample sample = (PageSample) t;
                if (sample.kind == 8 && sample.error == null && ++deflatedCount < 0) {
                    CollectionUtils.throwCountOverflow();
                    throw null;
                }
            }
        }
        int slowCount;
        if (measured.isEmpty()) {
            slowCount = 0;
        } else {
            slowCount = 0;
            for (Object t : measured) {
                // A page is slow only when its end-to-end time exceeds 150 ms; exactly 150 does
                // not count.
                if (((PageSample) t).totalMs > 150L && ++slowCount < 0) {
                    CollectionUtils.throwCountOverflow();
                    throw null;
                }
            }
        }
        double readAndDecompress = readAvg + decompressAvg;
        List newList = CollectionUtils.newList();
        // The summary always opens with this breakdown and the rate line; the DEFLATED, fast-read,
        // slow-page and sampling lines appear only when their counts or values exist, and the
        // conclusion comes last.
        newList.add("平均端到端 " + MetricFormat.formatMs(totalAvg) + " ms/页 = 读取 " + MetricFormat.formatMs(readAvg) + " + 解压 " + MetricFormat.formatMs(decompressAvg) + " + 解码 " + MetricFormat.formatMs(decodeAvg) + " + 其他 " + MetricFormat.formatMs(otherAvg));
        // The warning suffix uses the same half-of-baseline test that can make the verdict
        // READ_BOUND.
        String str = "源读取 " + MetricFormat.formatRate(sourceRate) + " MB/s；本机基线 读 " + MetricFormat.formatRate(baselineReadRate) + " / 写 " + MetricFormat.formatRate(baselineWriteRate) + " MB/s" + ((sourceRate > 0.0d && baselineReadRate > 0.0d && sourceRate <= baselineReadRate * 0.5d) ? "——源侧存储明显慢于本机（FUSE / SD 卡 / 网络惩罚）" : "");
        newList.add(str);
        if (deflatedCount > 0) {
            newList.add(deflatedCount + "/" + measured.size() + " 页为 DEFLATED——重打包为 STORED 可免每页解压 CPU");
        }
        if (fastReadCount > 0) {
            int size2 = measured.size();
            String str2 = MetricFormat.formatMs(fastReadAvg);
            String str3 = MetricFormat.formatMs(readAndDecompress);
            newList.add(("fast 直读 " + fastReadCount + "/" + size2 + " 页 · 平均 " + str2 + " ms/页（生产读路径，端到端已含；对照独立分段合计 ") + str3 + " ms）");
        }
        if (slowCount > 0) {
            newList.add(slowCount + "/" + measured.size() + " 页端到端超过 150ms（占位页迟滞阈值，阅读中会垫纸页）");
        }
        Long firstS4 = null;
        // firstS4 and firstS8 are the first non-null values in sample order and may come from
        // different samples.
        for (Object t : measured) {
            firstS4 = ((PageSample) t).s4Ms;
            if (firstS4 != null) {
                break;
            }
        }
        Long firstS8 = null;
        for (Object t : measured) {
            firstS8 = ((PageSample) t).s8Ms;
            if (firstS8 != null) {
                break;
            }
        }
        if (firstS4 != null && firstS8 != null) {
            Long firstS2 = null;
            for (Object t : measured) {
                PageSample sample = (PageSample) t;
                // The s2 figure is the decodeMs of the first sample that has both s4Ms and
                // decodeMs, shown as ? if none does.
                firstS2 = sample.s4Ms != null ? sample.decodeMs : null;
                if (firstS2 != null) {
                    break;
                }
            }
            Object s2Text = firstS2 == null ? "?" : firstS2;
            // s8 counts as clearly faster when below 55% of s2 in integer arithmetic: with s2 at
            // 200 the limit is 110, so s8 at 100 takes the faster text and s8 at 120 the other.
            newList.add("采样曲线（首测页）：s2=" + s2Text + " s4=" + firstS4 + " s8=" + firstS8 + " ms" + ((firstS2 != null && firstS8.longValue() < firstS2.longValue() * 55L / 100L) ? "——s8 明显更快：输出像素受限，提高采样立即见效" : "——三档接近：输入位流地板（解码器读完整压缩流的成本），提高采样无益，转码缓存才是出路"));
        }
        // The verdict's ordinal picks one of four conclusion texts; the first three quote
        // readAndDecompress as the per-page figure, and any other ordinal fails.
        int ordinal = judgeBottleneck.ordinal();
        String conclusion;
        if (ordinal == 0) {
            String saved = MetricFormat.formatMs(readAndDecompress);
            conclusion = FloatHelper.joinParts("结论：读侧主导——解压缓存 / 挪到内部存储 / 重打包 STORED 预计每页省 ", saved, " ms");
        } else if (ordinal == 1) {
            conclusion = FloatHelper.joinParts("结论：解码主导——解压缓存收益有限（每页约省 ", MetricFormat.formatMs(readAndDecompress), " ms），瓶颈在 CPU 解码");
        } else if (ordinal == 2) {
            String saved = MetricFormat.formatMs(readAndDecompress);
            conclusion = FloatHelper.joinParts("结论：读取与解码均衡——解压缓存预计每页省 ", saved, " ms");
        } else if (ordinal == 3) {
            conclusion = "结论：数据不足（无成功测量的页）";
        } else {
            Failures.noBranchMatched();
            throw null;
        }
        newList.add(conclusion);
        List lines = CollectionUtils.copyOf(newList);
        entries.size();
        // Failed pages are those dropped for an error, so this is zero when every sample
        // succeeded.
        int failedCount = entries.size() - measured.size();
        this.stats = new ReadStats(failedCount, readAvg, decompressAvg, decodeAvg, totalAvg, otherAvg, fastReadAvg, fastReadCount, sourceRate, baselineReadRate, baselineWriteRate, judgeBottleneck, lines);
        // timings and stats refer to the same ReadStats object.
        this.timings = this.stats;
    }
}
