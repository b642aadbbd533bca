/*
 * Loads map layer lists and shows them in a RecyclerView as sections, with a header row for each
 * layer type followed by its layers. Online mode fetches the parent layer list, requests each
 * layer service's child layers, stores the results in the LayerChangeBean table and rebuilds the
 * list from that table. Offline mode rebuilds the list from the table alone. Offline-download mode
 * fetches the parent list and lists each type's downloadable sublayers with a download listener
 * attached. One shared instance keeps the last context, view, mode and adapter, and the network
 * callbacks read those fields when they run, so a later loadLayer call redirects pending results
 * to the newer view.
 */
package com.telbelio.biaozhunban.utils;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.telbelio.biaozhunban.adapter.LayerAdapter;
import com.telbelio.biaozhunban.module.ChildLayerEntity;
import com.telbelio.biaozhunban.module.LayerDefaultEntity;
import com.telbelio.biaozhunban.module.LayerSelectEntity;
import com.telbelio.biaozhunban.module.SectionLayerEntity;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.HttpListener;
import com.telbelio.biaozhunban.ui.BaseApplication;
import com.telbelio.greendao.LayerChangeBeanDao;
import com.telbelio.greendao.bean.LayerBean;
import com.telbelio.greendao.bean.LayerChangeBean;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class LayerChangeUtil {

    /**
     * Created lazily by getInstance on first use and never reset, so the stored context and view
     * stay referenced until the next loadLayer call replaces them.
     */
    private static LayerChangeUtil instance;

    private Context context;
    private RecyclerView recyclerView;

    private LayerAdapter layerAdapter = null;
    //数据库
    private static LayerChangeBeanDao layerChangeBeanDao = BaseApplication.getLayerSession().getLayerChangeBeanDao();

    /**
     * Mode from the last loadLayer(Context, RecyclerView, int) call; setLayer passes it to
     * LayerAdapter, so rows rebuilt after the online child requests carry ONLINELAYER.
     */
    private int type;
    /**
     * Mode codes compared in loadLayer; a value matching none of them stores the fields and loads
     * nothing.
     */
    public static int OFFLINEDOWNLOADLAYER = 10000;//离线下载
    public static int OFFLINELAYER = 10010;//离线
    public static int ONLINELAYER = 10086;//在线

    public static LayerChangeUtil getInstance() {
        if (instance == null) {
            instance = new LayerChangeUtil();
        }
        return instance;
    }

    /**
     * 加载图层
     *
     * @param context
     * @param recyclerView
     * @param type
     */
    public void loadLayer(Context context, RecyclerView recyclerView, int type) {
        // Fields are set before dispatch because getLayer, getLayerList and setLayer read context,
        // recyclerView and type from the instance rather than from parameters.
        this.context = context;
        this.recyclerView = recyclerView;
        this.type = type;
        if (type == ONLINELAYER) {
            //加载图层
            getLayer();
        } else if (type == OFFLINELAYER) {
            setLayer();
        } else if (type == OFFLINEDOWNLOADLAYER) {
        }
    }

    /**
     * Offline-download entry point; it takes no mode argument and leaves type unchanged.
     */
    public void loadLayer(Context context, RecyclerView recyclerView, LayerAdapter.DownloadListener listener) {
        this.context = context;
        this.recyclerView = recyclerView;
        setOfflineLayer(listener);
    }

    /**
     * 图层切换--在线获取图层-父图层
     */

    private void getLayer() {
        // Parent layer list; setOfflineLayer makes the same request.
        Request<String> request = NoHttp.createStringRequest("http://layers.example:9130/DuctNetwork/api/getLayer.shtml");
        CallServer.getRequestInstance().add(context, 100, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Log.e("miki", "在线图层：" + response.get());
                // Each maplist entry becomes one LayerChangeBean; a null result or maplist stores
                // nothing.
                LayerDefaultEntity defaultEntity = JSON.parseObject(response.get(), LayerDefaultEntity.class);
                if (defaultEntity.getResult() != null && defaultEntity.getResult().getMaplist() != null) {
                    for (int i = 0; i < defaultEntity.getResult().getMaplist().size(); i++) {
                        LayerDefaultEntity.ResultBean.MaplistBean maplistBean = defaultEntity.getResult().getMaplist().get(i);
                        LayerChangeBean layerChangeBean = new LayerChangeBean();
                        // The id is the entry's position, so a later load overwrites rows 0..n-1
                        // through insertOrReplace, and rows beyond the new count remain.
                        layerChangeBean.setId((long) i);
                        layerChangeBean.setLayerType(maplistBean.getLayerType());
                        List<LayerBean> layerBeans = new ArrayList<>();
                        for (int j = 0; j < maplistBean.getLayerClassdList().size(); j++) {
                            LayerDefaultEntity.ResultBean.MaplistBean.LayerClassdListBean layerClassdListBean = defaultEntity.getResult().getMaplist().get(i).getLayerClassdList().get(j);
                            // Index and URL are overwritten on each pass, so the bean ends with
                            // those of the last LayerClassdList entry; entries with index 1 and 2
                            // leave "2".
                            layerChangeBean.setLayerIndex(layerClassdListBean.getLayIndex() + "");
                            layerChangeBean.setLayerUrl(layerClassdListBean.getLayerUrl());
                            // All LayerClassdList entries of this type share one layerBeans list,
                            // so the child layers of every service accumulate there, each tagged
                            // with its own service URL.
                            getLayerList(layerClassdListBean.getLayerUrl(), layerChangeBean, layerBeans);
                        }
                        //存数据库
                        layerChangeBeanDao.insertOrReplace(layerChangeBean);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        }, true, true);
    }

    /**
     * 在线获取图层--子图层
     */

    private void getLayerList(String url, LayerChangeBean layerChangeBean, List<LayerBean> layerBeans) {
        // Asks the layer service for its description as JSON, whose layers array supplies the
        // child ids and names.
        Request<String> request = NoHttp.createStringRequest(url + "?f=pjson");
        CallServer.getRequestInstance().add(context, 200, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                ChildLayerEntity childLayerEntity = JSON.parseObject(response.get(), ChildLayerEntity.class);
                if (childLayerEntity.getLayers() != null) {
                    for (int i = 0; i < childLayerEntity.getLayers().size(); i++) {
                        LayerBean layerBean = new LayerBean();
                        // Numeric ids are stored as strings, so 3 becomes "3".
                        layerBean.setLayerId(childLayerEntity.getLayers().get(i).getId() + "");
                        layerBean.setLayerName(childLayerEntity.getLayers().get(i).getName());
                        layerBean.setLayerUrl(url);
                        layerBeans.add(layerBean);
                    }
                    // The list is attached and setLayer runs on every child response, so the view
                    // is rebuilt once per service; a response without layers neither attaches nor
                    // refreshes.
                    layerChangeBean.setLayerBeans(layerBeans);
                    setLayer();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        }, true, true);
    }

    /**
     * 图层切换--图层显示
     */
    private void setLayer() {
        //图层内容集合
        List<SectionLayerEntity> list = new ArrayList<>();
        // Flattens stored rows into sections: row A with three LayerBeans and row B with none give
        // header A, three items, header B.
        List<LayerChangeBean> layerChangeBeans = queryDB();
        for (int i = 0; i < layerChangeBeans.size(); i++) {
            String layerType = layerChangeBeans.get(i).getLayerType();
            list.add(new SectionLayerEntity(true, layerType));
            if (layerChangeBeans.get(i).getLayerBeans() != null) {
                for (int j = 0; j < layerChangeBeans.get(i).getLayerBeans().size(); j++) {
                    list.add(new SectionLayerEntity(layerChangeBeans.get(i).getLayerBeans().get(j)));
                }
            }
        }
        // A new adapter replaces any earlier one, so selections held by the previous adapter are
        // no longer returned by selectLayers.
        layerAdapter = new LayerAdapter(list, type);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(layerAdapter);
        // Checked so that repeated loads into the same view do not stack extra dividers.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        //存数据库
        save();
    }

    /**
     * 图层切换--离线下载
     */
    private void setOfflineLayer(LayerAdapter.DownloadListener listener) {
        Request<String> request = NoHttp.createStringRequest("http://layers.example:9130/DuctNetwork/api/getLayer.shtml");
        CallServer.getRequestInstance().add(context, 300, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                LayerDefaultEntity defaultEntity = JSON.parseObject(response.get(), LayerDefaultEntity.class);
                //图层内容集合
                List<SectionLayerEntity> list = new ArrayList<>();
                if (defaultEntity.getResult() != null && defaultEntity.getResult().getMaplist() != null) {
                    LayerChangeBean layerChangeBean = new LayerChangeBean();
                    for (int i = 0; i < defaultEntity.getResult().getMaplist().size(); i++) {
                        String layerType = defaultEntity.getResult().getMaplist().get(i).getLayerType();
                        layerChangeBean.setLayerType(layerType);
                        // Each type adds a header and then one row per LayerOffDataList entry
                        // across all its LayerClassdList entries; two classd entries with 2 and 1
                        // offline items give a header and three rows.
                        list.add(new SectionLayerEntity(true, layerType));
                        for (int j = 0; j < defaultEntity.getResult().getMaplist().get(i).getLayerClassdList().size(); j++) {
                            for (int k = 0; k < defaultEntity.getResult().getMaplist().get(i).getLayerClassdList().get(j).getLayerOffDataList().size(); k++) {

                                LayerDefaultEntity.ResultBean.MaplistBean.LayerClassdListBean.LayerOffDataListBean layerOffDataListBean
                                        = defaultEntity.getResult().getMaplist().get(i).getLayerClassdList().get(j).getLayerOffDataList().get(k);

                                // These rows carry only the offline name and URL; no layer id is
                                // set.
                                LayerBean layerBean = new LayerBean();
                                layerBean.setOfflineLayerName(layerOffDataListBean.getSublayer());
                                layerBean.setOfflineLayerUrl(layerOffDataListBean.getOfflineUrl());
                                list.add(new SectionLayerEntity(layerBean));
                            }
                        }
                    }
                    // Built only when the response has a result and a maplist; otherwise the view
                    // keeps its previous adapter and the listener is never attached.
                    layerAdapter = new LayerAdapter(list, OFFLINEDOWNLOADLAYER);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.setAdapter(layerAdapter);
                    if (recyclerView.getItemDecorationCount() == 0) {
                        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
                    }
                    //下载监听
                    layerAdapter.setDowloadListener(listener);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }
        }, true, true);
    }

    /**
     * Adapter
     */
    public LayerAdapter adapter() {
        // Null until setLayer or setOfflineLayer has built an adapter.
        if (layerAdapter != null) {
            return layerAdapter;
        }
        return null;
    }

    public List<LayerSelectEntity> selectLayers() {
        // Null before any adapter exists, so callers must check the result.
        if (layerAdapter != null) {
            return layerAdapter.getSelectLayer();
        }
        return null;
    }

    /**
     * 存实体类
     */

    private void save() {
        // Rewrites every stored row with insertOrReplace; an empty table leaves nothing to do.
        List<LayerChangeBean> list = layerChangeBeanDao.loadAll();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                layerChangeBeanDao.insertOrReplace(list.get(i));
            }
        }
    }

    public static List<LayerChangeBean> queryDB() {
        // The DAO is taken from BaseApplication's layer session when this class is first loaded,
        // so that session must be ready before any member here is touched.
        return layerChangeBeanDao.loadAll();
    }
}
