/*
 * Inflates and binds a layout, passes the saved state or fragment arguments to parseArguments,
 * runs initData, and can wire a back button into the host's back handling. It keeps a BaseActivity
 * reference from onAttach to onDetach. Image loader, toast, progress and navigation calls go through
 * that reference, so these helpers only work inside a BaseActivity.
 */
package com.quaterio.integral.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quaterio.integral.APP;
import com.quaterio.integral.utils.ToastHelper;
import com.quaterio.integral.utils.UserPrefs;

import unnamed.ImageLoader;

public abstract class BaseFragment extends Fragment implements BundleInitializer {

    /**
     * Null when the host is not a BaseActivity, and again after onDetach; the forwarding methods
     * dereference it.
     */
    protected BaseActivity activity;
    protected View rootView;
    private Unbinder unbinder;

    protected abstract Integer getLayoutId();

    protected ImageLoader getImageLoader() {
        return activity.getImageLoader();
    }

    protected UserPrefs getPrefs() {
        // Unlike its neighbours this reads the APP singleton directly, which returns the same
        // object the activity would.
        return APP.getInstance().getPrefs();
    }

    protected ToastHelper getToaster() {
        return activity.getToaster();
    }


    protected void dismissProgress() {
        activity.dismissProgress();
    }

    protected void showProgress() {
        activity.showProgress();
    }

    @Override
    public void parseArguments(Bundle bundle) {
    }

    protected Integer getBackButtonId() {
        // Subclasses return the id of an ImageView in their layout to get a back button; null
        // means none.
        return null;
    }

    protected void showFragment(BaseFragment fragment, String tag, Boolean sharedElement, Pair<View, String>... sharedElements) {
        activity.showFragment(fragment, tag, sharedElement, sharedElements);
    }

    private void bindBackButton() {
        if (getBackButtonId() != null) {
            ImageView backBtn = rootView.findViewById(getBackButtonId());
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Goes through BaseActivity.onBackPressed so the activity's fragment-tag stack
                    // is popped as well.
                    activity.onBackPressed();
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Saved state takes priority over getArguments(); the bundle is null when neither exists.
        parseArguments(savedInstanceState == null ? getArguments() : savedInstanceState);
        initData(savedInstanceState);
        // Runs after inflation because it searches rootView.
        bindBackButton();
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are released with the view, because the fragment itself can outlive it while
        // hidden or on the back stack.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

}
