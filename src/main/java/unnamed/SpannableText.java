/*
 * Abstract Spannable base with no members of its own.
 */
package unnamed;

import android.text.Spannable;

public abstract class SpannableText implements Spannable {}
