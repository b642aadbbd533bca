/*
 * Lists the strings of the "data" extra one per row, each shown as given without splitting name
 * from value.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.base.BaseActivity;

import java.util.List;

/**
 * 属性详情: every "name:value" line of a tapped online-layer feature, passed in the "data" extra by
 * the map callout's detail link.
 */
public class AllServiceDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Borrows another screen's layout, of which only recyclerView is used here.
        setContentView(R.layout.activity_task_myteam);
        setAppBarTitle("属性详情");
        // A missing extra yields null, which BaseQuickAdapter turns into an empty list rather than
        // failing.
        List<String> data = getIntent().getStringArrayListExtra("data");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // android.R.layout.simple_list_item_1 provides the text1 view that convert fills.
        recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, data) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item);
            }
        });
    }
}
