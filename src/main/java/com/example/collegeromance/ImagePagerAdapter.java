/*
 * Feeds a ViewPager with pages built on demand: instantiateItem makes a fresh ImageView from the
 * URI string at that position and adds it to the container, and destroyItem removes it again. The
 * view itself is the page key, which is why isViewFromObject compares by identity.
 */
package com.example.collegeromance;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * One page per image URI string, each showing that image.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> imageUrls;

    public ImagePagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // Uri.parse does no checking, and an unreadable URI leaves the view without a drawable
        // rather than throwing.
        imageView.setImageURI(Uri.parse(imageUrls.get(position)));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
