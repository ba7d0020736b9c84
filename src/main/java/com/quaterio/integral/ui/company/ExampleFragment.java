/*
 * Shows a sample image screen chosen by an integer type. newInstance stores the type in the
 * arguments under "type", parseArguments reads it back, and initData then fills the bound title
 * and images, so the arguments must be parsed before initData runs.
 */
package com.quaterio.integral.ui.company;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quaterio.integral.R;
import com.quaterio.integral.common.BaseFragment;

public class ExampleFragment extends BaseFragment {
    
    @BindView(R.id.example_title)
    TextView    exampleTitle;
    @BindView(R.id.example_image)
    ImageView   exampleImage;
    @BindView(R.id.example_image_two)
    ImageView   exampleImageTwo;
    
    private int type;
    
    @Override
    protected Integer getBackButtonId() {
        return R.id.back_btn;
    }
    
    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_example;
    }
    
    @Override
    public void initData(Bundle savedInstanceState) {
        // Type 1 shows one image and hides the second; type 2 shows two images; any other value,
        // including 0 from a missing "type" key, leaves the layout's defaults untouched.
        if (type == 1) {
            exampleTitle.setText("营业执照示例图");
            exampleImage.setImageResource(R.mipmap.bg_business_license);
            exampleImageTwo.setVisibility(View.GONE);
        } else if (type == 2) {
            exampleTitle.setText("身份证人像示例图");
            exampleImage.setImageResource(R.mipmap.bg_id_portrait);
            exampleImageTwo.setImageResource(R.mipmap.bg_id_emblem);
        }
    }
    
    @Override
    public void parseArguments(Bundle bundle) {
        type = bundle.getInt("type");
    }
    
    public static ExampleFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        ExampleFragment fragment = new ExampleFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
