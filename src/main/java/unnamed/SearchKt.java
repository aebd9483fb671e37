/*
 * Builds the filled search icon as an ImageVector on the first call to searchIcon and keeps it in
 * the static searchIconCache, so every later call returns that same object without rebuilding.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import java.util.ArrayList;

/**
 * Copy of material-icons-core internals (Icons.Filled.Search, built once and cached),
 * moved unchanged out of the merged CursorColumns; the real library is used.
 */
public class SearchKt {

    /**
     * Null until searchIcon first completes, then holds the built vector.
     */
    public static ImageVector searchIconCache;
  public static final ImageVector searchIcon() {
	// The field is read once into a local, so the null check and the return use the same value.
	ImageVector imageVector1 = searchIconCache;
	if (imageVector1 != null)
	  return imageVector1; 
	ry1 imageVectorBuilder = new ry1("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
	int i = dg5.a;
	vo4 solidColor = new vo4(pf0.b);
	lt1 pathBuilder = new lt1((byte)1);
	pathBuilder.o(15.5F, 14.0F);
	pathBuilder.l(-0.79F);
	pathBuilder.n(-0.28F, -0.27F);
	pathBuilder.h(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F);
	pathBuilder.h(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F);
	pathBuilder.p(3.0F, 5.91F, 3.0F, 9.5F);
	pathBuilder.p(5.91F, 16.0F, 9.5F, 16.0F);
	pathBuilder.i(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F);
	pathBuilder.n(0.27F, 0.28F);
	pathBuilder.w(0.79F);
	pathBuilder.n(5.0F, 4.99F);
	pathBuilder.m(20.49F, 19.0F);
	pathBuilder.n(-4.99F, -5.0F);
	pathBuilder.f();
	pathBuilder.o(9.5F, 14.0F);
	pathBuilder.h(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F);
	pathBuilder.p(7.01F, 5.0F, 9.5F, 5.0F);
	pathBuilder.p(14.0F, 7.01F, 14.0F, 9.5F);
	pathBuilder.p(11.99F, 14.0F, 9.5F, 14.0F);
	pathBuilder.f();
	ry1.a(imageVectorBuilder, pathBuilder.a, 0, solidColor);
	ImageVector imageVector2 = imageVectorBuilder.b();
	// Stored before returning, so the next call takes the early return above.
	searchIconCache = imageVector2;
	return imageVector2;
  }
}
