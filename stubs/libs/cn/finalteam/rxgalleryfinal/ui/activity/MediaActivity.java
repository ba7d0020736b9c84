// Stand-in for RxGalleryFinal written for this app: lists the images under Pictures and DCIM, newest first.
package cn.finalteam.rxgalleryfinal.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.LruCache;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBus;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

public class MediaActivity extends Activity {
    private final List<File> files = new ArrayList<>();
    private final List<MediaBean> picked = new ArrayList<>();
    private final LruCache<String, Bitmap> thumbs = new LruCache<>(60);
    private boolean multiple;
    private int maxSize;
    private int size;
    private Button ok;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        multiple = getIntent().getBooleanExtra("multiple", false);
        maxSize = getIntent().getIntExtra("maxSize", 9);
        size = (int) (72 * getResources().getDisplayMetrics().density);
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        ok = new Button(this);
        ok.setText("确定");
        ok.setEnabled(false);
        ok.setVisibility(multiple ? View.VISIBLE : View.GONE);
        ok.setOnClickListener(v -> deliver(new ImageMultipleResultEvent(picked)));
        ListView list = new ListView(this);
        list.setAdapter(adapter = new BaseAdapter() {
            public int getCount() {
                return files.size();
            }

            public Object getItem(int position) {
                return files.get(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View view, ViewGroup parent) {
                LinearLayout row = (LinearLayout) view;
                if (row == null) {
                    row = new LinearLayout(MediaActivity.this);
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    row.addView(new ImageView(MediaActivity.this), new LinearLayout.LayoutParams(size, size));
                    row.addView(new TextView(MediaActivity.this));
                }
                File file = files.get(position);
                ((ImageView) row.getChildAt(0)).setImageBitmap(thumb(file.getPath()));
                ((TextView) row.getChildAt(1)).setText(file.getName());
                row.setBackgroundColor(indexOf(file.getPath()) >= 0 ? 0xFFB3E5FC : 0);
                return row;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> pick(files.get(position).getPath()));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(ok);
        setContentView(root);
    }

    /**
     * Walks only the files under the public Pictures and DCIM folders, skipping hidden ones; the
     * real RxGalleryFinal gallery gets its images from the MediaStore.
     */
    private void scan(File dir) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            if (f.isHidden()) continue;
            if (f.isDirectory()) scan(f);
            else if (f.getName().toLowerCase(Locale.ROOT).matches(".*\\.(jpe?g|png|webp)")) files.add(f);
        }
    }

    private Bitmap thumb(String path) {
        Bitmap bitmap = thumbs.get(path);
        if (bitmap == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / size);
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap != null) thumbs.put(path, bitmap);
        }
        return bitmap;
    }

    private int indexOf(String path) {
        for (int i = 0; i < picked.size(); i++) {
            if (picked.get(i).getOriginalPath().equals(path)) return i;
        }
        return -1;
    }

    private void pick(String path) {
        if (!multiple) {
            deliver(new ImageRadioResultEvent(new MediaBean(path)));
            return;
        }
        int i = indexOf(path);
        if (i >= 0) picked.remove(i);
        else if (picked.size() < maxSize) picked.add(new MediaBean(path));
        ok.setEnabled(!picked.isEmpty());
        adapter.notifyDataSetChanged();
    }

    private void deliver(Object event) {
        RxBus.getDefault().post(event);
        finish();
    }
}
