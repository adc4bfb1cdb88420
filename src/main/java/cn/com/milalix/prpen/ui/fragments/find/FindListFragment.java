package cn.com.milalix.prpen.ui.fragments.find;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.com.milalix.prpen.ui.fragments.common.search.ResourceSearchNewFragment;
import cn.com.yudian.readcloud.R;

/**
 * "共享乐园": what users share (search type 3), found by keyword. Opened alone (search type 3) it
 * has its own search box; in the find search pager ("hide_input") the pager's box feeds it.
 */
public class FindListFragment extends ResourceSearchNewFragment {

    @Override
    protected int getDefaultType() {
        return 3;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        Bundle args = getArguments();
        if (args != null && args.getBoolean("hide_input")) {
            return;
        }
        View header = getActivity().getLayoutInflater().inflate(R.layout.fragment_search_header, null);
        final EditText input = (EditText) header.findViewById(R.id.et_search);
        header.findViewById(R.id.search_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        header.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearch(input.getText().toString());
            }
        });
        addHeaderView(header);
    }
}
