/*
 * Type alias for ViewPager.PageTransformer that declares nothing of its own.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

public interface ViewPagerTransformer extends ViewPager.PageTransformer {
}
