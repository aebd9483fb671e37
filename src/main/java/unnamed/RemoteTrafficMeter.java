/*
 * Counts bytes for one labelled transfer and writes throttled progress lines and a final total to
 * the Android log. All times come from the monotonic elapsedRealtime clock. addTraffic and close
 * are synchronized on the instance. After close, further traffic is ignored and repeated close
 * calls do nothing.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.Arrays;
import java.util.Locale;

public final class RemoteTrafficMeter {
    public final String label;
    public final String target;
    /**
     * Taken at construction, it also seeds the first report time, so the first rate covers the
     * span from creation.
     */
    public final long startTime = SystemClock.elapsedRealtime();
    public long totalBytes;
    public long lastReportTime;
    public long lastReportBytes;
    public boolean closed;

    public RemoteTrafficMeter(String label, String target) {
        this.label = label;
        this.target = target;
        this.lastReportTime = this.startTime;
    }

    public static String formatBytes(long bytes) {
        // Uses binary units with one decimal in US locale. For example, 1536 gives 1.5KiB and
        // 3145728 gives 3.0MiB. Anything below 1024 prints as whole bytes.
        if (bytes >= 1048576) {
            return String.format(Locale.US, "%.1fMiB", Arrays.copyOf(new Object[]{Double.valueOf(bytes / 1048576.0d)}, 1));
        }
        if (bytes >= 1024) {
            return String.format(Locale.US, "%.1fKiB", Arrays.copyOf(new Object[]{Double.valueOf(bytes / 1024.0d)}, 1));
        }
        return bytes + "B";
    }

    public final synchronized void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        long elapsed = SystemClock.elapsedRealtime() - this.startTime;
        // A meter that saw no bytes closes without logging.
        if (this.totalBytes > 0) {
            Log.i("RemoteTraffic", this.label + " close total=" + formatBytes(this.totalBytes) + " elapsed=" + elapsed + "ms target=" + this.target);
        }
    }

    public final synchronized void addTraffic(long bytes, String event) {
        if (bytes <= 0 || this.closed) {
            return;
        }
        this.totalBytes += bytes;
        long now = SystemClock.elapsedRealtime();
        long deltaBytes = this.totalBytes - this.lastReportBytes;
        long deltaTime = now - this.lastReportTime;
        // 每累计 8MiB，或距上次报告满 2 秒且有新流量时记录一次
        if (deltaBytes >= 8388608 || (deltaTime >= 2000 && deltaBytes > 0)) {
            // The rate covers only bytes since the last report, in MiB/s. For example, 8MiB over
            // 500 ms gives 16.0.
            double scaledBytes = deltaBytes * 1000.0d;
            // A minimum of 1 ms avoids dividing by zero when an 8MiB burst arrives within one
            // millisecond.
            if (deltaTime < 1) {
                deltaTime = 1;
            }
            double rate = (scaledBytes / deltaTime) / 1048576.0d;
            Log.i("RemoteTraffic", this.label + " " + event + " total=" + formatBytes(this.totalBytes) + " rate=" + String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(rate)}, 1)) + "MiB/s target=" + this.target);
            this.lastReportBytes = this.totalBytes;
            this.lastReportTime = now;
        }
    }
}
