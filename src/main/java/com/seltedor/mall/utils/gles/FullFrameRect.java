package com.seltedor.mall.utils.gles;

import android.opengl.Matrix;

import com.seltedor.mall.utils.filter.IFilter;

/**
 * This class essentially represents a viewport-sized sprite that will be rendered with a texture.
 */
public class FullFrameRect {

    private final Drawable2d mRectDrawable = new Drawable2d();
    private IFilter mFilter;
    /**
     * Public and mutable, so any change made through it alters the MVP that every later drawFrame
     * uses.
     */
    public final float[] IDENTITY_MATRIX;

    {
        IDENTITY_MATRIX = new float[16];
    }

    public FullFrameRect(IFilter program) {
        mFilter = program;
        Matrix.setIdentityM(IDENTITY_MATRIX, 0);
    }


    /**
     * With doEglCleanup false the program is dropped without being released. Either way getFilter
     * then returns null, and drawFrame needs a new filter first.
     */
    public void release(boolean doEglCleanup) {
        if (mFilter != null) {
            if (doEglCleanup) {
                mFilter.releaseProgram();
            }
            mFilter = null;
        }
    }


    public IFilter getFilter() {
        return mFilter;
    }

    /**
     * The current filter is released before the switch, so it must not be drawn with afterwards.
     */
    public void changeProgram(IFilter program) {

        mFilter.releaseProgram();
        mFilter = program;
    }

    public void drawFrame(int textureId) {

        // Use the identity matrix for MVP so the full rectangle covers the viewport.
        mFilter.onDraw(IDENTITY_MATRIX, mRectDrawable.getVertexArray(), 0,
                mRectDrawable.getVertexCount(), mRectDrawable.getCoordsPerVertex(),
                mRectDrawable.getVertexStride(), mRectDrawable.getTexCoordArray(), textureId,
                mRectDrawable.getTexCoordStride());
    }
}
