/*
 * Builds province and city lists from the bundled city.geodatabase and offers two pick-list
 * dialogs over them. init loads the geodatabase asynchronously, queries every feature of the first
 * two tables, and stores the results in shared preferences as JSON under PROVINCE and CITY. The
 * getters read that JSON back and default to an empty list. provinceDialog and cityDialog show the
 * stored names in a ListView dialog and pass the chosen name and its extent JSON to the listener
 * given to setOnDialogClickListener. Since the dialogs read only preferences, they show whatever
 * init last stored, or nothing if it never did.
 */
package com.telbelio.biaozhunban.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.module.CityBean;
import com.telbelio.biaozhunban.module.ProvinceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CityUtil {

    /**
     * Filled only by init's query callbacks and written out whole on each save; nothing here
     * clears them.
     */
    private List<ProvinceBean> provinceBeans = new ArrayList<>();
    private List<CityBean> cityBeans = new ArrayList<>();

    public void init(final Context context) {
        final Geodatabase geodatabase = new Geodatabase(FileUtil.getAssetsCacheFile(context, "city.geodatabase"));
        geodatabase.loadAsync();
        // Runs once loading ends, whether it succeeded or failed, hence the LOADED check; on
        // failure no table is queried.
        geodatabase.addDoneLoadingListener(new Runnable() {
            @Override
            public void run() {
                List<GeodatabaseFeatureTable> geodatabaseFeatureTables = geodatabase.getGeodatabaseFeatureTables();
                if (geodatabase.getLoadStatus() == LoadStatus.LOADED) {
                    for (int i = 0; i < geodatabaseFeatureTables.size(); i++) {
                        final GeodatabaseFeatureTable table = geodatabaseFeatureTables.get(i);
                        // An empty QueryParameters sets no filter, so all features of the table
                        // are requested.
                        final ListenableFuture<FeatureQueryResult> featureQueryResult = table.queryFeaturesAsync(new QueryParameters());
                        // Copied to a final local so the inner callback knows which table its
                        // results came from.
                        final int tableIndex = i;
                        featureQueryResult.addDoneListener(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    for (Feature feature : featureQueryResult.get()) {
                                        Map<String, Object> attributes = feature.getAttributes();
                                        Envelope extent = feature.getGeometry().getExtent();
                                        // Table order decides meaning: rows of table 0 become
                                        // provinces, rows of table 1 become cities, and rows of
                                        // any further table are read but dropped.
                                        if (tableIndex == 0) {
                                            //省
                                            ProvinceBean provinceBean = new ProvinceBean();
                                            // String concatenation turns a missing attribute into
                                            // the text null rather than a null name.
                                            provinceBean.setName("" + attributes.get("省"));
                                            // The feature's envelope is kept as JSON; the dialogs
                                            // hand this string to the listener unchanged.
                                            provinceBean.setRanges(extent.toJson());
                                            provinceBeans.add(provinceBean);
                                        } else if (tableIndex == 1) {
                                            //省,市
                                            CityBean cityBean = new CityBean();
                                            cityBean.setProvinceName("" + attributes.get("省"));
                                            List<CityBean.City> cityList = new ArrayList<>();
                                            // Each city feature gets its own CityBean holding a
                                            // one-element list, so a province with five cities
                                            // yields five CityBeans; cityDialog gathers them back
                                            // by province name.
                                            CityBean.City city = new CityBean.City();
                                            city.setCityName("" + attributes.get("市"));
                                            city.setCityRanges(extent.toJson());
                                            cityList.add(city);
                                            cityBean.setCityList(cityList);
                                            cityBeans.add(cityBean);
                                        }

                                        Log.e("llq", "pro:" + JSON.toJSONString(provinceBeans));
                                        Log.e("llq", "city:" + JSON.toJSONString(cityBeans));

                                        // Saved inside the per-feature loop, so preferences are
                                        // rewritten after every feature and hold the lists read so
                                        // far; the two tables finish independently, so either key
                                        // may be written first.
                                        SharedPreferenceUtil.saveData(context, "PROVINCE", JSON.toJSONString(provinceBeans));
                                        SharedPreferenceUtil.saveData(context, "CITY", JSON.toJSONString(cityBeans));
                                    }
                                } catch (Exception e) {
                                    // Any exception, from the query or while reading a feature,
                                    // ends this table's loop; entries added before it stay in the
                                    // lists and in preferences.
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    public List<ProvinceBean> getProvinceBean(Context context) {
        // The stored value is cast to String and parsed as a JSON array; the default "[]" gives an
        // empty list before init has saved anything.
        return JSON.parseArray((String) SharedPreferenceUtil.getData(context, "PROVINCE", "[]"),
                ProvinceBean.class);
    }

    public List<CityBean> getCityBeans(Context context) {
        return JSON.parseArray((String) SharedPreferenceUtil.getData(context, "CITY", "[]"),
                CityBean.class);
    }

    public AlertDialog provinceDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_city, null, false);
        final ListView listView = view.findViewById(R.id.listView);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        // Shown before its list is filled; the adapter set below still fills the visible list.
        alertDialog.show();

        final List<String> names = new ArrayList<>();
        final List<ProvinceBean> provinces = getProvinceBean(context);
        // names and provinces share indexes, so a clicked position selects both the label and its
        // ranges.
        for (int i =0; i< provinces.size();i++) {
            names.add(provinces.get(i).getName());
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sends the province name with its envelope JSON, then closes the dialog.
                onDialogClickListener.onClick(names.get(position), provinces.get(position).getRanges());
                alertDialog.dismiss();
            }
        });
        return alertDialog;
    }

    public AlertDialog cityDialog(final Context context, final String proName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_city, null, false);
        final ListView listView = view.findViewById(R.id.listView);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        final List<String> names = new ArrayList<>();
        final List<CityBean> cityBeans = getCityBeans(context);
        for (int i = 0; i < cityBeans.size(); i++) {
            // Gathers city names from every CityBean of that province in stored order; a province
            // with no match leaves the list empty.
            if (cityBeans.get(i).getProvinceName().equals(proName)) {
                for (int x = 0; x < cityBeans.get(i).getCityList().size(); x++) {
                    names.add(cityBeans.get(i).getCityList().get(x).getCityName());
                }
            }
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Matching is by city name within proName, so a name shared with another province
                // takes this province's city.
                for (int i=0; i < cityBeans.size();i++) {
                    List<CityBean.City> cities = cityBeans.get(i).getCityList();
                    for (int x = 0; x < cities.size(); x++) {
                        if (cityBeans.get(i).getProvinceName().equals(proName) && cities.get(x).getCityName().equals(names.get(position))) {
                            String ranges = cities.get(x).getCityRanges();
                            // Called for each matching city, so a name stored twice within the
                            // province calls the listener twice.
                            onDialogClickListener.onClick(names.get(position), ranges);
                        }
                    }
                }
                alertDialog.dismiss();
            }
        });
        return alertDialog;
    }

    /**
     * Shared by both dialogs and used on every row click, so it has to be set before the user
     * picks an entry.
     */
    private OnDialogClickListener onDialogClickListener;
    public interface OnDialogClickListener {
        void onClick(String name, String ranges);
    }
    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }
}
