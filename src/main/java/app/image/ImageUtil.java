/*
 * Builds and starts Glide image loads through one shared instance. with(...) picks a Fragment or
 * FragmentActivity as the Glide owner and sets the Context used for resource lookups, the option
 * setters and load(...) store values in fields, and setImageView(...) stores the target and calls
 * display(). display() turns the fields into RequestOptions and starts the load. getBitmap(...)
 * works apart from these fields and blocks until its bitmap arrives.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.concurrent.Future;

/**
 * Shared single instance whose option fields are never reset, so options set in one chain stay in effect
 * for later chains until overwritten. Call with(...) first and setImageView(...) last.
 */
public class ImageUtil {

	public static ImageUtil		imageUtil	= new ImageUtil();
	private boolean				circle;																				// 是否圆形
	private Context				context;
	private Drawable			errorDrawable;
	private Drawable			placeholderDrawable;
	private boolean				gif;
	private int					roundRate;
	/**
	 * Decides whether display() passes activity or fragment to Glide; only the last with(...) call
	 * sets it, and the unused owner field keeps its older value.
	 */
	private boolean				useActivity;
	private FragmentActivity	activity;
	private Fragment			fragment;
	private String				url;
	private ImageView			imageView;
	private File				file;
	private int					resId;

	private ImageUtil() {}

	private void display() {
		RequestManager requestManager;
		if (useActivity) {
			requestManager = Glide.with(activity);
		} else {
			requestManager = Glide.with(fragment);
		}
		RequestOptions options = new RequestOptions();
		if (placeholderDrawable != null) {
			options.placeholder(placeholderDrawable);
		}
		if (errorDrawable != null) {
			options.error(errorDrawable);
		}
		if (roundRate > 0) {
			options.transform(new RoundedCorners(roundRate));
		}
		if (circle) {
			options.circleCrop().autoClone();
		}
		// The source set by the last load(...) call: a file, a resource id, else the url.
		Object source = file != null ? file : resId != 0 ? (Object) resId : url;
		(gif ? requestManager.asGif().load(source) : requestManager.load(source)).apply(options).into(imageView);
	}

	public static ImageUtil getInstance() {
		return imageUtil;
	}

	/**
	 * No call sets gif back to false, so once set, every later chain on the instance also loads as
	 * GIF.
	 */
	public ImageUtil asGif() {
		gif = true;
		return this;
	}

	public ImageUtil errorResId(int imgId) {
		// Needs a prior with(...) call, because context is read here to turn the resource id into
		// a Drawable.
		return errorResId(context.getResources().getDrawable(imgId));
	}

	public ImageUtil errorResId(Drawable errorDrawable) {
		this.errorDrawable = errorDrawable;
		return this;
	}

	/**
	 * Waits on Future.get() until Glide has fetched and decoded the bitmap, so it belongs on a
	 * background thread; any exception is printed and the method returns null.
	 */
	public Bitmap getBitmap(String bitmapUrl, Activity activity) {
		Future<Bitmap> target = Glide.with(activity).asBitmap().load(bitmapUrl).submit();
		Bitmap bitmap = null;
		try {
			bitmap = target.get();
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Each load overload clears the other two sources so only the latest one is used; because
	 * resId 0 counts as unset, load(0) leaves url as the source, which is null.
	 */
	public ImageUtil load(int resId) {
		this.resId = resId;
		this.file = null;
		this.url = null;
		return this;
	}

	public ImageUtil load(File file) {
		this.file = file;
		this.resId = 0;
		this.url = null;
		return this;
	}

	public ImageUtil load(String url) {
		this.url = url;
		this.resId = 0;
		this.file = null;
		return this;
	}

	public ImageUtil placeholderResId(int imgId) {
		return placeholderResId(context.getResources().getDrawable(imgId));
	}

	public ImageUtil placeholderResId(Drawable placeholderDrawable) {
		this.placeholderDrawable = placeholderDrawable;
		return this;
	}

	public ImageUtil setCircle() {
		return setCircle(true);
	}

	public ImageUtil setCircle(boolean circle) {
		this.circle = circle;
		return this;
	}

	public void setImageView(ImageView imageView) {
		this.imageView = imageView;
		display();
	}

	/**
	 * Corner radius in pixels handed to RoundedCorners; 0 or a negative value adds no rounding.
	 */
	public ImageUtil setRoundRate(int roundRate) {
		this.roundRate = roundRate;
		return this;
	}

	public ImageUtil with(Fragment fragment) {
		this.fragment = fragment;
		// getActivity() is read now, so a fragment that is not yet attached leaves context null
		// and the int forms of errorResId and placeholderResId then fail.
		this.context = fragment.getActivity();
		this.useActivity = false;
		return this;
	}

	public ImageUtil with(FragmentActivity activity) {
		this.activity = activity;
		this.context = activity;
		this.useActivity = true;
		return this;
	}

}
