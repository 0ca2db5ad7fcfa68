/*
 * Shows one content fragment under an optional title bar. initData binds the title bar views and
 * applies the subclass's title, visibility and right-button settings. It then hands fragment
 * creation to createContentFragment through initContentFragment. Subclasses change the bar through
 * overridable hooks rather than touching the views.
 */
package com.solmelio.gansu.core.base;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.dao.presenter.BasePresenter;

/**
 * 带标题栏的基础Activity
 *
 * <p>提供带标题栏的通用Activity实现，支持：</p>
 * <ul>
 *   <li>标准标题栏，包含返回按钮和标题</li>
 *   <li>可配置的右侧按钮</li>
 *   <li>Fragment内容容器</li>
 * </ul>
 *
 * <p>子类只需实现 {@link #createContentFragment()} 方法返回要显示的Fragment。</p>
 */
public abstract class BaseTitleActivity extends BaseActivity<BasePresenter> {

    /**
     * 根布局
     */
    protected ConstraintLayout rootLayout;
    /**
     * 左按钮（返回按钮）
     */
    private ImageButton leftButton;
    /**
     * 右按钮
     */
    protected ImageButton rightButton;
    /**
     * 标题文字
     */
    private TextView titleText;
    /**
     * AppBar布局
     */
    private AppBarLayout appBarLayout;
    /**
     * 标题分割线
     */
    private View titleDivider;

    /**
     * 返回布局ID
     *
     * @return 带标题栏的布局资源ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_frament;
    }

    @Override
    protected void initData() {
        rootLayout = findViewById(R.id.activity_root);
        leftButton = findViewById(R.id.left_btn);
        rightButton = findViewById(R.id.right_btn);
        titleText = findViewById(R.id.title_tv);
        appBarLayout = findViewById(R.id.appbar_layout);
        titleDivider = findViewById(R.id.title_divider);
        // The divider is made visible unconditionally; isTitleVisible only affects the text and
        // the app bar below.
        titleDivider.setVisibility(View.VISIBLE);
        // 设置左按钮点击事件
        leftButton.setOnClickListener(v -> onBackClick());

        // 设置标题
        titleText.setText(isTitleVisible() ? getTitleText() : "");
        // getTitleText is called only when isTitleVisible is true. Otherwise the text is blanked
        // and the app bar is set to GONE, taking up no space.
        appBarLayout.setVisibility(isTitleVisible() ? View.VISIBLE : View.GONE);

        // 左按钮始终显示
        leftButton.setVisibility(View.VISIBLE);

        // 根据配置设置右按钮
        if (isRightButtonVisible()) {
            // A visible right button still gets no icon or click handler unless getRightButtonIcon
            // returns something other than -1. When isRightButtonVisible is false, the button's
            // visibility is left as the layout set it.
            rightButton.setVisibility(View.VISIBLE);
            if (getRightButtonIcon() != -1) {
                rightButton.setImageResource(getRightButtonIcon());
                rightButton.setOnClickListener(v -> onRightButtonClick());
            }
        }

        // This runs last, after the title bar is fully configured.
        initContentFragment();

    }

    /**
     * 初始化内容Fragment
     *
     * <p>创建内容Fragment并显示到 Fragment 容器中。</p>
     */
    protected void initContentFragment() {
        Fragment fragment = createContentFragment();
        // A null fragment shows nothing, leaving fragment_container empty.
        if (fragment != null) {
            showFragment(R.id.fragment_container, fragment);
        }
    }

    /**
     * 创建内容Fragment
     *
     * <p>子类必须实现此方法返回要显示在 Activity 中的 Fragment。</p>
     *
     * @return 内容Fragment
     */
    protected abstract Fragment createContentFragment();

    /**
     * 获取标题文字
     *
     * <p>子类必须实现此方法返回标题栏显示的文字。</p>
     *
     * @return 标题文字
     */
    protected abstract CharSequence getTitleText();

    /**
     * 右按钮是否可见
     *
     * <p>子类可重写此方法控制右按钮的显示。</p>
     *
     * @return true表示显示，false表示隐藏
     */
    protected boolean isRightButtonVisible() {
        return false;
    }

    /**
     * 标题是否可见
     *
     * <p>子类可重写此方法控制标题栏的显示。</p>
     *
     * @return true表示显示，false表示隐藏
     */
    protected boolean isTitleVisible() {
        return true;
    }

    /**
     * 返回按钮点击事件
     *
     * <p>默认实现结束当前 Activity，子类可重写自定义行为。</p>
     */
    protected void onBackClick() {
        // The left button is wired to this method, so overriding it changes what the title-bar
        // back button does.
        finish();
    }

    /**
     * 右按钮点击事件
     *
     * <p>子类可重写此方法处理右按钮的点击事件。</p>
     */
    protected void onRightButtonClick() {
        // 子类可重写此方法处理右按钮点击事件
    }

    /**
     * 获取右按钮图标
     *
     * <p>子类可重写此方法设置右按钮的图标。</p>
     *
     * @return 图标资源ID，返回-1表示不设置图标和点击事件
     */
    protected int getRightButtonIcon() {
        // -1 is the sentinel that initData checks to skip both setImageResource and the click
        // listener.
        return -1;
    }
}
