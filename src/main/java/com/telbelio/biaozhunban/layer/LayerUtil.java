/*
 * Builds the layer-picker list shown in a RecyclerView from one of three sources: the server, the
 * local greenDAO store, or a list set beforehand. One shared instance keeps the context,
 * RecyclerView, download listener and current adapter between calls, so getSelect returns nothing
 * until a list has been shown. The online path parses the JSON reply, flattens its categories,
 * services and layers into groups of layer rows, saves them as one database record, and then shows
 * them. The offline path reads the stored records back, and both paths end in setLayerAdapter.
 */
package com.telbelio.biaozhunban.layer;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.telbelio.biaozhunban.network.CallServer;
import com.telbelio.biaozhunban.network.HttpListener;
import com.telbelio.biaozhunban.ui.BaseApplication;
import com.telbelio.greendao.NewLayerBeanDao;
import com.telbelio.greendao.bean.NewLayerBean;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class LayerUtil {
    /**
     * Mode flags handed to LayerAdapter and used to pick a load path: online viewing, an online
     * list with download buttons, and the stored offline list.
     */
    public static int ONLINELAYER=10086;
    public static int OFFLINEDOWNLOADLAYER=10000;
    public static int OFFLINELAYER=10010;
    /**
     * getInstance creates this on its first call and returns the same object afterwards.
     */
    private static LayerUtil instance;
    /**
     * Groups preset through setLayerList; when non-empty, loadLayer shows them instead of loading.
     */
    private List<LayerNewBean> layerList;
    private NewLayerBeanDao newLayerBeanDao;
    private RecyclerView recyclerView;
    private LayerAdapter layerAdapter;
    private Context context;
    /**
     * Once the download overload sets this, nothing here clears it, so every adapter this instance
     * builds later gets it as well.
     */
    private LayerAdapter.DownloadListener downloadListener;

    public LayerUtil(){
        // BaseApplication's layer database session must exist before the first getInstance call.
        newLayerBeanDao = BaseApplication.getNewLayerSession().getNewLayerBeanDao();
    }

    public static LayerUtil getInstance(){
        if (instance == null){
            instance = new LayerUtil();
        }
        return instance;
    }

    public void loadLayer(Context context,RecyclerView recyclerView,int type){
        this.context = context;
        this.recyclerView=recyclerView;
        // A preset list wins whatever the type is. With no preset list, only ONLINELAYER and
        // OFFLINELAYER load anything; OFFLINEDOWNLOADLAYER or any other value leaves the
        // RecyclerView untouched.
        if (layerList != null && layerList.size() > 0){
            setLayerAdapter(layerList,type);
        }else{
            if (type == ONLINELAYER){
                getOnlineLayer(ONLINELAYER);
            }else if (type == OFFLINELAYER){
                getOfflineLayer();
            }
        }
    }

    public void loadLayer(Context context,RecyclerView recyclerView,LayerAdapter.DownloadListener downloadListener){
        this.context = context;
        this.recyclerView=recyclerView;
        this.downloadListener = downloadListener;
        // Always fetches from the server and ignores any preset list.
        getOnlineLayer(OFFLINEDOWNLOADLAYER);
    }

    public void setLayerList(List<LayerNewBean> layerList) {
        this.layerList = layerList;
    }

    //获取在线图层
    private void getOnlineLayer(int type) {
        Request<String> request = NoHttp.createStringRequest("http://layers.example:9130/DuctNetwork/api/LayerDisplay.shtml");
        // Request id 100; the reply arrives through the HttpListener callbacks, and a failure
        // shows nothing.
        CallServer.getRequestInstance().add(context, 100, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Log.e("devlog","在线图层："+response.get());
                LayerBean layerBean = JSON.parseObject(response.get(), LayerBean.class);
                // A missing result or map list ends here, without saving anything or changing the
                // current list.
                if (layerBean.getResult() == null || layerBean.getResult().getMaplist() == null){
                    return;
                }
                List<LayerNewBean> layerNewBeans = new ArrayList<>();
                // A single record holds every group, so each successful fetch stores the whole
                // catalogue as one entry.
                NewLayerBean newLayerBean = new NewLayerBean();
                for (int j=0;j < layerBean.getResult().getMaplist().size();j++){
                    LayerBean.ResultBean.MaplistBean maplistBean = layerBean.getResult().getMaplist().get(j);
                    LayerNewBean layerNewBean = new LayerNewBean();
                    layerNewBean.setLayerTitle(maplistBean.getCategoryName());
                    List<LayerNewBean.LayerListBean> layerListBeans = new ArrayList<>();
                    // All layers from all services of a category go into one flat group, and each
                    // row copies its service's URL and extent. For example, services with 3 and 2
                    // layers give one header followed by 5 rows.
                    for (int i=0;i < maplistBean.getAtlasServicesList().size();i++) {
                        LayerBean.ResultBean.MaplistBean.AtlasServicesListBean atlasServicesListBean = maplistBean.getAtlasServicesList().get(i);
                        for (int k = 0;k < atlasServicesListBean.getAtlasLayersList().size(); k++) {
                            LayerBean.ResultBean.MaplistBean.AtlasServicesListBean.AtlasLayersListBean atlasLayersListBean = atlasServicesListBean.getAtlasLayersList().get(k);
                            LayerNewBean.LayerListBean layerListBean = new LayerNewBean.LayerListBean();
                            layerListBean.setIsSelect(false);
                            layerListBean.setLayerIndex(atlasLayersListBean.getCategoryId() + "");
                            layerListBean.setLayerId(atlasLayersListBean.getLayerIndex() + "");
                            layerListBean.setLayerName(atlasLayersListBean.getLayerName());
                            layerListBean.setOfflineLayerName(atlasLayersListBean.getOfflineName());
                            layerListBean.setOfflineLayerType(atlasLayersListBean.getOfflineType());
                            layerListBean.setOfflineLayerUrl(atlasLayersListBean.getOfflineAddr());
                            layerListBean.setOfflineVersion(atlasLayersListBean.getOfflineVersion());
                            layerListBean.setPopupAllow(atlasLayersListBean.getPopupAllow());
                            layerListBean.setPopupFields(atlasLayersListBean.getPopupFields());
                            layerListBean.setPopupNicks(atlasLayersListBean.getPopupNicks());
                            layerListBean.setPopupUdFields(atlasLayersListBean.getPopupUdFields());
                            layerListBean.setOfflineExist(atlasLayersListBean.getOfflineExist());
                            layerListBean.setServiceId(atlasLayersListBean.getServiceId());
                            layerListBean.setLayerUrl(atlasServicesListBean.getServiceUrl());
                            layerListBean.setServiceExtent(atlasServicesListBean.getServiceExtent());
                            layerListBeans.add(layerListBean);
                        }
                        // Reassigns the same list after each service, which ends the same as
                        // setting it once after the loop.
                        layerNewBean.setLayerList(layerListBeans);
                    }
                    layerNewBeans.add(layerNewBean);
                }
                newLayerBean.setLayerBeans(layerNewBeans);
                // Saved before display so the offline path can show this catalogue later.
                newLayerBeanDao.insertOrReplace(newLayerBean);
                setLayerAdapter(layerNewBeans,type);
            }
            @Override
            public void onFailed(int what, Response<String> response) {
            }
        },true,true);
    }

    //获取离线图层
    private void getOfflineLayer() {
        // Each stored record is shown in turn, and each call replaces the adapter, so the last
        // record loaded is the one left on screen.
        List<NewLayerBean> newLayerBeans = queryDB();
        if(newLayerBeans != null){
            for (int i=0;i < newLayerBeans.size();i++){
                setLayerAdapter(newLayerBeans.get(i).getLayerBeans(),OFFLINELAYER);

            }
        }
    }

    //填充图层列表
    private void setLayerAdapter(List<LayerNewBean> layerNewBeans,int type){
        // Flattens groups into one list, with a header row per group followed by its layers. Group
        // A with 2 layers and group B with none give: A header, a1, a2, B header. A null group
        // list gives an empty adapter.
        List<SectionLayerEntity> layerEntities = new ArrayList<>();
        if (layerNewBeans != null){
            for (int i=0 ;i < layerNewBeans.size();i++){
                layerEntities.add(new SectionLayerEntity(true, layerNewBeans.get(i).getLayerTitle()));
                if (layerNewBeans.get(i).getLayerList() != null){
                    for (int j=0;j < layerNewBeans.get(i).getLayerList().size();j++){
                        layerEntities.add(new SectionLayerEntity(layerNewBeans.get(i).getLayerList().get(j)));
                    }
                }
            }
        }
        // A new adapter is built on every call, so selections made in the previous one are dropped
        // and getSelect reads only the newest.
        layerAdapter = new LayerAdapter(layerEntities,type);
        recyclerView.setAdapter(layerAdapter);
        recyclerView.setLayoutManager( new LinearLayoutManager(context));
        if (downloadListener != null){
            layerAdapter.setDownloadListener(downloadListener);
        }
    }

    //获取选择好的图层
    public List<LayerNewBean> getSelect(){
        // Null until some list has been displayed.
        if (layerAdapter != null){
            return layerAdapter.getSelectLayer();
        }
        return null;
    }


    /**
     * 查询所有图层
     */
    public List<NewLayerBean> queryDB() {
        // Returns every stored catalogue record for the offline path.
        return newLayerBeanDao.loadAll();
    }

}
