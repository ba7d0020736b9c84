/*
 * Lets the user browse external storage from its root and pick a Word document, with a breadcrumb
 * row and a file list that share navigation. Tapping a folder loads it and appends a crumb;
 * tapping a crumb loads it and drops the crumbs after it. The back key drops the last crumb and
 * loads the new last one, and closes the screen when only the root crumb is left. Choosing a .doc
 * or .docx file returns its path under the "path" extra with result code 2, while other files only
 * get a toast. currentDir lets a slow listing be ignored once a newer folder was requested.
 */
package com.quaterio.integral.ui.filemanage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaterio.integral.R;
import com.quaterio.integral.common.BaseActivity;
import com.quaterio.integral.entity.FileBean;
import com.quaterio.integral.entity.FileType;
import com.quaterio.integral.entity.TitlePath;
import com.quaterio.integral.ui.filemanage.adapter.FileAdapter;
import com.quaterio.integral.ui.filemanage.adapter.TitleAdapter;
import com.quaterio.integral.utils.FileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileManageActivity extends BaseActivity {

    @BindView(R.id.title_recycler_view)
    RecyclerView titleRecycler;
    @BindView(R.id.recycler_view)
    RecyclerView fileRecycler;
    @BindView(R.id.empty_rel)
    TextView emptyView;

    /**
     * The entries currently shown, replaced in one step with the adapter's data, so a list
     * position indexes both alike.
     */
    private List<FileBean> fileList;
    /**
     * The File object of the latest loadDirectory call, compared by reference rather than by path.
     */
    private File currentDir;

    private TitleAdapter titleAdapter;
    private FileAdapter fileAdapter;

    private String rootPath;

    /**
     * Lists the folder on the worker scheduler and updates the adapter on the observer scheduler.
     * fileList is replaced there together with the adapter, and the item click handler reads it by
     * position. A listing that ends after a newer load has begun is dropped.
     */
    private void loadDirectory(String path) {
        // A new File is built on every call, so even reloading the same path makes older listings
        // fail the reference check below.
        final File dir = new File(path + File.separator);
        currentDir = dir;
        Observable.create(new ObservableOnSubscribe<List<FileBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FileBean>> e) throws Exception {
                List<FileBean> fileBeans = new ArrayList<>();
                if (dir.isDirectory()) {
                    // listFiles returns null when the folder cannot be read, which leaves
                    // fileBeans empty and shows the empty view.
                    File[] listFiles = dir.listFiles();
                    if (listFiles != null) {
                        List<File> files = new ArrayList<>();
                        Collections.addAll(files, listFiles);
                        // Sorting happens before hidden files are skipped, so the shown order is
                        // the comparator's order minus hidden entries.
                        Collections.sort(files, FileUtils.fileComparator);
                        for (File file : files) {
                            if (file.isHidden()) {
                                continue;
                            }
                            FileBean bean = new FileBean();
                            bean.setName(file.getName());
                            bean.setPath(file.getAbsolutePath());
                            bean.setFileType(FileUtils.getFileType(file));
                            bean.setChildCount(FileUtils.countVisibleFiles(file));
                            bean.setSize(file.length());
                            bean.setHolderType(0);
                            fileBeans.add(bean);
                        }
                    }
                }
                // Exactly one list is emitted per load, and an unreadable or non-directory path
                // emits an empty one.
                e.onNext(fileBeans);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<FileBean>>() {
                    @Override
                    public void accept(List<FileBean> fileBeans) throws Exception {
                        // Example: opening folder A and then B before A's listing arrives sets
                        // currentDir to B, so A's late result returns here without touching the
                        // screen.
                        if (dir != currentDir) {
                            return;
                        }
                        fileList = fileBeans;
                        if (fileBeans.size() > 0) {
                            emptyView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        fileAdapter.setNewData(fileBeans);
                        fileAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_file_manage;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: //监控/拦截/屏蔽返回键
                // Only the first event of a held back key is handled; repeated events fall through
                // to the default handling.
                if (event.getRepeatCount() == 0) {
                    List<TitlePath> titles = titleAdapter.getData();
                    // 判断已经回到根目录
                    if (titles.size() == 1) {
                        finish();
                    } else {
                        // Example: crumbs [root, DCIM, Camera] lose Camera, and titles.size() is
                        // read again after the removal, so DCIM's path is loaded.
                        int lastIndex = titles.size() - 1;
                        titleAdapter.remove(lastIndex);
                        loadDirectory(titles.get(titles.size() - 1).getPath());
                    }
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void addTitle(String name, String path) {
        TitlePath titlePath = new TitlePath();
        // The " > " separator is baked into the displayed name; the path is kept separately for
        // loading.
        titlePath.setNameState(name + " > ");
        titlePath.setPath(path);
        titleAdapter.addData(titlePath);
        titleAdapter.notifyDataSetChanged();
        titleRecycler.smoothScrollToPosition(titleAdapter.getItemCount());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fileList = new ArrayList<>();
        titleRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        titleAdapter = new TitleAdapter(new ArrayList<>());
        titleRecycler.setAdapter(titleAdapter);
        // Example: with four crumbs, tapping position 1 loads that crumb and removes 4 - 1 - 1 = 2
        // trailing crumbs, always from the end, leaving positions 0 and 1.
        titleRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TitlePath data = titleAdapter.getItem(position);
                loadDirectory(data.getPath());
                int size = titleAdapter.getItemCount() - position - 1;
                // 删除
                for (int i = 0; i < size; i++) {
                    titleAdapter.remove(titleAdapter.getItemCount() - 1);
                }
                titleAdapter.notifyDataSetChanged();
            }

        });

        fileRecycler.setLayoutManager(new LinearLayoutManager(this));
        fileAdapter = new FileAdapter(fileList);
        fileRecycler.setAdapter(fileAdapter);
        fileRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads fileList by position, which matches the adapter because loadDirectory
                // replaces both together.
                FileBean fileBean = fileList.get(position);
                FileType type = fileBean.getFileType();
                if (type == FileType.directory) {
                    loadDirectory(fileBean.getPath());
                    addTitle(fileBean.getName(), fileBean.getPath());
                } else if (type == FileType.doc || type == FileType.docx) {
                    Intent intent = new Intent();
                    intent.putExtra("path", fileBean.getPath());
                    // Result code 2 and the "path" extra are what the caller receives for a chosen
                    // document.
                    setResult(2, intent);
                    finish();
                } else {
                    getToaster().showToast("请选择.doc或者.docx文档");
                }
            }
        });


        // Browsing starts at the external storage root, and its crumb is added right after the
        // first load starts.
        rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        loadDirectory(rootPath);
        addTitle("内部存储设备", rootPath);
    }

}
