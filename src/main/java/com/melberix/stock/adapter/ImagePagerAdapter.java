/*
 * Shows a horizontally paged row of ad banner images, one ImageView per AdvItem. Callers hand in
 * the item list with setImagesUrl, and ViewPager then asks getCount, instantiateItem and
 * destroyItem as pages come and go. Each page loads its image asynchronously through the shared
 * Universal Image Loader instance. A tap on a page is reported by position to the
 * ImageClickLisner, if one is set.
 */
package com.melberix.stock.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melberix.stock.constants.Constants;
import com.melberix.stock.model.AdvItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页广告栏图片
 */
public class ImagePagerAdapter extends PagerAdapter {

	private Context mContext;
	/**
	 * Starts as an empty list, so getCount returns 0 before setImagesUrl is called; the list must
	 * never be null because getCount calls size() on it.
	 */
	private List<AdvItem> mImagesUrl = new ArrayList<AdvItem>();
	private ImageClickLisner mImageClickLisner;

	public ImagePagerAdapter(Context context) {
		mContext = context;
	}

	public void setImagesUrl(List<AdvItem> imagesUrl) {
		// Keeps the caller's list reference itself, so later changes to that list are seen only
		// after another notifyDataSetChanged.
		mImagesUrl = imagesUrl;
		notifyDataSetChanged();
	}

	public List<AdvItem> getImageUrl() {
		return mImagesUrl;
	}

	public void setImageClickLisner(ImageClickLisner imageClickLisner) {
		mImageClickLisner = imageClickLisner;
	}

	@Override
	public int getCount() {
		return mImagesUrl.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page object returned by instantiateItem is the ImageView itself, so identity
		// comparison is enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		ImageView imageView = new ImageView(mContext);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The item's url is appended to the fixed ad photo base URL, for example base + "a.jpg".
		ImageLoader.getInstance().displayImage(Constants.PHOTO_ADV_URL + mImagesUrl.get(position).getUrl(), imageView);
		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mImageClickLisner != null) {
					// Uses the position captured when the page was created; the listener is looked
					// up at click time, so one set later still works.
					mImageClickLisner.imageClick(position);
				}
			}
		});
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	public interface ImageClickLisner {
		void imageClick(int position);
	}
}
