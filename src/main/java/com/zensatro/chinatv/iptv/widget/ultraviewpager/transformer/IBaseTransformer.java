/*
 * Marks ViewPager page transformers in this package with a common type and adds no methods.
 */
package com.zensatro.chinatv.iptv.widget.ultraviewpager.transformer;

import androidx.viewpager.widget.ViewPager;

public interface IBaseTransformer extends ViewPager.PageTransformer {
}
