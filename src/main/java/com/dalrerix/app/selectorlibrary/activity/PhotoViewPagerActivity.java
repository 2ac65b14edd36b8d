/*
 * A full-screen, swipeable image viewer for a list of image URLs. start puts the list and a
 * starting index into an Intent. onCreate reads them back, or shows a toast and closes if the list
 * is missing or empty. It then backs a ViewPager with PhotoPagerAdapter and jumps to the index.
 * Each page is a zoomable PhotoView filled by Glide, and tapping an image or the back control
 * finishes the activity.
 */
package com.dalrerix.app.selectorlibrary.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalrerix.app.selectorlibrary.R;

import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PhotoViewPagerActivity extends androidx.appcompat.app.AppCompatActivity {
	public ArrayList<String> images = new ArrayList<>();
	public TextView titleView;
	public int currentIndex;

	/**
	 * The extra keys "images" and "index" must match the keys onCreate reads, or the viewer opens
	 * empty and closes at once.
	 */
	public static void start(Context context, ArrayList<String> images, int index) {
		Intent starter = new Intent(context, PhotoViewPagerActivity.class);
		starter.putStringArrayListExtra("images", images);
		starter.putExtra("index", index);
		context.startActivity(starter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getIntent() != null) {
			Intent starter = getIntent();
			images = starter.getStringArrayListExtra("images");
			currentIndex = starter.getIntExtra("index", 0);
		}
		// This check runs before setContentView, and the return skips all later setup, so the
		// pager never gets an empty adapter.
		if (images == null || images.size() == 0) {
			Toast.makeText(this, "没有图片！", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		setContentView(R.layout.activity_photo_view_pager);

		ViewPager viewPager = findViewById(R.id.view_pager);
		// The adapter gets the same list object as images, so getCount and the title counter
		// always agree on the total.
		PhotoPagerAdapter adapter = new PhotoPagerAdapter(images, this);
		viewPager.setAdapter(adapter);

		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		titleView = findViewById(R.id.title);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// Show a "current/total" counter only when there is more than one image
				if (images.size() > 1) {
					titleView.setVisibility(View.VISIBLE);
					// The position is zero-based, so the display adds one: position 2 of 5 images
					// reads "3/5".
					titleView.setText(String.format(Locale.getDefault(), "%d/%d", (position + 1), images.size()));
				} else {
					titleView.setVisibility(View.GONE);
				}
			}

			@Override
			public void onPageSelected(int position) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		viewPager.setCurrentItem(currentIndex);
	}

	/**
	 * Creates one PhotoView per page on demand, and that view is also the key ViewPager uses to
	 * track the page.
	 */
	public static class PhotoPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
		public List<String> pagerImages = new ArrayList<>();
		public Context context;

		public PhotoPagerAdapter(List<String> pagerImages, Context context) {
			this.pagerImages = pagerImages;
			this.context = context;
		}

		@Override
		public int getCount() {
			return pagerImages.size();
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			String url = pagerImages.get(position);
			PhotoView photoView = new PhotoView(container.getContext());
			// thumbnail(0.1f) shows a tenth-size preview while the full image loads, and
			// DiskCacheStrategy.ALL caches both source and resized data.
			Glide.with(container.getContext())
					.load(url)
					.thumbnail(0.1f)
					.fitCenter()
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(photoView);
			// Casting context to Activity means this adapter must be built with an Activity
			// context, as onCreate does with this.
			photoView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					((Activity) context).finish();
				}
			});
			// The view must be attached before it is returned, so that destroyItem can later
			// remove that same view.
			container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return photoView;
		}

		@Override
		public boolean isViewFromObject(View view, Object o) {
			// instantiateItem returns the page view itself as its key, so identity comparison is enough.
			return view == o;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The object is the view that instantiateItem added.
			container.removeView((View) object);
		}
	}
}
