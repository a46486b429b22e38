/*
 * Builds a color filter that paints every pixel with one fixed RGB color while keeping the pixel's
 * own alpha.
 */
package com.calnerix.hideapp.util;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;

public class ColorUtils {

    public static ColorFilter getColorFilter(int color) {
        int red = (color & 0xff0000) / 0xffff;
        int green = (color & 0xff00) / 0xff;
        int blue = color & 0xff;

        // The color rows have zero weights and put the channel value in the offset column, so
        // source color is ignored; for 0x808080 each channel is 128.
        float[] matrix = {0, 0, 0, 0, red
                , 0, 0, 0, 0, green
                , 0, 0, 0, 0, blue
                , 0, 0, 0, 1, 0};
        return new ColorMatrixColorFilter(matrix);
    }
}
