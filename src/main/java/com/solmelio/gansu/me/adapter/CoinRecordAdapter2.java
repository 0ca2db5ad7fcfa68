/*
 * Shows coin records grouped by month, with one child row per record taken from each group's list.
 * Each row shows a description, date, signed coin count and colour, and every one of these depends
 * on whether objValue equals 1. Tapping a row routes to a detail screen and passes the record as a
 * parcelable extra.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.dao.model.response.user.CoinRecordBean;
import com.solmelio.gansu.dao.model.response.user.GoldListMonthBean;
import com.solmelio.gansu.me.R;

import java.util.ArrayList;

public class CoinRecordAdapter2
	extends MonthGroupAdapter<CoinRecordBean> {
	/**
	 * The given list becomes the group data as is, so later changes to it from outside show up
	 * after the adapter is notified.
	 */
	public CoinRecordAdapter2(Context context, ArrayList<GoldListMonthBean<CoinRecordBean>> data) {
		super(context);
		this.groups = data;
	}

	/**
	 * Starts with an empty group list, so the grouped adapter can count groups before any data is
	 * set.
	 */
	public CoinRecordAdapter2(Context context) {
		super(context);
		this.groups = new ArrayList<>();
	}

	@Override
	public void onBindChildViewHolder(final BaseViewHolder holder, int groupPosition, int childPosition) {
		// Looks up the record by group index and then by child index in that group's list.
		final CoinRecordBean recordBean = groups.get(groupPosition).getList().get(childPosition);
		holder.get(R.id.ll_root).setOnClickListener(v->
			ARouter.getInstance().build("/me/activity/account/ConsumptionDetailActivity").withParcelable("detailBean", recordBean).navigation(mContext));
		// With objValue 1 the text is the record's description behind a fixed prefix. Any other
		// value shows the money formatted to two decimals, e.g. 12.5 becomes "12.50".
		holder.setText(R.id.tv_description, recordBean.getObjValue() == 1 ?
			String.format("打赏-%s", recordBean.getDes()) : String.format("虚拟币充值（¥%.2f）", recordBean.getMoney()));
		// Parses createTime with the pattern "yyyy-MM-dd HH:mm" into milliseconds and then formats
		// those as month, day and time.
		holder.setText(R.id.tv_date, DateUtils2.formatMonthDayTime(DateUtils2.parseTimeMillis(recordBean.getCreateTime(), "yyyy-MM-dd HH:mm")));
		// The two branches are an int and a String, so the result is boxed to Object before
		// String.valueOf. A count of 30 shows "-30" when objValue is 1 and "+30" otherwise.
		holder.setText(R.id.tv_coin_count, String.valueOf(
			recordBean.getObjValue() == 1 ? -recordBean.getCoinNumber() : String.format("+%d", recordBean.getCoinNumber())));
		holder.setTextColor(R.id.tv_coin_count ,recordBean.getObjValue() == 1 ?
			mContext.getResources().getColor(R.color.color_tit_33_dd)
			: mContext.getResources().getColor(R.color.color_FE771C));
	}
}
