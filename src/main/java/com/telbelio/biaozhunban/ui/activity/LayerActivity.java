/*
 * Lets the user pick map layers and hands the selection to other screens over EventBus. onCreate
 * loads the layer list into the RecyclerView through the LayerChangeUtil singleton, using the
 * online set when a network is available and the offline set otherwise. Leaving by the back key,
 * the back icon or the confirm text reads the selection back from the same singleton. It wraps
 * each entry as a LayerBean and posts one EventBusLayerEntity tagged 100 when online or 200 when
 * offline. The singleton therefore carries the selection state from loading to sending.
 */
package com.telbelio.biaozhunban.ui.activity;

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
import com.telbelio.biaozhunban.module.EventBusLayerEntity;
import com.telbelio.biaozhunban.module.LayerSelectEntity;
import com.telbelio.biaozhunban.utils.LayerChangeUtil;
import com.telbelio.biaozhunban.utils.NetworkUtil;

import java.util.ArrayList;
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
        // The right-hand app bar text serves as the confirm control.
        setAppBarRightText("确定");
        //加载图层
        if (NetworkUtil.isNetworkAvailable(this)) {
            setAppBarTitle("图层");
            LayerChangeUtil.getInstance().loadLayer(this, recyclerView, LayerChangeUtil.ONLINELAYER);
        } else {
            setAppBarTitle("图层(离线)");
            LayerChangeUtil.getInstance().loadLayer(this, recyclerView, LayerChangeUtil.OFFLINELAYER);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //返回之后发送数据
        List<LayerSelectEntity> selectedLayers = LayerChangeUtil.getInstance().selectLayers();
        List<EventBusLayerEntity.LayerBean> eventLayerBeans = new ArrayList<>();
        // With a null selection nothing is posted and the explicit finish is skipped.
        if (selectedLayers != null) {
            for (int i = 0; i < selectedLayers.size(); i++) {
                // Copies the url, id, name and position of each selected layer into an event bean,
                // in list order.
                eventLayerBeans.add(new EventBusLayerEntity.LayerBean(selectedLayers.get(i).getLayerUrl(),
                        selectedLayers.get(i).getLayerId(), selectedLayers.get(i).getLayerName(), selectedLayers.get(i).getLayerPos()));
            }

            // Network state is checked again here, so the tag reflects connectivity when leaving,
            // not when the list was loaded.
            if (NetworkUtil.isNetworkAvailable(this)) {
                EventBus.getDefault().post(new EventBusLayerEntity(100, eventLayerBeans));
            } else {
                EventBus.getDefault().post(new EventBusLayerEntity(200, eventLayerBeans));
            }
            finish();
        }
    }

    @OnClick({R.id.appBar_left, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back icon falls through to the confirm case, so both post the current selection.
            case R.id.appBar_left:
            case R.id.tv_save://确定为选中的图层
                //发送选中的图层
                List<LayerSelectEntity> selectedLayers = LayerChangeUtil.getInstance().selectLayers();
                List<EventBusLayerEntity.LayerBean> eventLayerBeans = new ArrayList<>();
                // As on the back-key path, a null selection posts nothing, and here the screen
                // stays open.
                if (selectedLayers != null) {
                    for (int i = 0; i < selectedLayers.size(); i++) {
                        eventLayerBeans.add(new EventBusLayerEntity.LayerBean(selectedLayers.get(i).getLayerUrl(),
                                selectedLayers.get(i).getLayerId(), selectedLayers.get(i).getLayerName(), selectedLayers.get(i).getLayerPos()));
                    }

                    if (NetworkUtil.isNetworkAvailable(this)) {
                        EventBus.getDefault().post(new EventBusLayerEntity(100, eventLayerBeans));
                    } else {
                        EventBus.getDefault().post(new EventBusLayerEntity(200, eventLayerBeans));
                    }
                    finish();
                }
                break;
        }
    }
}
