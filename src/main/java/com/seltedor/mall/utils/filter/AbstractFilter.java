/*
 * Declares abstract hooks that subclasses implement for one textured GL draw: creating a program
 * from a Context, binding an MVP matrix, vertex and texture-coordinate buffers and a texture,
 * drawing a vertex range, and undoing those bindings; no call order is enforced here.
 */
package com.seltedor.mall.utils.filter;

import android.content.Context;

import java.nio.FloatBuffer;

public abstract class AbstractFilter {

    protected abstract int createProgram(Context context);

    protected abstract void getGLSLValues();

    protected abstract void useProgram();

    protected abstract void bindGLSLValues(float[] mvpMatrix,
                                           FloatBuffer vertexBuffer, int coordsPerVertex,
                                           int vertexStride, FloatBuffer texBuffer,
                                           int texStride);

    protected abstract void bindTexture(int texId);

    protected abstract void drawArrays(int firstVertex, int vertexCount);

    protected abstract void unbindGLSLValues();

    protected abstract void unbindTexture();

    protected abstract void disuseProgram();

}
