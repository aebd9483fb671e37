/*
 * Builds a SpreadSettings from the reader settings, the orientation and an optional zoom, and
 * turns one into a compact text key. buildSpreadSettings works out the spread flags.
 * describeSpread writes every field as a digit or text between pipes, so equal settings always
 * give equal strings.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

/**
 * Members of CursorColumns moved unchanged out of CursorColumns.java (in the build), to go back
 * into that class once the reader-settings type they read is in.
 */
public class CursorColumnsPending {

  public static SpreadSettings buildSpreadSettings(ReaderSettings settings, boolean portrait, Float zoomLevel) {
    settings.getClass();
    String direction = settings.readingDirection;
    // Two-page spreads need horizontal reading in landscape, so vertical direction or portrait
    // turns them off.
    boolean dualPage = settings.dualPage && !Intrinsics.areEqual(direction, "vertical") && !portrait;
    PageTransition transition = settings.pageTransition;
    boolean flatTransition = transition == PageTransition.SLIDE || transition == PageTransition.NONE;
    boolean singlePage = dualPage || (portrait && !settings.keepZoom);
    boolean paged = settings.pagedScrolling;
    // Paging snaps unless single pages meet a transition other than SLIDE or NONE. For example,
    // paged in portrait with keepZoom false and a curl gives singlePage true and flatTransition
    // false, so snapPages is false.
    return new SpreadSettings(paged && (!singlePage || flatTransition), paged && flatTransition, settings.keepZoom, dualPage,
        settings.showGaps, settings.scaleType, Intrinsics.areEqual(direction, "rtl"), settings.cropBorders, settings.invertColors, zoomLevel);
  }

  public static String describeSpread(SpreadSettings sp) {
    StringBuilder sb = new StringBuilder();
    int i = sp.snapPages ? 1 : 0;
    sb.append(i).append(sp.animatePages ? 1 : 0)
    .append(sp.keepZoom ? 1 : 0)
    .append(sp.dualPage ? 1 : 0)
    .append(sp.showGaps ? 1 : 0)
    .append('|')
    .append(sp.scaleType)
    .append('|')
    .append(sp.rightToLeft ? 1 : 0)
    .append('|')
    .append(sp.cropBorders ? 1 : 0)
    .append('|')
    .append(sp.invertColors ? 1 : 0)
    .append('|');
    Number number = sp.zoomLevel;
    // A zoom of 1.5 is written as p1.500 under a dot-decimal default locale; a null zoom is
    // written as n.
    String str = (number != null) ? String.format("p%.3f", Arrays.copyOf(new Object[] { Float.valueOf(number.floatValue()) }, 1)) : "n";
    return sb.append(str).toString();
  }
  
}
