/*
 * Shows a department tree of up to three levels using the node adapter's provider model, where
 * each row's level picks one of three providers. Levels 1 and 2 draw a title, a selection mark and
 * an expand arrow, and toggle their children on tap. Level 3 draws only the title and mark. Taps
 * on the selection mark are reported as child clicks to whatever listens on the adapter.
 */
package com.solmelio.gansu.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.department.DepartmentInfo;
import com.solmelio.gansu.me.R;

import java.util.List;

/**
 * Every item must be a DepartmentInfo, or the casts throw ClassCastException. getItemType returns each
 * row's level, and the three providers return 1, 2 and 3 from getItemViewType(), each with its own layout.
 */
public class DepartmentTreeAdapter extends com.chad.library.adapter.base.BaseNodeAdapter {

    public DepartmentTreeAdapter() {
        // Level 1 is added as full-span, so in a grid it fills the whole row; levels 2 and 3 use
        // plain providers.
        addFullSpanNodeProvider(new com.chad.library.adapter.base.provider.BaseNodeProvider() {
            @Override
            public int getLayoutId() {
                return R.layout.item_issue_cloumn1;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, com.chad.library.adapter.base.entity.node.BaseNode data) {
                // The cast relies on getItemType routing nodes here by their level.
                DepartmentInfo department = (DepartmentInfo) data;
                TextView tvItemTitle = helper.getView(R.id.tv_item_title);
                tvItemTitle.setText(department.getName());
                ImageView ivSelectImg = helper.getView(R.id.iv_select_img);
                // setSelected makes the mark's selected state follow isSelect on each rebind.
                ivSelectImg.setSelected(department.isSelect());
                ImageView ivSelect = helper.getView(R.id.iv);
                // A leaf gets INVISIBLE rather than GONE, so the arrow's space is kept. Otherwise
                // the arrow points up when expanded and down when collapsed. Both branches set the
                // arrow, so a recycled row never keeps another node's arrow.
                if (department.getChildNode() == null || department.getChildNode().isEmpty()) {
                    ivSelect.setVisibility(View.INVISIBLE);
                } else {
                    ivSelect.setVisibility(View.VISIBLE);
                    ivSelect.setImageResource(department.isExpanded() ? R.drawable.ic_pull_up : R.drawable.ic_pull_down);
                }
            }

            @Override
            public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, com.chad.library.adapter.base.entity.node.BaseNode data, int position) {
                // The parent click handling runs first, then the node is toggled.
                super.onClick(helper, view, data, position);
                // The arrow is redrawn after getAdapter().expandOrCollapse(position), so it shows isExpanded as it stands
                // after that call.
                getAdapter().expandOrCollapse(position);
                ImageView ivSelect = helper.getView(R.id.iv);
                DepartmentInfo department = (DepartmentInfo) data;
                ivSelect.setImageResource(department.isExpanded() ? R.drawable.ic_pull_up : R.drawable.ic_pull_down);
            }

            @Override
            public int getItemViewType() {
                return 1;
            }
        });
        // Level 2 rows bind exactly like level 1, but use their own layout.
        addNodeProvider(new com.chad.library.adapter.base.provider.BaseNodeProvider() {
            @Override
            public int getLayoutId() {
                return R.layout.item_issue_cloumn2;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, com.chad.library.adapter.base.entity.node.BaseNode data) {
                DepartmentInfo department = (DepartmentInfo) data;
                TextView tvItemTitle = helper.getView(R.id.tv_item_title);
                tvItemTitle.setText(department.getName());
                ImageView ivSelectImg = helper.getView(R.id.iv_select_img);
                ivSelectImg.setSelected(department.isSelect());
                ImageView ivSelect = helper.getView(R.id.iv);
                // The same leaf rule applies: no children hides the arrow but keeps its space.
                if (department.getChildNode() == null || department.getChildNode().isEmpty()) {
                    ivSelect.setVisibility(View.INVISIBLE);
                } else {
                    ivSelect.setVisibility(View.VISIBLE);
                    ivSelect.setImageResource(department.isExpanded() ? R.drawable.ic_pull_up : R.drawable.ic_pull_down);
                }
            }

            @Override
            public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, com.chad.library.adapter.base.entity.node.BaseNode data, int position) {
                super.onClick(helper, view, data, position);
                // As at level 1, the arrow is refreshed only after expandOrCollapse has run.
                getAdapter().expandOrCollapse(position);
                ImageView ivSelect = helper.getView(R.id.iv);
                DepartmentInfo department = (DepartmentInfo) data;
                ivSelect.setImageResource(department.isExpanded() ? R.drawable.ic_pull_up : R.drawable.ic_pull_down);
            }

            @Override
            public int getItemViewType() {
                return 2;
            }
        });
        // Level 3 has no expand arrow, and its convert never touches R.id.iv.
        addNodeProvider(new com.chad.library.adapter.base.provider.BaseNodeProvider() {
            @Override
            public int getLayoutId() {
                return R.layout.item_issue_cloumn3;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, com.chad.library.adapter.base.entity.node.BaseNode data) {
                DepartmentInfo department = (DepartmentInfo) data;
                TextView tvItemTitle = helper.getView(R.id.tv_item_title);
                tvItemTitle.setText(department.getName());
                ImageView ivSelectImg = helper.getView(R.id.iv_select_img);
                ivSelectImg.setSelected(department.isSelect());
            }

            @Override
            public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, com.chad.library.adapter.base.entity.node.BaseNode data, int position) {
                // Only the parent handling runs, so tapping a level 3 row expands or collapses
                // nothing.
                super.onClick(helper, view, data, position);

            }

            @Override
            public int getItemViewType() {
                return 3;
            }
        });
        // 设置子控件点击id
        addChildClickViewIds(R.id.iv_select_img);
    }

    @Override
    protected int getItemType(@NonNull List<? extends com.chad.library.adapter.base.entity.node.BaseNode> data, int position) {
        // A level other than 1, 2 or 3 has no matching provider here.
        return ((DepartmentInfo) data.get(position)).getLevel();
    }
}
