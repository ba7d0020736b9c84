/*
 * ViewPager adapter that shows one full-bleed image for each drawable resource id in the list,
 * with the page count equal to the list size. Each page is a new ImageView stretched with FIT_XY,
 * added to the container and returned as its own key. That is why isViewFromObject compares by
 * identity and destroyItem removes that same view.
 */
package com.quaterio.integral.ui.launch;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GuidePageAdapter extends PagerAdapter {
    private List<Integer> images;
    private Context context;

    public GuidePageAdapter(Context context, List<Integer> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(images.get(position));
        container.addView(imageView);
        return imageView;
    }

}
