/*
 * Binds each FileBean in the list to one row of the file-manager layout; BaseQuickAdapter calls
 * convert once for each row it shows. A directory row shows its child count and an enter arrow.
 * Any other row shows its formatted size instead. The row icon is chosen from the FileType.
 */
package com.quaterio.integral.ui.filemanage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaterio.integral.R;
import com.quaterio.integral.entity.FileBean;
import com.quaterio.integral.entity.FileType;
import com.quaterio.integral.utils.FileUtils;

import java.util.List;

public class FileAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {
    public FileAdapter(List<FileBean> data) {
        super(R.layout.item_file_manage_file, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBean file) {
        ImageView fileIcon = helper.getView(R.id.file_icon);
        TextView fileName = helper.getView(R.id.file_name);
        TextView fileChildCount = helper.getView(R.id.file_child_count);
        TextView fileSize = helper.getView(R.id.file_size);
        ImageView dirImage = helper.getView(R.id.dir_enter_image);
        fileName.setText(file.getName());
        FileType type = file.getFileType();
        // Each branch sets the visibility of all three views both ways because row views are
        // recycled; setting only one side would leave a previous file's count or size showing. A
        // null type fails this test and takes the non-directory branch.
        if (type == FileType.directory){
            // For example, a directory with 5 children shows the count 5 followed by the suffix.
            String content = file.getChildCount() + "项";
            fileChildCount.setVisibility(View.VISIBLE);
            fileChildCount.setText(content);
            fileSize.setVisibility(View.GONE);
            dirImage.setVisibility(View.VISIBLE);
        }else {
            fileChildCount.setVisibility(View.GONE);
            fileSize.setVisibility(View.VISIBLE);
            fileSize.setText(FileUtils.formatFileSize(file.getSize()));
            dirImage.setVisibility(View.GONE);
        }
        if (type == FileType.directory){
            fileIcon.setImageResource(R.drawable.file_icon_dir);
        }else if (type == FileType.music){
            fileIcon.setImageResource(R.drawable.file_icon_music);
        }else if (type == FileType.video){
            fileIcon.setImageResource(R.drawable.file_icon_video);
        }else if (type == FileType.txt){
            fileIcon.setImageResource(R.drawable.file_icon_txt);
        }else  if (type == FileType.zip){
            fileIcon.setImageResource(R.drawable.file_icon_zip);
        }else if (type == FileType.image){
            fileIcon.setImageResource(R.drawable.file_icon_image);
        }else if (type == FileType.apk){
            fileIcon.setImageResource(R.drawable.file_icon_apk);
        } else if (type == FileType.doc || type == FileType.docx){
            fileIcon.setImageResource(R.drawable.file_icon_doc);
        }else {
            fileIcon.setImageResource(R.drawable.file_icon_other);
        }
    }
}
