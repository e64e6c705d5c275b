/*
 * Maps wheel positions to the formatted integers minValue to maxValue, so position 0 is minValue;
 * for 1 to 12 with "%02d月" there are 12 items, "01月" to "12月".
 */
package com.meldetro.dialog.wheelview;

/**
 * Wheel adapter for the whole numbers from minValue to maxValue, each shown through a format such
 * as "%02d月".
 */
public class NumericWheelAdapter implements WheelAdapter {

	private final int minValue, maxValue;
	private final String format;

	public NumericWheelAdapter(int minValue, int maxValue, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	@Override
	public int getItemsCount() {
		return maxValue - minValue + 1;
	}

	@Override
	public String getItem(int index) {
		return index >= 0 && index < getItemsCount() ? String.format(format, minValue + index) : null;
	}

	@Override
	public int getMaximumLength() {
		// Measures only the last item and takes its length as the widest.
		return getItem(getItemsCount() - 1).length();
	}
}
