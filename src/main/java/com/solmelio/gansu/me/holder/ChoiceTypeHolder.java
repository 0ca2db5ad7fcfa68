/*
 * Binds a ChoiceTypeBean into one selectable row. The row shows the choice name, a text color and
 * check mark that follow isSelected, and a divider that is hidden on the last row.
 */
package com.solmelio.gansu.me.holder;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.core.holder.BaseAdapterHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.dao.model.response.user.ChoiceTypeBean;
import com.solmelio.gansu.me.R;

public class ChoiceTypeHolder extends BaseAdapterHolder {
    public ChoiceTypeHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, Object object, int position) {
        // The holder is raw-typed, so the item arrives as an Object and is cast here. Any other
        // type throws ClassCastException.
        ChoiceTypeBean choiceTypeBean= (ChoiceTypeBean) object;
        TextView textView = holder.getTextView(R.id.tv_choice_name);
        textView.setText(choiceTypeBean.getChoiceName());
        textView.setTextColor(ContextCompat.getColor(holder.getContext(), choiceTypeBean.isSelected() ? R.color.color_F54E42 : R.color.color_22_99));
        holder.getView(R.id.iv_checked).setVisibility(choiceTypeBean.isSelected() ? View.VISIBLE : View.GONE);

        // 最后一项不显示分隔线
        holder.getView(R.id.v_line).setVisibility(position == getAdapter().getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    }
}
