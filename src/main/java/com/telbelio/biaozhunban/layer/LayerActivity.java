/*
 * Screen for choosing map layers. It seeds the LayerUtil singleton from the first
 * EventBusLayerBean in the "eventLayer" intent extra, then has LayerUtil fill the RecyclerView in
 * online or offline mode depending on connectivity. Leaving by the back arrow, the confirm text or
 * the back key posts the current selection on EventBus, tagged 100 when online or 200 when
 * offline, and closes the screen.
 */
package com.telbelio.biaozhunban.layer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.base.BaseActivity;
import com.telbelio.biaozhunban.utils.NetworkUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LayerActivity extends BaseActivity {

    @BindView(R.id.appBar_left)
    ImageView appBarLeft;
    @BindView(R.id.appBar_title)
    TextView appBarTitle;
    @BindView(R.id.appBar_timePicker_time)
    TextView appBarTimePickerTime;
    @BindView(R.id.appBar_timePicker)
    LinearLayout appBarTimePicker;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.appBar_bg)
    RelativeLayout appBarBg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layer);
        ButterKnife.bind(this);
        // Shows the confirm text in the shared app bar; clicks on it arrive at onViewClicked.
        setAppBarRightText("确定");
        List<EventBusLayerBean> eventLayerList = (List<EventBusLayerBean>) getIntent().getSerializableExtra("eventLayer");
        // Only the first bean's groups are used. An empty list leaves LayerUtil with whatever
        // layer list it already held.
        if (eventLayerList.size() > 0) {
            EventBusLayerBean eventBusLayerBean = eventLayerList.get(0);
            LayerUtil.getInstance().setLayerList(eventBusLayerBean.getLayerNewBeanList());
        }

        if (NetworkUtil.isNetworkAvailable(this)) {
            setAppBarTitle("图层");
            LayerUtil.getInstance().loadLayer(LayerActivity.this,recyclerView,LayerUtil.ONLINELAYER);
        } else {
            setAppBarTitle("图层(离线)");
            LayerUtil.getInstance().loadLayer(LayerActivity.this,recyclerView,LayerUtil.OFFLINELAYER);
        }

    }

    @OnClick({R.id.appBar_left, R.id.tv_save})
    public void onViewClicked(View view) {
        int vid=view.getId();
                // If getSelect returns null, nothing is posted and the screen stays open.
                if (vid==R.id.appBar_left||vid==R.id.tv_save){
                    List<LayerNewBean> list = LayerUtil.getInstance().getSelect();
                    if (list != null) {
                        if (NetworkUtil.isNetworkAvailable(LayerActivity.this)) {
                            EventBus.getDefault().post(new EventBusLayerBean(100, list));
                        } else {
                            EventBus.getDefault().post(new EventBusLayerBean(200, list));
                        }
                        finish();
                    }
                }
    }

    @Override
    public void onBackPressed() {
        // The selection is posted after the default back handling, and the connectivity at that
        // moment chooses the 100 or 200 tag.
        super.onBackPressed();
        List<LayerNewBean> list = LayerUtil.getInstance().getSelect();
        if (list != null) {
            if (NetworkUtil.isNetworkAvailable(LayerActivity.this)) {
                EventBus.getDefault().post(new EventBusLayerBean(100, list));
            } else {
                EventBus.getDefault().post(new EventBusLayerBean(200, list));
            }
            finish();
        }
    }

}
