/*
 * Shows one topic style card page: a titled screen with a back button and a TopicStyleCardFragment
 * built from a card id. startAction launches it with "title" and "styleCardId" extras, and
 * initData reads those same keys back.
 */
package com.solmelio.gansu.news.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;
import com.solmelio.gansu.news.fragment.TopicStyleCardFragment;

@Route(path = "/news/TopicStyleCardActivity")
public class TopicStyleCardActivity extends BaseActivity {
    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_style_card;
    }
    /**
     * The extra keys written here must match the ones initData reads.
     */
    public static void startAction(Context context, String title, String styleCardId) {
        Intent intent = new Intent(context, TopicStyleCardActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("styleCardId",styleCardId);
        context.startActivity(intent);
    }
    @Override
    protected void initData() {
        String title = null;
        String styleCardId = null;
        // Both values stay null if there is no intent or the extra is absent; a null title leaves
        // the title view empty, and a null id is passed on to the fragment.
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            styleCardId = getIntent().getStringExtra("styleCardId");
        }
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(title);
        TopicStyleCardFragment fragment = TopicStyleCardFragment.newInstance(styleCardId);
        showFragment(R.id.fl_content, fragment);
        leftBtn.setOnClickListener(view -> finish());
    }
}
