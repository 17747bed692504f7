/*
 * Stores gallery items in an array whose length is fixed at construction. size counts the live
 * slots, and index is the next slot that addItem writes; setIndex can move that slot. removeItem
 * compacts the array and shrinks size.
 */
package com.vallenix.android.zebraenglish.image.data;

import com.zensazo.android.common.data.BaseData;

public class GalleryData extends BaseData {
    private GalleryItem[] items;

    private int size;

    private int index;

    /**
     * This constructor leaves items null, so only the sized constructor gives addItem and getItem
     * an array to work on.
     */
    public GalleryData() {
    }

    public GalleryData(int size) {
        this.size = size;
        this.items = new GalleryItem[size];
        this.index = 0;
    }

    public void addItem(GalleryItem galleryItem) {
        GalleryItem[] galleryItems = this.items;
        int i = this.index;
        galleryItems[i] = galleryItem;
        this.index = i + 1;
    }

    /**
     * Returns the size given at construction, minus any removals, not the number of items added so
     * far.
     */
    public int getCount() {
        return this.size;
    }

    public int getIndex() {
        return this.index;
    }

    public GalleryItem getItem(int i) {
        return this.items[i];
    }

    public int indexOfItem(GalleryItem galleryItem) {
        for (int i = 0; i < this.size; i++) {
            if (this.items[i].equals(galleryItem)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Example: with size 4, removing index 1 copies items[2] into slot 1 and items[3] into slot 2,
     * then sets size to 3. An index outside 0..size-1 leaves the data unchanged.
     */
    public void removeItem(int i) {
        int count;
        int size = this.size;
        if (size >= 1 && i >= 0 && i < size) {
            // Shift the following items one slot to the left
            while (true) {
                count = this.size;
                if (i >= count - 1) {
                    break;
                }
                GalleryItem[] galleryItems = this.items;
                int next = i + 1;
                galleryItems[i] = galleryItems[next];
                i = next;
            }
            this.size = count - 1;
        }
    }

    public void setIndex(int i) {
        this.index = i;
    }
}
