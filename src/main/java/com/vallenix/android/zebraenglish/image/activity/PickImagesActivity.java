/*
 * Reads the device's images from MediaStore once, in onCreate, into a list ordered newest first. A
 * grid adapter then draws each one from that list. Taps toggle images in the picked list. After
 * each toggle, notifyDataSetChanged redraws every cell, because each cell shows both its own
 * picked state and whether the limit has been reached. The onActionClick method sends the picked
 * list back as the result.
 */
package com.vallenix.android.zebraenglish.image.activity;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.vallenix.android.zebraenglish.R;
import com.vallenix.android.zebraenglish.image.ui.PickImageItemView;
import com.zebra.android.common.base.YtkActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImagePickerClickListener;
import unnamed.Layouts;

/**
 * Lets the user pick up to {@link #EXTRA_MAX_PICK_NUMBER} (default 1) of the device's pictures,
 * newest first, from a grid of {@link PickImageItemView}s; the action button returns the picks
 * (content URIs from Android 10, file paths before) under {@link #PICKED_IMAGES}.
 */
public class PickImagesActivity extends YtkActivity {
    public static final String TAG = "PickImagesActivity";
    public static final String EXTRA_MAX_PICK_NUMBER = "max_pick_number";
    public static final String PICKED_IMAGES = "picked_images";

    /**
     * Holds image entries in query order, newest first. They are content URIs or file paths,
     * depending on the Android version.
     */
    private final List<String> images = new ArrayList<>();
    /**
     * Holds the picks in the order they were tapped, without duplicates. It is an ArrayList
     * because putStringArrayListExtra takes one.
     */
    private final ArrayList<String> picked = new ArrayList<>();
    private int maxPickNumber;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.image_activity_pick_images);
        // A value of zero or below counts as 1, so at least one image can always be picked: an
        // extra of 0 gives maxPickNumber 1.
        maxPickNumber = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_PICK_NUMBER, 1));
        // The list is filled on the main thread before the grid is set up. If the query returns no
        // rows, the grid is empty.
        loadImages();
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                PickImageItemView item = convertView instanceof PickImageItemView
                        ? (PickImageItemView) convertView : new PickImageItemView(PickImagesActivity.this);
                String image = images.get(position);
                // The last argument is true for every cell once the limit is reached. For example,
                // with a maximum of 3 and 3 picks, even unpicked cells receive true.
                item.bind(image, picked.contains(image), picked.size() >= maxPickNumber);
                return item;
            }
        };
        GridView grid = findViewById(R.id.grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(images.get(position)));
        findViewById(R.id.action).setOnClickListener(new ImagePickerClickListener(this));
    }

    private void loadImages() {
        // From Android 10 (Q) on, each entry is a content URI built from the row's _ID. Before
        // that, each entry is the DATA file path.
        boolean byUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        // The try-with-resources closes the cursor. If the query returns null, the loop condition
        // ends at once and no images are added.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Column 0 is _ID and column 1 is DATA, following the order of the projection.
                images.add(byUri
                        ? ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)).toString()
                        : cursor.getString(1));
            }
        }
    }

    /** Picks an image, or unpicks a picked one; no more than the maximum are picked. */
    private void toggle(String image) {
        // When remove returns true, the image was picked and has just been unpicked. Otherwise the
        // image is added only if there is room. With a maximum of 1 and one image picked, tapping
        // another image does nothing until the first is unpicked.
        if (!picked.remove(image) && picked.size() < maxPickNumber) {
            picked.add(image);
        }
        // Every cell is redrawn, because reaching or leaving the limit changes the state of all
        // cells.
        adapter.notifyDataSetChanged();
    }

    /** Returns the picked images to the opener and ends the screen. */
    public void onActionClick() {
        // Returns the picks in tap order. If nothing was picked, the result is RESULT_OK with an
        // empty list.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(PICKED_IMAGES, picked));
        finish();
    }
}
