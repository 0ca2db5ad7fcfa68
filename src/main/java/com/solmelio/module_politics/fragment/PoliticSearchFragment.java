package com.solmelio.module_politics.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Politics search results: the open-question list filtered by the search screen's "searchKey"
 * (all question types).
 */
@Route(path = "/politics/politicSearchFragment")
public class PoliticSearchFragment extends NewPoliticListFragment {

    @Override
    protected void initRecyclerView() {
        Bundle args = getArguments();
        if (args != null && !args.containsKey("keyword")) {
            args.putString("keyword", args.getString("searchKey"));
            args.putInt("politicType", 0);
        }
        super.initRecyclerView();
    }
}
