/*
 * Checks that ColorUtils.getColorFilter turns 0x80336699 into a matrix that sets red, green and
 * blue to the constants 0x33, 0x66 and 0x99 while passing alpha through.
 */
package com.calnerix.hideapp.util;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorUtilsTest {

	@Test
	public void filterPaintsColourAndKeepsAlpha() {
		ColorMatrix matrix = new ColorMatrix();
		((ColorMatrixColorFilter) ColorUtils.getColorFilter(0x80336699)).getColorMatrix(matrix);
		// Rows are R, G, B and A: the first three hold only an offset, and the alpha row is 1
		// times the source alpha.
		assertArrayEquals(new float[] { 0, 0, 0, 0, 0x33, 0, 0, 0, 0, 0x66, 0, 0, 0, 0, 0x99,
				0, 0, 0, 1, 0 }, matrix.getArray(), 0);
	}
}
