// Replaces MaterialIconView (not served here): an ImageView that shows the drawable its layout
// gives and tints it.
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The library's view also has setIcon and draws the icon named by its materialIcon attribute.
 */
public class MaterialIconView extends ImageView {
    public MaterialIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        setImageTintList(ColorStateList.valueOf(color));
    }
}
