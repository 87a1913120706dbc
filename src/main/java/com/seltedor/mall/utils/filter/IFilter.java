/*
 * Contract for a filter that draws a range of vertices with one texture, reports its texture
 * target, accepts a texture size and frees its GL program.
 */
package com.seltedor.mall.utils.filter;

import java.nio.FloatBuffer;

public interface IFilter {

    void onDraw(float[] mvpMatrix,
                FloatBuffer vertexBuffer, int firstVertex, int vertexCount,
                int coordsPerVertex, int vertexStride, FloatBuffer texBuffer,
                int texId, int texStride);

    int getTextureTarget();
    void releaseProgram();
    void setTextureSize(int width,int height);

}
