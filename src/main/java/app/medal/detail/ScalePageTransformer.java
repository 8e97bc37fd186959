/*
 * Scales ViewPager2 pages by their offset from center: the centered page is full size, neighbours
 * shrink linearly toward minScale, and pages more than one width away stay at minScale. The pivot
 * shifts toward the edge facing the center so shrunken pages stay close to it.
 */
package app.medal.detail;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class ScalePageTransformer implements ViewPager2.PageTransformer {

    public float minScale = 0.8f;

    @Override
    public void transformPage(View page, float position) {
        final int pageWidth = page.getWidth();
        page.setPivotY(page.getHeight() / 2);
        page.setPivotX(pageWidth / 2);
        if (position < -1) {
            page.setScaleX(minScale);
            page.setScaleY(minScale);
            page.setPivotX(pageWidth);
        } else if (position <= 1) { // [-1,1]
            if (position < 0) {
                // E.g. position -0.5 with minScale 0.8 gives 0.5 * 0.2 + 0.8 = 0.9, with the pivot
                // at 75% of the width.
                float scale = (1 + position) * (1 - minScale) + minScale;
                page.setScaleX(scale);
                page.setScaleY(scale);
                page.setPivotX(pageWidth * (0.5f + 0.5f * -position));
            } else {
                float scale = (1 - position) * (1 - minScale) + minScale;
                page.setScaleX(scale);
                page.setScaleY(scale);
                page.setPivotX(pageWidth * (0.5f * (1 - position)));
            }
        } else {
            page.setPivotX(0);
            page.setScaleX(minScale);
            page.setScaleY(minScale);
        }
    }
}
