/*
 * Immutable width, height, rotation and pixel ratio. DEFAULT is 0 by 0 with no rotation and a
 * ratio of 1.0, and the four field keys are computed once from e0_2.E with 0 to 3. Equality and
 * hashing both use all four values.
 */
package playback;

import o3.e0_2;

public final class VideoSize implements a2.j_2 {
    public static final VideoSize DEFAULT;
    public static final String FIELD_WIDTH;
    public static final String FIELD_HEIGHT;
    public static final String FIELD_ROTATION_DEGREES;
    public static final String FIELD_PIXEL_RATIO;
    public final int height;
    public final int rotationDegrees;
    public final int width;
    public final float pixelRatio;

    static {
        VideoSize defaultSize = new VideoSize(1.0F, 0, 0, 0);
        DEFAULT = defaultSize;
        FIELD_WIDTH = e0_2.E(0);
        FIELD_HEIGHT = e0_2.E(1);
        FIELD_ROTATION_DEGREES = e0_2.E(2);
        FIELD_PIXEL_RATIO = e0_2.E(3);
    }

    /**
     * The argument order differs from the field order, with the pixel ratio first. For example,
     * new VideoSize(1.0F, 1920, 1080, 90) is 1920 wide, 1080 high, with rotationDegrees 90.
     */
    public VideoSize(float pixelRatio, int width, int height, int rotationDegrees) {
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
        this.pixelRatio = pixelRatio;
    }

    @Override
    public final boolean equals(Object o) {
        boolean equal = true;
        int width;
        if (this == o) {
            return equal;
        } else {
            if (o instanceof VideoSize) {
                VideoSize size = (VideoSize) o;
                width = size.width;
                equal = this.width == width && this.height == size.height && this.rotationDegrees == size.rotationDegrees && this.pixelRatio == size.pixelRatio;
            } else {
                equal = false;
            }
            return equal;
        }
    }

    @Override
    public final int hashCode() {
        // For DEFAULT this gives 217*31*31*31 = 6464647 plus floatToRawIntBits(1.0F) = 1065353216,
        // which is 1071817863. Int arithmetic wraps on overflow for large widths.
        return ((((217 + width) * 31 + height) * 31 + rotationDegrees) * 31 + Float.floatToRawIntBits(pixelRatio));
    }
}
