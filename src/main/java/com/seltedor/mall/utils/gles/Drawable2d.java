package com.seltedor.mall.utils.gles;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * The vertices of a rectangle covering the whole viewport, drawn as a triangle strip, with the
 * texture coordinates that map the full texture onto it.
 */
public class Drawable2d {

    private static final int SIZEOF_FLOAT = 4;
    private static final int COORDS_PER_VERTEX = 2;
    /**
     * Bottom-left, bottom-right, top-left, top-right is the order that makes a triangle strip draw
     * two triangles covering the viewport.
     */
    private static final float[] FULL_RECTANGLE = {
            -1.0f, -1.0f,   // bottom left
            1.0f, -1.0f,    // bottom right
            -1.0f, 1.0f,    // top left
            1.0f, 1.0f,     // top right
    };
    /**
     * Listed in the same vertex order as FULL_RECTANGLE, so each texture corner lands on the
     * matching screen corner.
     */
    private static final float[] FULL_RECTANGLE_TEX = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
    };

    private final FloatBuffer vertexArray = toBuffer(FULL_RECTANGLE);
    private final FloatBuffer texCoordArray = toBuffer(FULL_RECTANGLE_TEX);

    private static FloatBuffer toBuffer(float[] values) {
        // Uses a direct buffer in native byte order because GL reads the floats outside the Java
        // heap.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * SIZEOF_FLOAT)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Resetting the position to 0 makes GL read from the first float.
        buffer.put(values).position(0);
        return buffer;
    }

    public FloatBuffer getVertexArray() {
        return vertexArray;
    }

    public FloatBuffer getTexCoordArray() {
        return texCoordArray;
    }

    public int getVertexCount() {
        // 8 floats at 2 per vertex gives 4 vertices.
        return FULL_RECTANGLE.length / COORDS_PER_VERTEX;
    }

    public int getCoordsPerVertex() {
        return COORDS_PER_VERTEX;
    }

    public int getVertexStride() {
        // 2 floats of 4 bytes each make an 8-byte stride per vertex.
        return COORDS_PER_VERTEX * SIZEOF_FLOAT;
    }

    public int getTexCoordStride() {
        return COORDS_PER_VERTEX * SIZEOF_FLOAT;
    }
}
