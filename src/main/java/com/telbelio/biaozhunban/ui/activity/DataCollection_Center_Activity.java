/*
 * Hosts the data collection screen, with a search box above two tabbed fragment pages. A time
 * picker in the app bar broadcasts each picked value on the default EventBus as a MessageEvent.
 * onCreate lays out and binds the views before it builds the pager, because setViewPager reads the
 * bound tabLayout and viewPager.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.ui.fragment.AllDatacollectionFragment;
import com.telbelio.biaozhunban.ui.fragment.MyDatacollectionFragment;
import com.telbelio.biaozhunban.utils.MessageEvent;
import com.telbelio.biaozhunban.utils.TimePickerUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 数据采集历史
 */

public class DataCollection_Center_Activity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_datacollection);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout; without it setViewPager would hit null fields.
        ButterKnife.bind(this);
        setAppBarTitle("报警管理");
        setAppBarRight(new TimePickerUtil.TimePickerListener() {
            @Override
            public void onTime(String passValue) {
                Log.e("miki", "返回时间：" + passValue);
                MessageEvent messageEvent = new MessageEvent(passValue);
                // Posting does not target a particular page; any subscriber registered on the
                // default bus at that moment receives the picked time.
                EventBus.getDefault().post(messageEvent);
            }
        });
        setViewPager();
    }

    private void setViewPager() {
        // Titles pair with the fragment list by index, so both must keep the same length and
        // order.
        String[] mTitles = {"我的报警", "全部报警"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new MyDatacollectionFragment());
        fragments.add(new AllDatacollectionFragment());
        tabLayout.setViewPager(viewPager, mTitles, this, fragments);
    }

}
