/*
 * EventBus message that carries the chosen layer groups back from LayerActivity. what is 100 when
 * the network was available at posting time and 200 when it was not.
 */
package com.telbelio.biaozhunban.layer;

import java.io.Serializable;
import java.util.List;

public class EventBusLayerBean implements Serializable {
    private int what;
    private List<LayerNewBean> layerNewBeanList;

    public EventBusLayerBean(int what, List<LayerNewBean> layerNewBeanList) {
        this.what = what;
        this.layerNewBeanList=layerNewBeanList;
    }

    public int getWhat() {
        return what;
    }

    public void setWhat(int what) {
        this.what = what;
    }

    public List<LayerNewBean> getLayerNewBeanList() {
        return layerNewBeanList;
    }

    public void setLayerNewBeanList(List<LayerNewBean> layerNewBeanList) {
        this.layerNewBeanList = layerNewBeanList;
    }
}
