/*
 * Host activity that inflates its layout, binds views, sets up an optional toolbar and keeps one
 * visible fragment at a time in a container. showFragment hides the current fragment and adds or
 * re-shows the target by tag. When asked, it also pushes the previous tag onto fragmentTags, which
 * onBackPressed pops to restore currentFragment. onSaveInstanceState and onCreate carry both
 * values across recreation. After that, onPostCreate passes the saved state or the intent extras
 * to parseArguments, calls initData and applies the status-bar flags.
 */
package com.quaterio.integral.common;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.quaterio.integral.APP;
import com.quaterio.integral.R;
import com.quaterio.integral.utils.StringAssert;
import com.quaterio.integral.utils.ToastHelper;
import com.quaterio.integral.utils.UserPrefs;

import java.util.ArrayList;
import java.util.Stack;

import unnamed.ImageLoader;

public abstract class BaseActivity extends AppCompatActivity implements BundleInitializer {

    /**
     * Built lazily by the first showProgress call, reused afterwards, and released in onDestroy.
     */
    private AlertDialog progressDialog;
    protected FragmentManager fragmentManager;
    /**
     * The fragment now shown in the container: showFragment hides it before showing the next one,
     * and onBackPressed replaces it with the fragment whose tag is on top of fragmentTags.
     */
    protected Fragment currentFragment;

    protected TextView titleView;

    /**
     * Tags of the fragments that were current before each back-stack transaction, newest on top;
     * saved under "previousFragmentTags".
     */
    private Stack<String> fragmentTags;

    /**
     * 是否使第一个view,fitSystemWindows=true
     */
    private boolean fitSystemWindows = true;
    /**
     * Time in ms of the last back press that showed the exit toast. It starts at 0, so the first
     * press always shows the toast.
     */
    private long lastBackPressTime;
    /**
     * While false, onKeyDown leaves the back key to the normal onBackPressed path.
     */
    private boolean exitOnDoubleBack;

    /**
     * 布局文件id
     *
     * @return layoutId
     */
    protected abstract Integer getLayoutId();

    /**
     * Delegates to the APP singleton, so it is valid only after APP.onCreate has run.
     */
    protected ImageLoader getImageLoader()
    {
        return APP.getInstance().getImageLoader();
    }

    protected UserPrefs getPrefs()
    {
        return APP.getInstance().getPrefs();
    }

    protected ToastHelper getToaster() {return APP.getInstance().getToaster();
    }

    /**
     * 替换fragment的容器
     *
     * @return containerId
     */
    protected Integer getContainerId() {
        // Subclasses that call showFragment override this, because the value is passed straight to
        // FragmentTransaction.add as the container view id.
        return null;
    }

    /**
     * toolbar_id id
     *
     * @return toolBarId
     */
    protected Integer getToolbarId() {
        // A null id makes initToolbar skip all toolbar setup, which leaves titleView null.
        return null;
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow goes through the same back handling as the hardware key,
        // including the fragment-tag pop.
        onBackPressed();
        return true;
    }

    /**
     * 隐藏进度
     */
    protected void dismissProgress() {
        // The guards make this a no-op when showProgress never ran or the dialog is already
        // hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 显示进度
     */
    protected void showProgress() {
        if (progressDialog != null) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else {
            // The first call builds a non-cancelable dialog from dialog_progress; later calls only
            // re-show that same instance.
            progressDialog = new AlertDialog.Builder(this, R.style.blend_theme_dialog)
                    .setView(R.layout.dialog_progress)
                    .create();
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(progressDialog != null){
           // Cancel the dialog and drop the reference so it does not outlive this activity's
           // window.
           progressDialog.cancel();
           progressDialog = null;
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binding and initToolbar, because both look up
        // views in it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initToolbar();
        fragmentManager = getSupportFragmentManager();
        APP.getInstance().getToaster();
        APP.getInstance().getImageLoader();

        // Refilled from saved state below. onSaveInstanceState lists the stack bottom to top and
        // pushing in that order rebuilds it with the same top.
        fragmentTags = new Stack<>();

        if (savedInstanceState != null) {
            String tag = savedInstanceState.getString("currentFragmentTag");
            if (!TextUtils.isEmpty(tag)) {
                // The FragmentManager restores the fragments itself, so only the reference is
                // looked up again by tag.
                currentFragment = fragmentManager.findFragmentByTag(tag);
            }

            ArrayList<String> tags = savedInstanceState.getStringArrayList("previousFragmentTags");
            if (tags != null){
                for (String t:tags) {
                    fragmentTags.push(t);
                }
            }
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        Bundle args;
        // Saved state takes priority over the launch intent, so after recreation parseArguments
        // receives the saved bundle and not the original extras.
        if (savedInstanceState != null)
            args = savedInstanceState;
        else
            args = getIntent().getExtras();
        if (args != null) {
            parseArguments(args);
        }

        // initData runs even when there were no arguments, and always after parseArguments.
        initData(savedInstanceState);
        applySystemUi();

        // Runs in onPostCreate, after setContentView, so the content view's first child already
        // exists.
        applyFitSystemWindows(fitSystemWindows);
    }

    /**
     * 状态栏是否高亮
     *
     * @return 是否高亮
     */
    protected boolean isLightStatusBar() {
        return true;
    }

    public void applySystemUi()
    {
        View decorView = getWindow().getDecorView();
        if (isLightStatusBar()) {
            // Both branches let content draw under the status bar. The light variant also switches
            // to dark status icons, and the other adds LAYOUT_STABLE to keep insets constant.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public void setFitSystemWindows(boolean fitSystemWindows) {
        this.fitSystemWindows = fitSystemWindows;
    }

    /**
     * 是否把内容置于视图下方
     *
     * @param fitSystemWindow fitSystemWindow
     */
    private void applyFitSystemWindows(boolean fitSystemWindow){

        // setFitSystemWindows(false) only takes effect if a subclass calls it before onPostCreate.
        if (!fitSystemWindow) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ViewGroup contentView = findViewById(android.R.id.content);

            // The first child of android.R.id.content is the activity layout root. Fitting it to
            // system windows pads it clear of the status bar that applySystemUi lets content draw
            // under.
            View firstView = contentView.getChildAt(0);
            if (firstView != null)
                firstView.setFitsSystemWindows(true);
        }
    }

    /**
     * Overload that always animates; its third argument is passed on as addToBackStack.
     */
    protected void showFragment(BaseFragment fragment, String tag, Boolean sharedElement, Pair<View, String>... sharedElements) {
        showFragment(fragment, tag, sharedElement, true, sharedElements);
    }


    public void setToolbarTitle(String title) {
        // Null or empty titles are ignored. titleView is null unless getToolbarId gave a toolbar
        // containing R.id.toolbar_title.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    private void initToolbar() {
        Integer toolbarResId = getToolbarId();
        if (toolbarResId != null) {
            Toolbar toolbar = findViewById(getToolbarId());
            if (toolbar != null) {
                titleView = toolbar.findViewById(R.id.toolbar_title);
                setSupportActionBar(toolbar);
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    // The title appears in the custom titleView and not the action bar's own
                    // title; the up arrow leads to onSupportNavigateUp.
                    actionBar.setDisplayShowTitleEnabled(false);
                    actionBar.setDisplayHomeAsUpEnabled(true);
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        if (fragmentManager.getBackStackEntryCount() != 0) {
            // If there are back-stack entries, the current fragment is removed synchronously. The
            // previous tag then becomes currentFragment, and super pops the back stack or finishes
            // the activity.
            fragmentManager.beginTransaction().remove(currentFragment).commitNow();
        }
        if (!fragmentTags.empty()){
            String tag = fragmentTags.pop();
            currentFragment = fragmentManager.findFragmentByTag(tag);
        }
        super.onBackPressed();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The tag is saved only while a fragment is showing; the tag stack is always saved, even
        // when it is empty.
        if (currentFragment!=null)
            outState.putString("currentFragmentTag", currentFragment.getTag());

        ArrayList<String> ls = new ArrayList<>();
        for (String s : fragmentTags
             ) {
            ls.add(s);
        }
        outState.putStringArrayList("previousFragmentTags",ls);
    }

    /**
     * 显示fragment
     *
     * @param nextFragment  nextFragment
     * @param tag           tag
     * @param addToBackStack addToBackStack
     * @param elements      elements
     */
    protected void showFragment(BaseFragment nextFragment, String tag, Boolean addToBackStack, Boolean animate, Pair<View, String>... elements) {
        FragmentManager fragmentManager = this.fragmentManager;
        StringAssert.notEmpty(tag);
        // A fragment already registered under this tag is re-shown, and nextFragment is ignored,
        // so each tag keeps a single instance.
        Fragment existFragment = fragmentManager.findFragmentByTag(tag);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (animate) {
            addSharedElements(fragmentTransaction, elements);
        }
        if (this.currentFragment != null) {
            fragmentTransaction.hide(this.currentFragment);
        }
        if (addToBackStack) {
            // Example: A is current and B is shown with addToBackStack. A is hidden, "A" is pushed
            // and B is added; Back then pops "A" and A becomes currentFragment again.
            fragmentTransaction.addToBackStack(tag);
            fragmentTags.push(currentFragment == null ? null : currentFragment.getTag());
        }
        if (existFragment == null) {
            fragmentTransaction.add(getContainerId(), nextFragment, tag);
            this.currentFragment = nextFragment;
        } else {
            fragmentTransaction.show(existFragment);
            this.currentFragment = existFragment;
        }
        // Allowing state loss lets this run after onSaveInstanceState, but such a transaction can
        // be lost if the activity is recreated.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 添加动画元素
     *
     * @param fragmentTransaction fragmentTransaction
     * @param sharedElements      sharedElements
     */
    private void addSharedElements(FragmentTransaction fragmentTransaction, Pair<View, String>[] sharedElements) {
        // Shared-element transitions need API 21 or later; older devices just skip them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        if (sharedElements == null || sharedElements.length == 0) return;
        for (Pair<View, String> sharedElement : sharedElements) {
            fragmentTransaction.addSharedElement(sharedElement.first, sharedElement.second);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK && exitOnDoubleBack) {
            // Example: presses at 0 ms and 1500 ms show the toast and then finish. Presses at 0 ms
            // and 2500 ms show the toast twice, because the gap exceeds 2000 ms.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                getToaster().showToast("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // The key is consumed, so onBackPressed and its fragment handling never run while
            // double-back exit is on.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void setExitOnDoubleBack(boolean exit)
    {
        this.exitOnDoubleBack = exit;
    }

    @Override
    public void parseArguments(Bundle bundle) {
    }
}
