/*
 * Supplies a Drawable on demand through one no-argument method.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableProvider {
    Drawable getDrawable();
}
