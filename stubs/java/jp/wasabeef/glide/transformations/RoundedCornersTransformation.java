// Stand-in for glide-transformations' RoundedCornersTransformation in its Glide 3 form (Context
// constructor, CornerType): only 1.0.6 and 4.x are served here and neither has that form.
// Written from ImageUtil and MineInviteLinkActivity, which use CornerType ALL and TOP.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Rounds the corners of a bitmap, drawn through a BitmapShader inset by {@code margin}.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    public enum CornerType {
        /**
         * The library's CornerType has many more values; only these two exist here.
         */
        ALL, TOP
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(Context context, int radius, int margin, CornerType cornerType) {
        super(context);
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        Bitmap out = pool.get(w, h, Bitmap.Config.ARGB_8888);
        if (out == null) {
            out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        out.eraseColor(0);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(out);
        RectF rect = new RectF(margin, margin, w - margin, h - margin);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (cornerType == CornerType.TOP) {
            // Squares off the bottom corners again.
            canvas.drawRect(margin, Math.min(rect.bottom, rect.top + radius), w - margin, h - margin, paint);
        }
        return out;
    }

    @Override
    public String getId() {
        return "RoundedCornersTransformation(radius=" + radius + ", margin=" + margin + ", cornerType=" + cornerType + ")";
    }
}
