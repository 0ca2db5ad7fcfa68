/*
 * Shows two pages under tabs: my comments when the extra "isComment" is true, otherwise my
 * collections. initData builds the header, fetches the page fragments by router path, and binds
 * them to the ViewPager and the MagicIndicator titles. The collection pages call changeState to
 * show or hide the "编辑" button. setEditing is the single place that flips the edit flag, relabels
 * the button and pushes the state to every collection page. Selecting another page always ends
 * editing.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.MagicIndicatorBinder;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.TabFragmentAdapter;
import com.solmelio.gansu.me.adapter.TitleNavigatorAdapter;
import com.solmelio.gansu.me.fragment.CollectionFragment;
import com.solmelio.gansu.me.fragment.CollectionMediaFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.Arrays;
import java.util.List;

/**
 * 我的收藏 / 我的评论: news and media pages side by side. With the extra "isComment" it shows my
 * comments, otherwise my collections, where "编辑" lets the pages delete items.
 */
@Route(path = "/me/MyCollectActivity")
public class MyCollectActivity extends BaseActivity {
    private TextView rightTv;
    private ViewPager viewPager;
    private Fragment[] fragments;
    private boolean isComment;
    /**
     * One edit flag shared by both pages; only setEditing writes it, so the label and the pages
     * cannot drift apart.
     */
    private boolean editing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void initData() {
        isComment = getIntent().getBooleanExtra("isComment", false);
        ImageButton leftBtn = findViewById(R.id.left_btn);
        leftBtn.setOnClickListener(v -> finish());
        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText(isComment ? "我的评论" : "我的收藏");
        rightTv = findViewById(R.id.right_tv);
        rightTv.setText("编辑");
        // Stays hidden until a page reports through changeState that its list has items.
        rightTv.setVisibility(View.GONE);
        rightTv.setOnClickListener(v -> setEditing(!editing));
        viewPager = findViewById(R.id.viewpager);
        MagicIndicator indicator = findViewById(R.id.magic_title);

        // The fragment order must match the title order built below: index 0 is news, index 1 is
        // media.
        if (isComment) {
            fragments = new Fragment[]{NavigationUtils.getFragment("/me/activity/NewsCommentFragment"),
                    NavigationUtils.getFragment("/me/activity/MediaCommentFragment")};
        } else {
            fragments = new Fragment[]{NavigationUtils.getFragment("/me/activity/CollectionFragment"),
                    NavigationUtils.getFragment("/me/activity/CollectionMediaFragment")};
        }
        List<String> titles = Arrays.asList(isComment ? new String[]{"新闻评论", "媒体评论"} : new String[]{"新闻", "媒体号"});
        // The pager is given the same fragment objects that setEditing later walks, so edit state
        // reaches the pages on screen.
        viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), Arrays.asList(fragments)));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // each page has its own list; leaving a page ends editing
                setEditing(false);
            }
        });
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new TitleNavigatorAdapter(titles, position -> viewPager.setCurrentItem(position), this));
        indicator.setNavigator(navigator);
        MagicIndicatorBinder.bind(indicator, viewPager);
    }

    /**
     * Told by the collection pages whether their list has items: only then can it be edited.
     */
    public void changeState(boolean hasItems) {
        // The button is never shown in comment mode. rightTv is null until initData has run, so an
        // early call from a page does nothing.
        if (isComment || rightTv == null) {
            return;
        }
        rightTv.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        // An emptied list cannot stay in edit mode. For example, deleting the last item hides the
        // button and resets the label to "编辑" for both pages.
        if (!hasItems && editing) {
            setEditing(false);
        }
    }

    private void setEditing(boolean edit) {
        editing = edit;
        if (rightTv != null) {
            rightTv.setText(edit ? "完成" : "编辑");
        }
        // Before initData there are no pages to tell; only the flag and the label change.
        if (fragments == null) {
            return;
        }
        // Comment fragments match neither type, so in comment mode the loop reaches no page.
        for (Fragment f : fragments) {
            if (f instanceof CollectionFragment) {
                ((CollectionFragment) f).handleEditState(edit);
            } else if (f instanceof CollectionMediaFragment) {
                ((CollectionMediaFragment) f).handleEditState(edit);
            }
        }
    }
}
