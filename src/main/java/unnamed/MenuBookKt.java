/*
 * Builds an ImageVector from the name "Filled.MenuBook" and four size values of 24 on the first
 * call, and after that returns the one kept in menuBookIconCache. The builder gets four paths in
 * order: one recorded through calls on lt1, then three given as lists of command objects. Each of
 * the list paths is ended by the shared kg3.c. Every path is painted with its own vo4 made from
 * the same l1 value, and builder.b() then produces the icon.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import java.util.ArrayList;

/**
 * Copy of material-icons-extended internals (Icons.Filled.MenuBook, built once and cached),
 * moved unchanged out of the merged CursorColumns; the real library is used.
 */
public class MenuBookKt {

    public static ImageVector menuBookIconCache;
  /**
   * Built once and kept in a static field. There is no locking, so concurrent first calls may each
   * build an icon, and the field keeps the last one.
   */
  public static final ImageVector menuBookIcon() {
	// The static field is read once into a local, so the null check and the return see the same
	// value.
	ImageVector sy12 = menuBookIconCache;
	if (sy12 != null)
	  return sy12; 
	ry1 builder = new ry1("Filled.MenuBook", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
	int i = dg5.a;
	long l1 = pf0.b;
	vo4 solidColor = new vo4(l1);
	// The first path is recorded by calls on pathBuilder, and its list pathBuilder.a is handed to
	// the builder only after the last call.
	lt1 pathBuilder = new lt1((byte) 1);
	 pathBuilder.o(21.0F, 5.0F);
     pathBuilder.i(-1.11F, -0.35F, -2.33F, -0.5F, -3.5F, -0.5F);
     pathBuilder.i(-1.95F, 0.0F, -4.05F, 0.4F, -5.5F, 1.5F);
     pathBuilder.i(-1.45F, -1.1F, -3.55F, -1.5F, -5.5F, -1.5F);
     pathBuilder.p(2.45F, 4.9F, 1.0F, 6.0F);
     pathBuilder.w(14.65F);
     pathBuilder.i(0.0F, 0.25F, 0.25F, 0.5F, 0.5F, 0.5F);
     pathBuilder.i(0.1F, 0.0F, 0.15F, -0.05F, 0.25F, -0.05F);
     pathBuilder.h(3.1F, 20.45F, 5.05F, 20.0F, 6.5F, 20.0F);
	pathBuilder.i(1.95F, 0.0F, 4.05F, 0.4F, 5.5F, 1.5F);
	pathBuilder.i(1.35F, -0.85F, 3.8F, -1.5F, 5.5F, -1.5F);
	pathBuilder.i(1.65F, 0.0F, 3.35F, 0.3F, 4.75F, 1.05F);
	pathBuilder.i(0.1F, 0.05F, 0.15F, 0.05F, 0.25F, 0.05F);
	pathBuilder.i(0.25F, 0.0F, 0.5F, -0.25F, 0.5F, -0.5F);
	pathBuilder.v(6.0F);
	pathBuilder.h(22.4F, 5.55F, 21.75F, 5.25F, 21.0F, 5.0F);
	pathBuilder.f();
	pathBuilder.o(21.0F, 18.5F);
	pathBuilder.i(-1.1F, -0.35F, -2.3F, -0.5F, -3.5F, -0.5F);
	pathBuilder.i(-1.7F, 0.0F, -4.15F, 0.65F, -5.5F, 1.5F);
	pathBuilder.v(8.0F);
	pathBuilder.i(1.35F, -0.85F, 3.8F, -1.5F, 5.5F, -1.5F);
	pathBuilder.i(1.2F, 0.0F, 2.4F, 0.15F, 3.5F, 0.5F);
	pathBuilder.v(18.5F);
	pathBuilder.f();
	ry1.a(builder, pathBuilder.a, 0, solidColor);
	vo4 solidColor1 = new vo4(l1);
	// Each list is sized for 32 entries and reaches ry1.a only after its last command is added.
	ArrayList list = new ArrayList<>(32);
	list.add(new og3(17.5F, 10.5F));
	list.add(new tg3(0.88F, 0.0F, 1.73F, 0.09F, 2.5F, 0.26F));
	list.add(new bh3(9.24F));
	list.add(new lg3(19.21F, 9.09F, 18.36F, 9.0F, 17.5F, 9.0F));
	list.add(new tg3(-1.7F, 0.0F, -3.24F, 0.29F, -4.5F, 0.83F));
	list.add(new ah3(1.66F));
	list.add(new lg3(14.13F, 10.85F, 15.7F, 10.5F, 17.5F, 10.5F));
	// One kg3.c instance ends all three lists.
	kg3 close = kg3.c;
	list.add(close);
	ry1.a(builder, list, 0, solidColor1);
	vo4 solidColor2 = new vo4(l1);
	ArrayList list1 = new ArrayList<>(32);
	list1.add(new og3(13.0F, 12.49F));
	list1.add(new ah3(1.66F));
	list1.add(new tg3(1.13F, -0.64F, 2.7F, -0.99F, 4.5F, -0.99F));
	list1.add(new tg3(0.88F, 0.0F, 1.73F, 0.09F, 2.5F, 0.26F));
	list1.add(new bh3(11.9F));
	list1.add(new tg3(-0.79F, -0.15F, -1.64F, -0.24F, -2.5F, -0.24F));
	list1.add(new lg3(15.8F, 11.66F, 14.26F, 11.96F, 13.0F, 12.49F));
	list1.add(close);
	ry1.a(builder, list1, 0, solidColor2);
	vo4 solidColor3 = new vo4(l1);
	ArrayList list2 = new ArrayList<>(32);
	list2.add(new og3(17.5F, 14.33F));
	list2.add(new tg3(-1.7F, 0.0F, -3.24F, 0.29F, -4.5F, 0.83F));
	list2.add(new ah3(1.66F));
	list2.add(new tg3(1.13F, -0.64F, 2.7F, -0.99F, 4.5F, -0.99F));
	list2.add(new tg3(0.88F, 0.0F, 1.73F, 0.09F, 2.5F, 0.26F));
	list2.add(new ah3(-1.52F));
	list2.add(new lg3(19.21F, 14.41F, 18.36F, 14.33F, 17.5F, 14.33F));
	list2.add(close);
	ry1.a(builder, list2, 0, solidColor3);
	// The cache is written only after the icon is built, so a call that finds it non-null gets a
	// finished icon.
	ImageVector icon = builder.b();
	menuBookIconCache = icon;
	return icon;
  }
}
