/*
 * Reads a map service's layer list into id and name pairs. Unlike the list replies it has no
 * shared head, so there is no code to check.
 */
package com.telbelio.biaozhunban.module;

import java.util.List;

/**
 * A map service's own description (?f=pjson): its layers with id and name.
 */
public class ChildLayerEntity {
    private List<LayersBean> layers;

    public List<LayersBean> getLayers() {
        return layers;
    }

    public void setLayers(List<LayersBean> layers) {
        this.layers = layers;
    }

    public static class LayersBean {
        /**
         * Reads 0 when unset, the same as a layer whose id is 0.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
