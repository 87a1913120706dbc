/*
 * Adapts an array for the wheel. Item text and count come straight from the array, and
 * getMaximumLength scans every element to find the longest label.
 */
package com.seltedor.mall.ui.widget.wheel;

/**
 * Wheel adapter over an array; each item shows its toString().
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {

    private final T[] items;

    public ArrayWheelAdapter(T[] items) {
        this.items = items;
    }

    @Override
    public String getItem(int index) {
        // A null element throws here, and so does an index outside 0 to length minus 1.
        return items[index].toString();
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public int getMaximumLength() {
        // An empty array gives 0; WheelView then measures its width for 4 characters.
        int max = 0;
        for (T item : items) {
            max = Math.max(max, item.toString().length());
        }
        return max;
    }
}
