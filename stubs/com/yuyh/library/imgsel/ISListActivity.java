/*
 * Stand-in for the image selector's picker: lists the image files under the shared DCIM and
 * Pictures folders and returns the chosen one's path under "result", cropped to the config's
 * aspect and scaled to its size when it asks for a crop.
 */
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ISListActivity extends Activity {
    private final List<File> images = new ArrayList<>();
    private ISListConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (ISListConfig) getIntent().getSerializableExtra("config");
        getWindow().setStatusBarColor(config.statusBarColor);
        TextView title = new TextView(this);
        title.setText(config.title);
        title.setTextColor(config.titleColor);
        title.setBackgroundColor(config.titleBgColor);
        title.setCompoundDrawablesWithIntrinsicBounds(config.backResId, 0, 0, 0);
        title.setOnClickListener(v -> finish());
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        List<String> names = new ArrayList<>();
        for (File image : images) {
            names.add(image.getName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> choose(images.get(position)));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(title);
        root.addView(list);
        setContentView(root);
    }

    private void collect(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file);
            } else if (file.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp)")) {
                images.add(file);
            }
        }
    }

    private void choose(File image) {
        String path = image.getPath();
        if (config.needCrop) {
            Bitmap source = BitmapFactory.decodeFile(path);
            // the largest centred part of the image with the asked aspect
            int width = Math.min(source.getWidth(), source.getHeight() * config.aspectX / config.aspectY);
            int height = width * config.aspectY / config.aspectX;
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
            File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                Bitmap.createScaledBitmap(cropped, config.outputX, config.outputY, true).compress(Bitmap.CompressFormat.JPEG, 90, stream);
            } catch (IOException e) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            path = out.getPath();
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", new ArrayList<>(Collections.singletonList(path))));
        finish();
    }
}
