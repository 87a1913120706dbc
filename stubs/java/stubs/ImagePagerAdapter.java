// Not a library class: the page adapter that the stand-ins' image pagers share (the youth banner, XPopup's image
// viewer and ImagePicker's preview).
package stubs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

/** One ImageView a page, drawn by bind(). */
public abstract class ImagePagerAdapter extends PagerAdapter {
    protected abstract void bind(ImageView imageView, int position);

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        bind(imageView, position);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
