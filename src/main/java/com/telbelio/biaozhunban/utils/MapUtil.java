/*
 * Drives one ArcGIS MapView. init attaches an OpenStreetMap basemap, ten graphics overlays and a
 * tap listener. Later calls draw into those overlays or add map-image, geodatabase and
 * tile-package layers on top. The drawing methods share point collections that grow with each
 * call, so repeated taps build a line, polygon or measured path until another draw mode or a clear
 * resets them. A single tap starts four asynchronous identify or query calls, and each one that
 * finds matching data shows the map callout, so a later result replaces an earlier one. Label
 * points persist in a local DAO table filtered by the stored user id.
 */
package com.telbelio.biaozhunban.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.data.TileCache;
import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.Callout;
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;
import com.esri.arcgisruntime.mapping.view.IdentifyLayerResult;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.esri.arcgisruntime.symbology.SimpleFillSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;
import com.esri.arcgisruntime.symbology.TextSymbol;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.layer.LayerNewBean;
import com.telbelio.biaozhunban.module.DataCollectionEntity;
import com.telbelio.biaozhunban.module.WurenjiBean;
import com.telbelio.biaozhunban.ui.BaseApplication;
import com.telbelio.biaozhunban.ui.activity.AllServiceDetailActivity;
import com.telbelio.biaozhunban.ui.activity.AllotTaskActivity;
import com.telbelio.biaozhunban.ui.activity.DataCollectionDetails;
import com.telbelio.biaozhunban.ui.activity.DecDetailActivity;
import com.telbelio.biaozhunban.ui.activity.MainActivity;
import com.telbelio.biaozhunban.ui.activity.RtmpActivity;
import com.telbelio.biaozhunban.ui.activity.VedioActivity;
import com.telbelio.greendao.MainTabBeanDao;
import com.telbelio.greendao.bean.MainTabBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.ExecutionException;

/**
 * 地图初始化及相关操作类
 */
public class MapUtil {
    /**
     * Set by init and dereferenced by nearly every instance method, so init must run before any
     * drawing, layer or query call.
     */
    private MapView mMapView;
    private Context mContext;
    /**
     * Each overlay is created once per instance and added to the view in init; the clear methods
     * only empty their graphics and never detach them.
     */
    private GraphicsOverlay point_graphicsOverlay = new GraphicsOverlay();//点图层
    private GraphicsOverlay polyline_graphicsOverlay = new GraphicsOverlay();//线图层
    private GraphicsOverlay polygon_graphicsOverlay = new GraphicsOverlay();//面图层
    private GraphicsOverlay image_graphicsOverlay = new GraphicsOverlay();//图片图层
    private GraphicsOverlay text_graphicsOverlay = new GraphicsOverlay();//文字图层
    /**
     * Vertices of the line being drawn, in WGS84. drawPolyline appends one per call, while
     * drawPoint, drawPolygon, drawPolyline2, clear and clearAll reset it.
     */
    private PointCollection polyline_pointCollection = new PointCollection(SpatialReferences.getWgs84());
    /**
     * Vertices of the polygon being drawn, in WGS84. drawPolygon appends one per call, while the
     * other draw modes and the clear methods reset it.
     */
    private PointCollection polygon_pointCollection = new PointCollection(SpatialReferences.getWgs84());
    //测距
    private GraphicsOverlay ranging_graphicsOverlay = new GraphicsOverlay();
    /**
     * Holds one red marker per measured vertex. The sibling ranging overlay holds one line graphic
     * per ranging call, each covering the whole path measured so far.
     */
    private GraphicsOverlay ranging_point_graphicsOverlay = new GraphicsOverlay();
    /**
     * Measured path in WGS84. ranging only appends, rangingBack drops the last vertex, and only
     * clear and clearAll empty it.
     */
    private PointCollection ranging_pointCollection = new PointCollection(SpatialReferences.getWgs84());
    //标签
    private GraphicsOverlay tab_graphicsOverlay = new GraphicsOverlay();
    //无人机
    private GraphicsOverlay uav_graphicsOverlay = new GraphicsOverlay();
    //数据采集
    private GraphicsOverlay data_graphicsOverlay = new GraphicsOverlay();
    //初始化底图地址
    private static String strMapUrl = "http://services.arcgisonline.com/arcgis/rest/services/World_Imagery/MapServer";

    //在线图层
    private List<LayerNewBean.LayerListBean> onLineLayerList = new ArrayList<>();
    //离线图层
    private List<LayerNewBean.LayerListBean> offLineLayerList = new ArrayList<>();

    /**
     * Set by the most recent setLayer or setGDBOfflineLayer call. showLayerCallOut reads its popup
     * aliases from here, so one of those must have run first.
     */
    private LayerNewBean.LayerListBean layerListBean;

    //离线图层
    private FeatureLayer featureLayer = null;
    /**
     * Overwritten with each table of each geodatabase loaded, so it ends on the last table of the
     * latest load. queryFeatureLayer queries only this one table and does nothing while it is
     * null.
     */
    private GeodatabaseFeatureTable geodatabaseFeatureTable;

    /**
     * 地图初始化赋能及样式
     *
     * @param mapView
     * @return
     */
    public MapUtil init(Context context, MapView mapView) {
        // Both fields are needed by the click listener registered at the end of this method, so
        // they are assigned before anything else.
        mMapView = mapView;
        mContext = context;
        ArcGISRuntimeEnvironment.setLicense("YOUR_ARCGIS_LICENSE_KEY");
        mMapView.setAttributionTextVisible(false);

        //设置标注样式
        Callout.Style calloutStyle = new Callout.Style(mContext, R.xml.xml_callout);
        // The style is set once on the view's single callout, so every callout shown later by this
        // class uses the XML style.
        mMapView.getCallout().setStyle(calloutStyle);

        //设置底图
        mMapView.setMap(new ArcGISMap(StandardMap()));

        //初始化图层
        mMapView.getGraphicsOverlays().add(point_graphicsOverlay);
        // Overlays render in the order they are added, so later ones such as the tab, UAV and data
        // overlays draw above the sketch and ranging graphics.
        mMapView.getGraphicsOverlays().add(polyline_graphicsOverlay);
        mMapView.getGraphicsOverlays().add(polygon_graphicsOverlay);
        mMapView.getGraphicsOverlays().add(image_graphicsOverlay);
        mMapView.getGraphicsOverlays().add(text_graphicsOverlay);
        mMapView.getGraphicsOverlays().add(ranging_graphicsOverlay);
        mMapView.getGraphicsOverlays().add(ranging_point_graphicsOverlay);
        mMapView.getGraphicsOverlays().add(tab_graphicsOverlay);
        mMapView.getGraphicsOverlays().add(uav_graphicsOverlay);
        mMapView.getGraphicsOverlays().add(data_graphicsOverlay);

        // Registering the listener replaces any earlier touch listener on the view, so calling
        // init twice still leaves one tap handler.
        setOnMapViewClickListener();//点击事件
        // Returns this so a caller can build and initialise the helper in one expression.
        return this;
    }


    /**
     * 切换底图类型方法
     *
     * @param baseMapType
     */
    public void setBaseMap(Basemap baseMapType) {
        //将底图实例保存到地图视图
        mMapView.getMap().setBasemap(baseMapType);
    }


    /**
     * 返回地图层参数
     *
     * @return
     */
    public static Basemap MoonMap() {
        // Builds a tiled basemap from the static imagery service URL; pass the result to
        // setBaseMap to switch to it from the default.
        ArcGISTiledLayer moonLayer = new ArcGISTiledLayer(strMapUrl);
        Basemap moonBasemap = new Basemap(moonLayer);
        return moonBasemap;
    }

    public static Basemap StandardMap() {
        // OpenStreetMap basemap; init uses it as the starting basemap.
        return Basemap.createOpenStreetMap();
    }

    /**
     * 获取界面的屏幕中心点坐标
     *
     * @param view
     * @return
     */
    public Point getIvCenterXY(View view) {
        // The view's top-left corner in window pixels is read into this two-element array as x
        // then y.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int x = location[0];
        int y = location[1];
        int ivX = x + view.getWidth() / 2;
        // The target lies at the view's horizontal centre and 1.5 view heights above its top edge.
        // A view at (100, 400) that is 40 wide and 60 high gives (120, 310).
        int ivY = (int) (y - (1.5 * view.getHeight()));
        android.graphics.Point target = new android.graphics.Point(ivX, ivY);
        //获取屏幕的某点坐标
        Point mapPoint = mMapView.screenToLocation(target);
        //将投影差距转化为84坐标系
        Point wgs84Point = (Point) GeometryEngine.project(mapPoint, SpatialReferences.getWgs84());

        // The point is returned in WGS84, the reference the drawing point collections are built
        // with.
        return wgs84Point;
    }


    /**
     * 图层处理办法，在线图层
     *
     * @param layerListBean
     */
    public ArcGISMapImageLayer setLayer(LayerNewBean.LayerListBean layerListBean) {
        // Remembered so showLayerCallOut can later pair this layer's popup aliases with identified
        // values.
        this.layerListBean = layerListBean;
        //将在线图层加入到地图显示
        ArcGISMapImageLayer arcGISMapImageLayer = new ArcGISMapImageLayer(layerListBean.getLayerUrl());
        // Each call stacks one more layer onto the operational layers; nothing here removes
        // earlier ones, so the caller keeps the returned layer to remove it later.
        mMapView.getMap().getOperationalLayers().add(arcGISMapImageLayer);
        return arcGISMapImageLayer;
    }

    /**
     * 所有在线MAP图层的图层信息
     *
     * @param layerList
     */
    public void clearOnLineLayer(List<LayerNewBean.LayerListBean> layerList) {
        //将图层对象传递过来，便于查询图层信息和字段对応
        onLineLayerList.clear();
        // The old list is emptied before the reference is swapped. That empties the list passed on
        // the previous call, since it is held by reference, and later edits to the new list are
        // seen by tap queries.
        onLineLayerList = layerList;
    }

    /**
     * 所有离线MAP图层的图层信息
     *
     * @param layerList
     */
    public void clearOffLineLayer(List<LayerNewBean.LayerListBean> layerList) {
        //将图层对象传递过来，便于查询图层信息和字段对応
        offLineLayerList.clear();
        // As with the online list, the previous caller's list is emptied, the new one is held by
        // reference, and queryFeatureLayer reads it on every tap.
        offLineLayerList = layerList;

    }

    /**
     * 图层处理办法，离线图层GDB
     *
     * @param layerListBean
     */
    public FeatureLayer setGDBOfflineLayer(LayerNewBean.LayerListBean layerListBean) {
        // The path joins unzipPath, the layer name, "Version", the version and the type. Name
        // "roads", version 3 and type "geodatabase" give unzipPath + "roadsVersion3.geodatabase".
        this.layerListBean = layerListBean;
        //将离线图层加入到地图显示
        String layerPath = MainActivity.unzipPath + layerListBean.getOfflineLayerName() + "Version" + layerListBean.getOfflineVersion() + "." + layerListBean.getOfflineLayerType();
        //实现与GDB源的连接
        final Geodatabase geodatabase = new Geodatabase(layerPath);
        // If the geodatabase fails to load, the listener still runs, and the LOADED check below
        // skips adding any layers.
        geodatabase.loadAsync();
        // The tables are only available once loading finishes, so every layer is built and added
        // inside this callback, which may run after the method has returned.
        geodatabase.addDoneLoadingListener(new Runnable() {
            @Override
            public void run() {
                //循环遍历此地理数据库geodatabase中的所有地理数据特征表
                List<GeodatabaseFeatureTable> geodatabaseFeatureTables = geodatabase.getGeodatabaseFeatureTables();

                // On any status other than LOADED the table list is ignored and the map is left
                // unchanged.
                if (geodatabase.getLoadStatus() == LoadStatus.LOADED) {
                    for (int l = 0; l < geodatabaseFeatureTables.size(); l++) {
                        //根据遍历出来的特征表构建new FeatureLayer并添加到地图
                        geodatabaseFeatureTable = geodatabaseFeatureTables.get(l);
                        // Table loading is started here; the layer's own load, watched below,
                        // depends on the table loading too.
                        geodatabaseFeatureTable.loadAsync();
                        featureLayer = new FeatureLayer(geodatabaseFeatureTable);
                        // The field changes on the next pass, so the lambda captures this
                        // effectively-final local to check and zoom to the right layer.
                        final FeatureLayer tableLayer = featureLayer;
                        featureLayer.addDoneLoadingListener(() -> {
                            //离线图层加载失败
                            if (tableLayer.getLoadStatus() != LoadStatus.LOADED) {
                                return;
                            }
                            //featureLayer不为空，地图定位到featureLayer的范围
                            if (!tableLayer.getFullExtent().isEmpty()) {
                                // With several tables, each loaded layer with a non-empty extent
                                // moves the view, so the last layer to finish sets the final
                                // viewpoint.
                                mMapView.setViewpointAsync(new Viewpoint(tableLayer.getFullExtent()));
                            }
                        });
                        //向MapView添加featureLayer
                        mMapView.getMap().getOperationalLayers().add(featureLayer);
                    }
                }
            }
        });
        // The layers are created in the listener, which may run after this returns, so the
        // returned field need not be a layer of this geodatabase yet.
        return featureLayer;
    }

    /**
     * 图层处理办法，离线图层TPK
     *
     * @param localPath
     */
    public ArcGISTiledLayer setTPKOfflineLayer(String localPath) {
        //将离线图层加入到地图显示
        TileCache tileCache = new TileCache(localPath);
        // The tile package at the path is read through a TileCache, and the layer loads once it is
        // part of the map.
        ArcGISTiledLayer offLineTPKImageLayer = new ArcGISTiledLayer(tileCache);
        //向MapView添加TPK文件图层
        mMapView.getMap().getOperationalLayers().add(offLineTPKImageLayer);
        // Returned so the caller can later remove this layer from the operational layers.
        return offLineTPKImageLayer;
    }

    /**
     * 画点
     *
     * @param p
     */
    public Point drawPoint(Point p) {

        // All three sketch overlays and both vertex collections are reset, so only this one point
        // shows and the next line or polygon starts from scratch.
        point_graphicsOverlay.getGraphics().clear();
        polyline_graphicsOverlay.getGraphics().clear();
        polygon_graphicsOverlay.getGraphics().clear();
        polyline_pointCollection.clear();
        polygon_pointCollection.clear();
        // Orange 10-pixel circle with a 2-pixel blue outline, which sets single points apart from
        // the red vertex markers of lines and polygons.
        SimpleMarkerSymbol simpleMarkerSymbol =
                new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.rgb(226, 119, 40), 10);
        simpleMarkerSymbol.setOutline(new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.BLUE, 2));
        Graphic pointGraphic = new Graphic(p, simpleMarkerSymbol);

        point_graphicsOverlay.getGraphics().add(pointGraphic);
        // Returns the same point it was given.
        return p;

    }

    /**
     * 画线
     *
     * @param p
     */
    public Polyline drawPolyline(Point p) {
        // Point and polygon state are cleared, but the polyline collection and overlay are kept,
        // so consecutive calls extend one line.
        point_graphicsOverlay.getGraphics().clear();
        polygon_graphicsOverlay.getGraphics().clear();
        polygon_pointCollection.clear();
        // Every call appends a vertex. After three taps the line has three vertices, and the
        // overlay holds three markers and three line graphics of one, two and three vertices.
        polyline_pointCollection.add(p);
        //初始化polyline对象并设置几何传入polyline_pointCollection
        Polyline polyline = new Polyline(polyline_pointCollection);
        //构建点数据，并设置显示点样式颜色和大小
        SimpleMarkerSymbol simpleMarkerSymbola =
                new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, 0xFFFF0000, 10);
        // Each vertex gets its own red marker, so earlier vertices stay visible as the line grows.
        Graphic pointGrapha = new Graphic(p, simpleMarkerSymbola);
        polyline_graphicsOverlay.getGraphics().add(pointGrapha);
        //线数据样式配置
        float width = 3;
        SimpleLineSymbol lineSymbol = new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID,
                Color.parseColor("#FC8145"), width);
        //初始化polyline对象并设置样式
        Graphic polylineGraphic = new Graphic(polyline, lineSymbol);
        // A new line graphic covering every vertex is added on each call; earlier, shorter ones
        // stay underneath.
        polyline_graphicsOverlay.getGraphics().add(polylineGraphic);
        // Returns the line built from all vertices collected since the last reset.
        return polyline;

    }

    /**
     * 画面
     *
     * @param p
     */
    public Polygon drawPolygon(Point p) {
        //清空之前的图形
        point_graphicsOverlay.getGraphics().clear();
        // Point and line sketches are dropped, but the polygon vertices and overlay are kept, so
        // consecutive calls grow one polygon.
        polyline_graphicsOverlay.getGraphics().clear();
        polyline_pointCollection.clear();
        //点击点搜集，多个点点击形成画面，polygon_pointCollection不清空即可实现
        polygon_pointCollection.add(p);
        //初始化polygon对象并设置几何传入polygon_pointCollection
        Polygon polygon = new Polygon(polygon_pointCollection);

        //构建点数据，并设置显示点样式颜色和大小

        SimpleMarkerSymbol simpleMarkerSymbola =
                new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, 0xFFFF0000, 10);
        // Red marker on the newly added vertex; earlier markers remain in the polygon overlay.
        Graphic pointGrapha = new Graphic(p, simpleMarkerSymbola);
        polygon_graphicsOverlay.getGraphics().add(pointGrapha);
        //面数据样式配置
        SimpleLineSymbol simpleLineSymbol = new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.GREEN, 3);
        // Green 3-pixel outline around a fill whose colour string carries a low alpha byte before
        // the RGB, so the map shows through.
        SimpleFillSymbol simpleFillSymbol = new SimpleFillSymbol(SimpleFillSymbol.Style.SOLID,
                Color.parseColor("#33e97676"), simpleLineSymbol);
        //初始化polygon对象并设置样式
        Graphic polygonGraphic = new Graphic(polygon, simpleFillSymbol);
        // As with lines, a new polygon graphic covering all vertices so far is added on each call.
        // Three taps leave three polygons of one, two and three vertices, and the last is the
        // triangle the polygon closes on its own.
        polygon_graphicsOverlay.getGraphics().add(polygonGraphic);
        return polygon;


    }

    public Polyline drawPolyline2(Polyline polyline) {
        // Replaces the whole sketch with the given line. Both vertex collections are cleared too,
        // so a later drawPolyline starts a new line instead of extending this one.
        point_graphicsOverlay.getGraphics().clear();
        polyline_graphicsOverlay.getGraphics().clear();
        polygon_graphicsOverlay.getGraphics().clear();
        polyline_pointCollection.clear();
        polygon_pointCollection.clear();
        // Red 5-pixel solid line, drawn without vertex markers.
        SimpleLineSymbol lineSymbol =
                new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.RED, 5.0f);
        Graphic polylineGraphic = new Graphic(polyline, lineSymbol);
        polyline_graphicsOverlay.getGraphics().add(polylineGraphic);
        return polyline;
    }

    //  图片
    public GraphicsOverlay drawImage(Point p, int imgRid, Map<String, Object> attributes) {
        // The drawable resource is decoded again on every call.
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), imgRid);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        final PictureMarkerSymbol pms = new PictureMarkerSymbol(bitmapDrawable);
        // The attributes ride on the graphic, and queryImage reads them on tap; a "type" of "传感器"
        // opens the sensor callout.
        final Graphic image_graphic = new Graphic(p, attributes, pms);
        // The graphic is added only after the symbol's load completes. The listener does not check
        // the outcome, so it is added whether the load succeeded or not.
        pms.loadAsync();
        pms.addDoneLoadingListener(new Runnable() {
            @Override
            public void run() {
                image_graphicsOverlay.getGraphics().add(image_graphic);
            }
        });
        // Returns the overlay at once, before the pending graphic has necessarily been added to
        // it.
        return image_graphicsOverlay;
    }

    /**
     * 清除图片覆盖物
     */
    public void clearImage() {
        // Only image markers are removed; clear leaves this overlay untouched, and clearAll does
        // not clear it either.
        image_graphicsOverlay.getGraphics().clear();
    }

    //  文字
    public void drawText(Point p, String text) {
        // Red size-20 text with left and bottom alignment, so the label starts at the point and
        // sits above it, extending right.
        TextSymbol textSymbol = new TextSymbol(20, text,
                0xFFFF0000, TextSymbol.HorizontalAlignment.LEFT, TextSymbol.VerticalAlignment.BOTTOM);
        Graphic text_graphic = new Graphic(p, textSymbol);
        // The overlay is cleared first, so only one text label exists at a time; ranging relies on
        // this to show only the latest total.
        text_graphicsOverlay.getGraphics().clear();
        text_graphicsOverlay.getGraphics().add(text_graphic);
    }

    /**
     * 测距
     *
     * @param p
     */
    public void ranging(Point p) {
        // The vertex is appended to the shared measured path, which this method never clears.
        ranging_pointCollection.add(p);
        //初始化polyline对象并设置几何传入ranging_pointCollection
        Polyline polyline = new Polyline(ranging_pointCollection);
        //构建点数据，并设置显示点样式颜色和大小
        SimpleMarkerSymbol simpleMarkerSymbola =
                new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, 0xFFFF0000, 10);
        Graphic pointGrapha = new Graphic(p, simpleMarkerSymbola);
        // One marker per vertex goes to the point overlay, which rangingBack trims.
        ranging_point_graphicsOverlay.getGraphics().add(pointGrapha);
        //线数据样式配置
        float width = 3;
        SimpleLineSymbol lineSymbol = new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID,
                Color.parseColor("#FC8145"), width);
        //初始化polyline对象并设置样式
        Graphic polylineGraphic = new Graphic(polyline, lineSymbol);
        // A new line graphic spanning the whole path is stacked on each call, one per vertex,
        // which rangingBack pops one at a time.
        ranging_graphicsOverlay.getGraphics().add(polylineGraphic);


        // Geodesic length of the whole path in metres, following shape-preserving curves, so the
        // label shows the cumulative distance rather than the last segment.
        double lengthGeodetic = GeometryEngine.lengthGeodetic(polyline,
                new LinearUnit(LinearUnitId.METERS), GeodeticCurveType.SHAPE_PRESERVING);
        // The format keeps two decimals and at least one integer digit. 1234.5 gives "1234.50m"
        // and 0.456 gives "0.46m".
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        drawText(p, decimalFormat.format(lengthGeodetic) + "m");
    }

    /**
     * Undoes the last ranging step, but only while at least two vertices exist, so the first
     * vertex cannot be removed here.
     */
    public void rangingBack() {
        if (ranging_pointCollection.size() > 1) {
            // Drops the newest vertex. With A, B, C measured, the path becomes A to B.
            ranging_pointCollection.remove(ranging_pointCollection.size() - 1);
            // Removes the newest line graphic, leaving the one drawn when the path ended at the
            // previous vertex.
            ranging_graphicsOverlay.getGraphics().remove(ranging_graphicsOverlay.getGraphics().size() - 1);
            ranging_point_graphicsOverlay.getGraphics().remove(ranging_graphicsOverlay.getGraphics().size());

            //初始化polyline对象并设置几何传入ranging_pointCollection
            Polyline polyline = new Polyline(ranging_pointCollection);
            // The total is recomputed for the shortened path and relabelled at its new last
            // vertex. For A, B, C undone to A, B, the label moves to B with the A to B length.
            double lengthGeodetic = GeometryEngine.lengthGeodetic(polyline,
                    new LinearUnit(LinearUnitId.METERS), GeodeticCurveType.SHAPE_PRESERVING);
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            drawText(ranging_pointCollection.get(ranging_pointCollection.size() - 1), decimalFormat.format(lengthGeodetic) + "m");
        }
    }

    //添加标签的点
    public void addTab(final Point p) {
        //数据库操作对象
        MainTabBeanDao mainTabBeanDao = BaseApplication.getMainTabDaoSession().getMainTabBeanDao();
        // Filled only when confirm is pressed; the listener captures it for the new graphic.
        final Map<String, Object> attributes = new HashMap<>();
        // The label dialog is built from dialog_addtab, whose text field, counter, cancel and
        // confirm views are looked up below.
        View content = View.inflate(mContext, R.layout.dialog_addtab, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(content);
        final AlertDialog alertDialog = builder.create();
        // Shown before the listeners are attached; the views exist once inflated, so the order
        // works either way.
        alertDialog.show();
        final EditText et_content = content.findViewById(R.id.et_content);
        final TextView tv_count = content.findViewById(R.id.tv_count);
        TextView tv_cancel = content.findViewById(R.id.tv_cancel);
        TextView tv_confirm = content.findViewById(R.id.tv_confirm);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 150. Twelve characters give "12/150"; this
                // watcher only displays the count.
                tv_count.setText(editable.length() + "/150");
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the dialog without touching the DAO or the map.
                alertDialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //保存所有标签
                attributes.put("x", p.getX());
                // Coordinates are stored as given. queryTab rebuilds the point in WGS84, so a
                // point passed in another reference would be redrawn elsewhere.
                attributes.put("y", p.getY());
                attributes.put("flag", "标签");
                attributes.put("content", et_content.getText().toString());
                // A null key lets the DAO assign the row key. The user id comes from preferences
                // and must be stored as an Integer, or the cast throws. The graphic's id is the key
                // that insert gives the row, so delete finds that row.
                attributes.put("id", mainTabBeanDao.insert(new MainTabBean(null, p.getX(), p.getY(), "标签",
                        et_content.getText().toString(),
                        String.valueOf((int) SharedPreferenceUtil.getData(mContext, "id", 0)))));

                //加载图片图层
                Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bqq);
                // The label uses the bqq marker image, the same one queryTab uses to restore
                // labels.
                BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                final PictureMarkerSymbol pms = new PictureMarkerSymbol(bitmapDrawable);
                final Graphic tab_graphic = new Graphic(p, attributes, pms);
                pms.loadAsync();
                // As elsewhere, the graphic joins the overlay only after its symbol finishes
                // loading.
                pms.addDoneLoadingListener(new Runnable() {
                    @Override
                    public void run() {
                        tab_graphicsOverlay.getGraphics().add(tab_graphic);
                    }
                });
                // The overlay is re-attached if a caller detached it, so a saved label is always
                // visible right away.
                if (!mMapView.getGraphicsOverlays().contains(tab_graphicsOverlay)) {
                    mMapView.getGraphicsOverlays().add(tab_graphicsOverlay);
                }
                // The dialog closes right after the insert, even though the marker may still be
                // waiting on its symbol load.
                alertDialog.dismiss();
            }
        });
    }

    //查询标签的点
    public void queryTab() {
        //数据库操作对象
        MainTabBeanDao mainTabBeanDao = BaseApplication.getMainTabDaoSession().getMainTabBeanDao();
        // The DAO row's id, position, flag and content are copied onto each restored graphic, so
        // showCallout's label branch and delete work the same as for new labels.
        final Map<String, Object> attributes = new HashMap<>();
        // The user id is read as an int and compared in string form, which matches how addTab
        // stores it; 0 is used when nothing is saved.
        int user_id = (int) SharedPreferenceUtil.getData(mContext, "id", 0);
        //当前用户的所有标签
        List<MainTabBean> tabs = mainTabBeanDao.queryBuilder().where(MainTabBeanDao.Properties.UserID
                .eq(String.valueOf(user_id))).list();
        // With no saved labels nothing is drawn. The overlay is never cleared here, so calling
        // this twice adds each label again.
        if (tabs != null && tabs.size() > 0) {
            for (MainTabBean tab : tabs) {
                attributes.put("id", tab.getId());
                attributes.put("x", tab.getX());
                attributes.put("y", tab.getY());
                attributes.put("flag", tab.getFlag());
                attributes.put("content", tab.getContent());

                //加载图片图层
                Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bqq);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                final PictureMarkerSymbol pms = new PictureMarkerSymbol(bitmapDrawable);
                // Each label is redrawn in WGS84 from its stored x and y.
                Point point = new Point(tab.getX(), tab.getY(), SpatialReferences.getWgs84());
                final Graphic tab_graphic = new Graphic(point, attributes, pms);
                pms.loadAsync();
                // Each restored label appears only after its own symbol load completes.
                pms.addDoneLoadingListener(new Runnable() {
                    @Override
                    public void run() {
                        tab_graphicsOverlay.getGraphics().add(tab_graphic);
                    }
                });

            }
        }
    }

    /*
    * 加载数据采集图层
    * */
    public void loadDataCollection(DataCollectionEntity.ResultBean.MaplistBean resultBean) {
        // These keys feed showCallout's data-collection branch, which reads the Chinese-named keys
        // for title, content and location.
        final Map<String, Object> attributes = new HashMap<>();
        attributes.put("flag", "数据采集");
        attributes.put("标题", resultBean.getTitle());
        attributes.put("内容", resultBean.getContent());
        attributes.put("位置", resultBean.getAddress());
        attributes.put("x", resultBean.getX());
        attributes.put("y", resultBean.getY());
        attributes.put("id", resultBean.getId());
        attributes.put("type", resultBean.getType());

        String x = resultBean.getX();
        String y = resultBean.getY();
        // An empty x or y skips the marker, but the overlay is still made sure to be on the map.
        if (!TextUtils.isEmpty(x) && !TextUtils.isEmpty(y)) {
            // x and y may hold comma-separated lists, and only the first value of each is used. x
            // "116.3,116.4" with y "39.9,40.0" gives the point (116.3, 39.9).
            String[] xs = x.split(",");
            String[] ys = y.split(",");
            Point point = new Point(Double.parseDouble(xs[0]), Double.parseDouble(ys[0]), SpatialReferences.getWgs84());
            //加载图片图层
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.updata_img);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
            final PictureMarkerSymbol pms = new PictureMarkerSymbol(bitmapDrawable);
            // The marker is forced to 40 by 45, whatever the bitmap's own size.
            pms.setHeight(40);
            pms.setWidth(45);
            final Graphic data_graphic = new Graphic(point, attributes, pms);
            // Unlike the other image methods, the graphic is added at once without waiting for the
            // symbol load.
            data_graphicsOverlay.getGraphics().add(data_graphic);
        }

        // Re-attaches the overlay if a caller removed it from the view.
        if (!mMapView.getGraphicsOverlays().contains(data_graphicsOverlay)) {
            mMapView.getGraphicsOverlays().add(data_graphicsOverlay);
        }

    }

    /**
     * Builds one UAV marker from a list entry whose x and y are single decimal strings, not comma
     * lists as in loadDataCollection.
     */
    public GraphicsOverlay loadUAV(WurenjiBean.ResultBean.MaplistBean resultBean){
        String planeState = resultBean.getPlaneState();//无人机状态，1为巡查直播，否则为巡查回看
        String x = resultBean.getX();
        String y = resultBean.getY();
        if (!TextUtils.isEmpty(x) && !TextUtils.isEmpty(y)) {
            // A coordinate that is not a plain number makes Double.parseDouble throw
            // NumberFormatException, which is not caught here.
            Point point = new Point(Double.parseDouble(x), Double.parseDouble(y), SpatialReferences.getWgs84());
            Map<String, Object> attributes = new HashMap<>();
            attributes.put("flag", "无人机列表");
            attributes.put("planeState", planeState);//无人机状态
            attributes.put("title", "" + resultBean.getPetName());
            attributes.put("content", resultBean.getPlaneNumber());//无人机编号
            // showCallout lists this key as the UAV number; "content" holds the same value but is
            // not read there.
            attributes.put("address", resultBean.getPlaneNumber());//无人机编号
            // This value is provisional; the state branch below overwrites it.
            attributes.put("planeStream", resultBean.getPlaneStream());//视频流地址
            attributes.put("x", resultBean.getX());
            attributes.put("y", resultBean.getY());
            attributes.put("id", "" + resultBean.getUserId());

            //加载图片图层
            Bitmap bitmap;
            // State "1" gets the live icon and the stream address. Any other state, null included,
            // gets the replay icon and the recorded video URL, which showCallout then opens in the
            // replay activity.
            if ("1".equals(planeState)) {
                bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.wurenji);
                attributes.put("planeStream",resultBean.getPlaneStream());//视频流地址
            } else {
                bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.wurenji2);
                attributes.put("planeStream",resultBean.getVideoUrl());//视频流地址
            }
            BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
            final PictureMarkerSymbol pms = new PictureMarkerSymbol(bitmapDrawable);
            // UAV markers use the same 40 by 45 size as data-collection markers.
            pms.setHeight(40);
            pms.setWidth(45);

            // The graphic joins the UAV overlay only after its symbol finishes loading.
            final Graphic uav_graphic = new Graphic(point, attributes, pms);
            pms.loadAsync();
            pms.addDoneLoadingListener(new Runnable() {
                @Override
                public void run() {
                    uav_graphicsOverlay.getGraphics().add(uav_graphic);
                }
            });
        }
        // Returns the overlay immediately, before the new marker is necessarily in it.
        return uav_graphicsOverlay;
    }


    /**
     * 地图点击事件：1.在线图层/离线图层 2.其他图层
     */
    public void setOnMapViewClickListener() {
        // Extending the default listener keeps pan and zoom gestures; only the confirmed single
        // tap gets extra handling.
        mMapView.setOnTouchListener(new DefaultMapViewOnTouchListener(mContext, mMapView) {
            // The four queries below each run asynchronously, and their callbacks may finish in
            // any order. Each one that finds matching data calls Callout.show, so the result shown
            // is whichever one finishes last.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                // 获取地图点击位置的点几何
                android.graphics.Point point = new android.graphics.Point(Math.round(event.getX()), Math.round(event.getY()));
                // A confirmed single tap carries its ACTION_DOWN event; every tap dismisses the
                // callout, before any new query result can show one.
                dismissCallOut();
                //查询在线图层
                queryArcGISMapImageLayer(point);
                //查询离线图层
                queryFeatureLayer(point);
                //查询图片图层
                queryImage(point);
                //查询添加标签
                queryGraphicsOverlays(point);

                // The tap is passed on to the default handling after the queries start.
                return super.onSingleTapConfirmed(event);//再传递下去做后续处理
            }
        });
    }


    /**
     * 查询在线图层的数据
     */
    private void queryArcGISMapImageLayer(final android.graphics.Point point) {
        // 一个用于管理回调的数据类
        final ListenableFuture<List<IdentifyLayerResult>> identifyLayerResultsFuture = mMapView.identifyLayersAsync(point, 6, false, 1);
        identifyLayerResultsFuture.addDoneListener(new Runnable() {
            @Override
            public void run() {
                try {
                    // The done listener runs only after the future has completed, so get returns
                    // without blocking.
                    List<IdentifyLayerResult> identifyLayerResultList = identifyLayerResultsFuture.get();
                    // 遍历结果
                    for (IdentifyLayerResult identifyLayerResult : identifyLayerResultList) {
                        // Only sublayer results are read, so elements returned directly on a
                        // top-level result are never shown.
                        for (IdentifyLayerResult sublayerResult : identifyLayerResult.getSublayerResults()) {
                            for (GeoElement geoElement : sublayerResult.getElements()) {
                                //返回遍历到的属性集合
                                Map<String, Object> attributes = geoElement.getAttributes();
                                //查询在线图层
                                Log.e("miki", "attributes.toString()=" + attributes.toString());
                                //判断attributes是不是属于此图层字段
                                Log.e("miki", "onLineLayerList.size()=" + onLineLayerList.size());
                                //先遍历图层列表，在遍历更新的图层字段
                                for (int j = onLineLayerList.size() - 1; j >= 0; j--) {
                                    // The configs are scanned from last to first against each
                                    // element, whatever layer the element came from. The first
                                    // config that gives a non-empty value shows its callout and
                                    // ends the scan.
                                    Log.e("miki", "getPopupAllow=" + onLineLayerList.get(j).getPopupAllow() + ";getServiceName=" + onLineLayerList.get(j).getLayerName());
                                    //如果Popup为开启状态
                                    List<String> stringList = new ArrayList<>();
                                    // Both strings hold "@"-separated lists; the fields string
                                    // names attribute keys and the nicks string their display
                                    // names, paired by position.
                                    String popupUdFields = onLineLayerList.get(j).getPopupUdFields();
                                    String popupNicks = onLineLayerList.get(j).getPopupNicks();

                                    // Only configs whose popup flag is "2" take part; all others
                                    // are skipped without building a list.
                                    if ("2".equals(onLineLayerList.get(j).getPopupAllow())) {
                                        // Field names and aliases are both split on "@" and paired
                                        // by position. "NAME@CODE" with "名称@编号" gives
                                        // "名称:<value>". Fields past the last alias show under
                                        // their field name.
                                        StringTokenizer tokenizerName = new StringTokenizer(popupUdFields, "@");
                                        StringTokenizer tokenizerNicks = null;
                                        if (popupNicks != null) {
                                            tokenizerNicks = new StringTokenizer(popupNicks, "@");
                                        }
                                        //循环遍历，取属性信息
                                        while (tokenizerName.hasMoreTokens()) {
                                            String fieldName = tokenizerName.nextToken(); // 字段名
                                            // Falls back to the raw field name once the aliases
                                            // run out or when no aliases were given.
                                            String fieldAlias = fieldName; //字段别名
                                            if (tokenizerNicks != null && tokenizerNicks.hasMoreTokens()) {
                                                fieldAlias = tokenizerNicks.nextToken();
                                            }
                                            String value = "";
                                            // A missing attribute keeps an empty value, so the
                                            // entry becomes "alias:".
                                            if (attributes.get(fieldName) != null) {
                                                value = String.valueOf(attributes.get(fieldName));//字段值
                                                //去除数字后面.0
                                                if (attributes.get(fieldName) instanceof Double) {
                                                    // Double values lose a trailing ".0": 42.0 shows as
                                                    // "42", 42.5 stays, and 1.0E7 stays, since its tail
                                                    // ".0E7" is not ".0".
                                                    if (".0".equals(value.substring(value.indexOf("."), value.length()))) {
                                                        value = value.substring(0, value.indexOf("."));
                                                    }
                                                }
                                            }
                                            Log.e("miki", "-----" + fieldName + ":" + value);
                                            // Each entry has the form "alias:value", which
                                            // getOnLineCallOutView shows row by row.
                                            stringList.add(fieldAlias + ":" + value);
                                        }

                                        //拿到业务在线图层后端设定好的字段.遍历所有字段
                                        //当前查询到的图层有属性要素，才去弹框，否则自动跳过(页面好看)
                                        boolean isEmpty = true;
                                        for (String string : stringList) {
                                            // The tail from the first colon counts as filled when
                                            // longer than one character. "名称:" gives ":", which is
                                            // empty, while "名称:A" gives ":A", which is filled.
                                            if (!TextUtils.isEmpty(string.substring(string.indexOf(":"), string.length())) && string.substring(string.indexOf(":"), string.length()).length() > 1) {
                                                isEmpty = false;
                                                Log.e("miki", "有一个不是空，停止遍历");
                                                break;
                                            }

                                        }
                                        Log.e("miki", "isEmpty" + isEmpty);

                                        if (!isEmpty) {
                                            // The list is declared as List but built as an
                                            // ArrayList, so the cast holds. The callout is
                                            // anchored at the tapped screen point.
                                            showOnLineLayerCallOut(point, (ArrayList<String>) stringList, onLineLayerList.get(j).getLayerName());
                                            // Stops trying other configs for this element; later
                                            // elements can still replace the callout.
                                            break;
                                        }

                                    }
                                }

                            }
                        }
                    }
                } catch (InterruptedException | ExecutionException e) {
                    // Identify failures are only logged, and the tap then shows nothing from
                    // online layers.
                    Log.e("llq", "Error identifying results: " + e.getMessage());
                }
            }
        });
    }

    /**
     * 离线查询要素点属性
     */
    private void queryFeatureLayer(final android.graphics.Point point) {
        // Logs the current table, or null before any geodatabase has loaded.
        Log.e("llq", geodatabaseFeatureTable + "--");
        //在图层渲染之后才做查询
        if (geodatabaseFeatureTable != null) {
            QueryParameters queryParameters = new QueryParameters();
            // The query geometry is the tapped location in map coordinates with no tolerance
            // added, unlike the pixel tolerances of the identify calls.
            queryParameters.setGeometry(mMapView.screenToLocation(point));
            final ListenableFuture<FeatureQueryResult> featureQueryResult =
                    geodatabaseFeatureTable.queryFeaturesAsync(queryParameters);

            featureQueryResult.addDoneListener(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Every returned feature is checked against every offline config, in the
                        // same backward order as the online path.
                        FeatureQueryResult result = featureQueryResult.get();
                        for (Feature feature : result) {
                            //获取所有属性要素
                            Map<String, Object> attr = feature.getAttributes();
                            Log.e("miki", "offLineLayerList=" + offLineLayerList.size());
                            // As online, the scan runs from the last config to the first, and the
                            // first one that yields a filled value shows the callout and ends the
                            // scan for this feature.
                            for (int j = offLineLayerList.size() - 1; j >= 0; j--) {
                                Log.e("miki", "getServiceName=" + offLineLayerList.get(j).getLayerName());
                                //先拿到后端设置的字段设置的信息名字
                                List<String> stringList = new ArrayList<>();
                                String popupUdFields = offLineLayerList.get(j).getPopupUdFields();
                                String popupNicks = offLineLayerList.get(j).getPopupNicks();
                                // Only configs whose popup flag is "2" build a field list.
                                if ("2".equals(offLineLayerList.get(j).getPopupAllow())) {
                                    StringTokenizer tokenizerName = new StringTokenizer(popupUdFields, "@");
                                    StringTokenizer tokenizerNicks = null;
                                    if (popupNicks != null) {
                                        tokenizerNicks = new StringTokenizer(popupNicks, "@");
                                    }
                                    //循环遍历，取属性信息
                                    while (tokenizerName.hasMoreTokens()) {
                                        String fieldName = tokenizerName.nextToken(); // 字段名
                                        String fieldAlias = fieldName; //字段别名
                                        // Aliases are used while they last; any extra fields show
                                        // under their raw names.
                                        if (tokenizerNicks != null && tokenizerNicks.hasMoreTokens()) {
                                            fieldAlias = tokenizerNicks.nextToken();
                                        }
                                        String value = "";
                                        if (attr.get(fieldName) != null) {
                                            value = String.valueOf(attr.get(fieldName));//字段值
                                            //去除数字后面.0
                                            if (attr.get(fieldName) instanceof Double) {
                                                // Same trailing ".0" trim as the online path: 7.0
                                                // becomes "7".
                                                if (".0".equals(value.substring(value.indexOf("."), value.length()))) {
                                                    value = value.substring(0, value.indexOf("."));
                                                }
                                            }
                                        }
                                        // Entries follow the "alias:value" form expected by
                                        // getOnLineCallOutView.
                                        stringList.add(fieldAlias + ":" + value);
                                    }
                                    //拿到业务离线图层后端设定好的字段.遍历所有字段
                                    //当前查询到的图层有属性要素，才去弹框，否则自动跳过(页面好看)
                                    boolean isEmpty = true;
                                    for (String string : stringList) {
                                        // The same colon-tail test as online: "名称:" counts as
                                        // empty and "名称:A" as filled.
                                        if (!TextUtils.isEmpty(string.substring(string.indexOf(":"), string.length())) && string.substring(string.indexOf(":"), string.length()).length() > 1) {
                                            isEmpty = false;
                                            Log.e("miki", "有一个不是空，停止遍历");
                                            break;
                                        }
                                    }

                                    if (!isEmpty) {
                                        // Offline results reuse the online callout layout, titled
                                        // with the matching config's layer name.
                                        showOnLineLayerCallOut(point, (ArrayList<String>) stringList, offLineLayerList.get(j).getLayerName());
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // This broad catch also swallows substring exceptions from the field
                        // loop, unlike the online path.
                        e.printStackTrace();
                    }
                }
            });
        }

    }


    /**
     * 点击查询graphicsOverlays上的点信息
     */
    private void queryGraphicsOverlays(final android.graphics.Point screenPoint) {
        // Three separate identifies, one each for the label, data and UAV overlays, each with a
        // 10-pixel tolerance and at most two graphics.
        final ListenableFuture<IdentifyGraphicsOverlayResult> tab_identifyGraphic = mMapView.identifyGraphicsOverlayAsync(tab_graphicsOverlay, screenPoint, 10, false, 2);
        final ListenableFuture<IdentifyGraphicsOverlayResult> data_identifyGraphic = mMapView.identifyGraphicsOverlayAsync(data_graphicsOverlay, screenPoint, 10, false, 2);
        final ListenableFuture<IdentifyGraphicsOverlayResult> uav_identifyGraphic = mMapView.identifyGraphicsOverlayAsync(uav_graphicsOverlay, screenPoint, 10, false, 2);

        // Each future feeds getLayerAttributes on its own, so a hit on several overlays shows
        // several callouts in turn, and the last one stays.
        tab_identifyGraphic.addDoneListener(new Runnable() {
            @Override
            public void run() {
                //得到graphicsOverlay属性
                getLayerAttributes(tab_identifyGraphic, screenPoint);
            }
        });

        data_identifyGraphic.addDoneListener(new Runnable() {
            @Override
            public void run() {
                //得到graphicsOverlay属性
                getLayerAttributes(data_identifyGraphic, screenPoint);
            }
        });
        uav_identifyGraphic.addDoneListener(new Runnable() {
            @Override
            public void run() {
                //得到graphicsOverlay属性
                getLayerAttributes(uav_identifyGraphic, screenPoint);
            }
        });
    }

    /*
     * 点击查询传感器、视距等图片覆盖物信息
     */
    private void queryImage(final android.graphics.Point screenPoint) {

        // Identifies every graphics overlay within 12 pixels, up to five graphics each; only
        // graphics typed as sensors lead to a callout here.
        final ListenableFuture<List<IdentifyGraphicsOverlayResult>> listListenableFuture =
                mMapView.identifyGraphicsOverlaysAsync(screenPoint, 12, false, 5);
        listListenableFuture.addDoneListener(new Runnable() {
            @Override
            public void run() {
                try {
                    //获取查询结果
                    List<IdentifyGraphicsOverlayResult> identifyResults = listListenableFuture.get();
                    for (IdentifyGraphicsOverlayResult identifyResult : identifyResults) {
                        //获取图层中所有点（到达此要素的所有图层），默认为最近点
                        for (Graphic graphic : identifyResult.getGraphics()) {
                            //进行相关操作，在小气泡处显示此要素的属性信息
                            Map<String, Object> attributes = graphic.getAttributes();

                            // Logs the whole attribute map and its "type" value for each hit.
                            Log.e("queryImage--", "当前点击的" + attributes + "----" + attributes.get("type"));
                            // String equality on the "type" attribute; graphics without it or with
                            // any other value are ignored.
                            if ("传感器".equals(attributes.get("type"))) {
                                showDecCallOut(screenPoint, attributes);
                            }


                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 传感器、视距展示弹框
     */
    public void showDecCallOut(final android.graphics.Point point, Map<String, Object> graphicsAttributes) {

        //地图坐标转换
        final Point mapPoint = (Point) GeometryEngine.project(
                mMapView.screenToLocation(point),
                SpatialReferences.getWgs84());

        //显示Callout
        Callout mCallout = mMapView.getCallout();
        // The view is built from layout_dec_callout and shown at the tapped point projected to
        // WGS84.
        View calloutView = getDxsCallOutView(graphicsAttributes);
        //openCallout
        mCallout.show(calloutView, mapPoint);
    }

    /**
     * 传感器、视距设置弹框
     *
     * @param attributes
     * @return
     */
    private View getDxsCallOutView(Map<String, Object> attributes) {
        // The view is inflated without a parent, since the callout hosts it.
        View layoutView = LayoutInflater.from(mContext).inflate(R.layout.layout_dec_callout, null, false);
        //初始化控件
        TextView tv_name = layoutView.findViewById(R.id.tv_name);
        TextView tv_code = layoutView.findViewById(R.id.tv_code);
        TextView tv_time = layoutView.findViewById(R.id.tv_time);
        TextView tv_chakan = layoutView.findViewById(R.id.tv_chakan);

        // Missing attributes turn into the text "null" through the string concatenation.
        String pdeviceName = attributes.get("pdeviceName") + "";
        final String pdeviceNumber = attributes.get("pdeviceNumber") + "";
        String createTime = attributes.get("createTime") + "";
        tv_name.setText(pdeviceName);
        tv_code.setText(pdeviceNumber);
        tv_time.setText(createTime);

        tv_chakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转详情页面
                Intent intent = new Intent(mContext, DecDetailActivity.class);
                // The device number is final so the click listener can pass it as the "code"
                // extra.
                intent.putExtra("code", pdeviceNumber);
                mContext.startActivity(intent);
            }
        });
        // Returns the filled sensor view with its detail link wired up.
        return layoutView;
    }


    /**
     * 显示graphicSoverlay属性callout
     *
     * @param future
     * @param screenPoint
     */
    private void getLayerAttributes(ListenableFuture<IdentifyGraphicsOverlayResult> future, android.graphics.Point screenPoint) {
        // The future is already done when this runs, so get returns its stored result or throws
        // its failure.
        try {
            IdentifyGraphicsOverlayResult result = future.get();
            List<Graphic> graphics = result.getGraphics();

            // 输出点图形的属性
            for (Graphic graphic : graphics) {
                // Each graphic is logged as JSON, then shown; with two hits the second callout
                // replaces the first.
                Map<String, Object> attributes = graphic.getAttributes();
                Log.e("llq", JSON.toJSONString(attributes));
                //显示callout(包含标注之类的点)
                showCallout(screenPoint, attributes);
            }
            if (graphics.isEmpty()) {
                //未查询到
            }

        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
    }


    /**
     * 图层糅合，点击事件(在线图层)
     *
     * @param point
     * @param stringList
     */
    public void showOnLineLayerCallOut(android.graphics.Point point, ArrayList<String> stringList, final String layerName) {

        //地图坐标转换
        final Point mapPoint = (Point) GeometryEngine.project(
                mMapView.screenToLocation(point),
                SpatialReferences.getWgs84());
        //显示Callout
        Callout mCallout = mMapView.getCallout();
        // The projected tap point anchors the callout, and the view comes from the alias:value
        // list and the layer name.
        View calloutView = getOnLineCallOutView(stringList, layerName);
        //openCallout
        mCallout.show(calloutView, mapPoint);
    }


    public View getOnLineCallOutView(final ArrayList<String> stringList, String layerName) {
        // The layout_callout2 layout has a title, three fixed rows and a "more" link.
        View layoutView = LayoutInflater.from(mContext).inflate(R.layout.layout_callout2, null, false);
        //初始化控件
        TextView tv_name = layoutView.findViewById(R.id.tv_name);
        TextView tv_1 = layoutView.findViewById(R.id.tv_1);
        TextView tv_2 = layoutView.findViewById(R.id.tv_2);
        TextView tv_3 = layoutView.findViewById(R.id.tv_3);
        TextView tv_detail = layoutView.findViewById(R.id.tv_detail);

        tv_name.setText(layerName);


        Log.e("miki", "stringList.size()=" + stringList.size());

        // Only the first three entries are shown, each row made visible only when its entry is
        // non-empty.
        if (stringList.size() > 0 && !TextUtils.isEmpty(stringList.get(0))) {
            tv_1.setText(stringList.get(0));
            tv_1.setVisibility(View.VISIBLE);
        }
        if (stringList.size() > 1 && !TextUtils.isEmpty(stringList.get(1))) {
            tv_2.setText(stringList.get(1));
            tv_2.setVisibility(View.VISIBLE);
        }
        if (stringList.size() > 2 && !TextUtils.isEmpty(stringList.get(2))) {
            tv_3.setText(stringList.get(2));
            tv_3.setVisibility(View.VISIBLE);
        }

        // The detail link appears when a fourth non-empty entry exists and opens the full list in
        // AllServiceDetailActivity.
        if (stringList.size() > 3 && !TextUtils.isEmpty(stringList.get(3))) {
            tv_detail.setVisibility(View.VISIBLE);
            tv_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //查看更多属性
                    Intent intent = new Intent(mContext, AllServiceDetailActivity.class);
                    // The whole list is passed as a serializable ArrayList extra.
                    intent.putExtra("data", stringList);
                    mContext.startActivity(intent);
                }
            });
        }

        return layoutView;
    }

    /**
     * 图层糅合，点击事件
     *
     * @param point
     * @param stringList
     */
    public void showLayerCallOut(android.graphics.Point point, List<String> stringList) {
        //取字段别名
        List<String> mStringList = new ArrayList<>();
        //将别名和查询到的字段内容拼接
        if (!TextUtils.isEmpty(layerListBean.getPopupNicks())) {
            // Aliases are split on "@" and paired by index with stringList, using a full-width
            // colon. "名称@编号" with ["A", "B"] gives "名称：A" and "编号：B". stringList needs at least as
            // many entries as there are aliases.
            String[] structArr = layerListBean.getPopupNicks().split("@");
            for (int i = 0; i < structArr.length; i++) {
                mStringList.add(structArr[i] + "：" + stringList.get(i));
            }
        }

        //地图坐标转换
        final Point mapPoint = (Point) GeometryEngine.project(
                mMapView.screenToLocation(point),
                SpatialReferences.getWgs84());
        //显示Callout
        Callout mCallout = mMapView.getCallout();
        // Shows the pairs in the RecyclerView layout of getCallOutView; an empty alias string
        // gives an empty list.
        View calloutView = getCallOutView(mStringList);
        //openCallout
        mCallout.show(calloutView, mapPoint);
    }


    /**
     * The "flag" attribute chooses the layout: UAV list, label or data collection. Every branch
     * ends with the callout shown at the tapped point projected to WGS84.
     */
    public void showCallout(android.graphics.Point point, final Map<String, Object> graphicsAttributes) {


        View calloutView = null;
        // A graphic without a flag, such as a sketch or sensor marker, shows no callout at all.
        String flag = (String) graphicsAttributes.get("flag");
        if (flag == null) {
            return;
        }
        // The UAV callout reuses the list layout, and its rows are added while the attribute keys
        // are walked.
        if (flag.equals("无人机列表")) {
            final List<String> stringList = new ArrayList<>();
            calloutView = getCallOutView(stringList);
            TextView tv_detail = calloutView.findViewById(R.id.tv_detail);

            for (String key : graphicsAttributes.keySet()) {
                if (key.equals("planeState")) {//无人机状态
                    // State "1" adds the live-view row and opens RtmpActivity; any other state
                    // opens VedioActivity. Both pass the planeStream value that loadUAV set for
                    // that state.
                    if ("1".equals(graphicsAttributes.get("planeState"))) {
                        stringList.add("巡查直播");
                        tv_detail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //跳转巡查直播页面
                                Intent intent = new Intent(mContext, RtmpActivity.class);
                                intent.putExtra("planeStream", (String) graphicsAttributes.get("planeStream"));//视频流地址
                                mContext.startActivity(intent);
                            }
                        });
                    } else {
                        stringList.add("巡查回看");
                        tv_detail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //跳转巡查回看页面
                                Intent intent = new Intent(mContext, VedioActivity.class);
                                intent.putExtra("planeStream", (String) graphicsAttributes.get("planeStream"));//视频流地址
                                mContext.startActivity(intent);
                            }
                        });
                    }
                }
                if (key.equals("address")) {//编号
                    // The number row comes from the "address" key.
                    stringList.add("无人机编号：" + graphicsAttributes.get(key));
                }
            }

            // The detail link is always shown for UAVs, with the video label.
            tv_detail.setVisibility(View.VISIBLE);
            tv_detail.setText("查看无人机视频");

        } else if (flag.equals("标签")) {
            // The label callout uses dialog_tab with the content text plus delete and close
            // buttons.
            calloutView = LayoutInflater.from(mContext).inflate(R.layout.dialog_tab, null, false);
            TextView tv_delete = calloutView.findViewById(R.id.tv_delete);
            TextView tv_confirm = calloutView.findViewById(R.id.tv_confirm);
            TextView tv_content = calloutView.findViewById(R.id.tv_content);
            tv_content.setText((String) graphicsAttributes.get("content"));
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //数据库操作对象
                    MainTabBeanDao mainTabBeanDao = BaseApplication.getMainTabDaoSession().getMainTabBeanDao();
                    // The id must be a Long, as both addTab and queryTab store the DAO key, or
                    // this cast fails.
                    mainTabBeanDao.deleteByKey((Long) graphicsAttributes.get("id"));
                    // Walks backwards so removing a match does not shift the graphics still to be
                    // checked; every graphic with this id is removed.
                    for (int i = tab_graphicsOverlay.getGraphics().size() - 1; i >= 0; i--) {
                        if (tab_graphicsOverlay.getGraphics().get(i).getAttributes().get("id").equals(graphicsAttributes.get("id"))) {
                            tab_graphicsOverlay.getGraphics().remove(i);
                        }
                    }
                    // The callout closes after the row and its graphics are gone.
                    dismissCallOut();
                }
            });
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissCallOut();
                }
            });

        } else if (flag.equals("数据采集")) {
            // The data-collection callout uses the callout_alarm layout with title, content,
            // location and coordinate fields.
            calloutView = LayoutInflater.from(mContext).inflate(R.layout.callout_alarm, null, false);
            List<String> stringList = new ArrayList<>();
            for (String key : graphicsAttributes.keySet()) {
                if (!"flag".equals(key) && !"id".equals(key)) {
                    stringList.add(key + "：" + graphicsAttributes.get(key));
                }
            }
            TextView callout_alarm_title = calloutView.findViewById(R.id.callout_alarm_title);
            TextView callout_alarm_content = calloutView.findViewById(R.id.callout_alarm_content);
            TextView callout_alarm_location = calloutView.findViewById(R.id.callout_alarm_location);
            TextView callout_alarm_zuobiao = calloutView.findViewById(R.id.callout_alarm_zuobiao);

            TextView callout_alarm_down = calloutView.findViewById(R.id.callout_alarm_down);

            // Reads the Chinese-named keys that loadDataCollection stores.
            callout_alarm_title.setText((String) graphicsAttributes.get("标题"));
            callout_alarm_content.setText((String) graphicsAttributes.get("内容"));
            callout_alarm_location.setText((String) graphicsAttributes.get("位置"));

            // Shows the raw x and y strings joined by a comma, which may be the full comma lists.
            callout_alarm_zuobiao.setText((String) graphicsAttributes.get("x") + ","
                    + (String) graphicsAttributes.get("y"));
            // Only role 2 sees the dispatch button; INVISIBLE keeps its space in the layout.
            int roleId = (int) SharedPreferenceUtil.getData(mContext, "roleId", 0);
            //只有监控员能下达任务
            if (roleId == 2) {
                callout_alarm_down.setVisibility(View.VISIBLE);
            } else {
                callout_alarm_down.setVisibility(View.INVISIBLE);
            }
            callout_alarm_down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check is on the stored x and y, but the coordinates sent are those of
                    // the tapped point projected to WGS84.
                    if (graphicsAttributes.get("x") != null && graphicsAttributes.get("y") != null) {
                        Intent intent = new Intent(mContext, AllotTaskActivity.class);
                        //地图坐标转换
                        Point mapPoint = (Point) GeometryEngine.project(
                                mMapView.screenToLocation(point),
                                SpatialReferences.getWgs84());
                        intent.putExtra("x", mapPoint.getX());
                        intent.putExtra("y", mapPoint.getY());
                        // The graphic's id goes as a string extra, together with its type.
                        intent.putExtra("alarmmeterId", graphicsAttributes.get("id") + "");
                        intent.putExtra("type", graphicsAttributes.get("type") + "");
                        mContext.startActivity(intent);
                    }
                }
            });
            TextView callout_alarm_detail = calloutView.findViewById(R.id.callout_alarm_detail);
            callout_alarm_detail.setVisibility(View.VISIBLE);

            callout_alarm_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, DataCollectionDetails.class);
                    // The id is cast to Integer here, so data-collection ids must arrive as
                    // Integer.
                    intent.putExtra("id", ((Integer) graphicsAttributes.get("id")).intValue());
                    intent.putExtra("alarmmeterId", graphicsAttributes.get("id") + "");
                    mContext.startActivity(intent);
                }
            });

        }

        //地图坐标转换
        Point mapPoint = (Point) GeometryEngine.project(
                mMapView.screenToLocation(point),
                SpatialReferences.getWgs84());

        //显示Callout
        Callout mCallout = mMapView.getCallout();
        //openCallout
        mCallout.show(calloutView, mapPoint);

    }

    /*
     * 隐藏callout
     * */
    public void dismissCallOut() {
        // Closes the callout only when one is showing, so calling this on every tap is harmless.
        if (mMapView.getCallout() != null && mMapView.getCallout().isShowing()) {
            mMapView.getCallout().dismiss();
        }
    }


    /**
     * 解析JSON几何数据并绘制到地图
     *
     * @param jsonStr
     */
    public Geometry loadForJson(String jsonStr) {
        //将JSON格式字符串转化为几何数据
        Geometry geometry = Geometry.fromJson(jsonStr);
        // The Esri JSON string is parsed into a geometry, and its type decides how it is drawn.
        GeometryType geometryType = geometry.getGeometryType();
        //判断数据类型
        if (geometryType == GeometryType.POINT) {
            // A fresh overlay is added to the view on every call and is not one of the fields, so
            // clear and clearAll never remove these graphics.
            GraphicsOverlay point_graphicsOverlay = new GraphicsOverlay();
            //定义point点符号样式颜色和大小等
            SimpleMarkerSymbol simpleMarkerSymbol =
                    new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, 0xFFFF0000, 20);
            //初始化point点对象并设置符号传入pointGraphic
            Graphic pointGraphic = new Graphic(geometry, simpleMarkerSymbol);
            point_graphicsOverlay.getGraphics().add(pointGraphic);
            mMapView.getGraphicsOverlays().add(point_graphicsOverlay);
        } else if (geometryType == GeometryType.POLYLINE) {
            // Lines get a red marker symbol on the geometry plus the orange 3-pixel line style
            // used in sketching.
            Polyline polyline = (Polyline) geometry;
            GraphicsOverlay polyline_graphicsOverlay = new GraphicsOverlay();
            SimpleMarkerSymbol simpleMarkerSymbola =
                    new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, 0xFFFF0000, 10);
            Graphic pointGrapha = new Graphic(geometry, simpleMarkerSymbola);
            polyline_graphicsOverlay.getGraphics().add(pointGrapha);

            float width = 3;
            SimpleLineSymbol lineSymbol = new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID,
                    Color.parseColor("#FC8145"), width);
            Graphic polylineGraphic = new Graphic(polyline, lineSymbol);
            polyline_graphicsOverlay.getGraphics().add(polylineGraphic);
            mMapView.getGraphicsOverlays().add(polyline_graphicsOverlay);

        } else if (geometryType == GeometryType.POLYGON) {
            // Polygons reuse the sketch style: green outline and a translucent fill.
            Polygon polygon = (Polygon) geometry;

            GraphicsOverlay polygon_graphicsOverlay = new GraphicsOverlay();
            SimpleMarkerSymbol simpleMarkerSymbola =
                    new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, 0xFFFF0000, 10);
            Graphic pointGrapha = new Graphic(geometry, simpleMarkerSymbola);
            polygon_graphicsOverlay.getGraphics().add(pointGrapha);
            //面数据样式配置
            SimpleLineSymbol simpleLineSymbol = new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.GREEN, 3);
            SimpleFillSymbol simpleFillSymbol = new SimpleFillSymbol(SimpleFillSymbol.Style.SOLID,
                    Color.parseColor("#33e97676"), simpleLineSymbol);
            //初始化polygon对象并设置样式
            Graphic polygonGraphic = new Graphic(polygon, simpleFillSymbol);
            polygon_graphicsOverlay.getGraphics().add(polygonGraphic);

            mMapView.getGraphicsOverlays().add(polygon_graphicsOverlay);
        }
        // Returns the parsed geometry; other types, such as multipoints or envelopes, are returned
        // without drawing anything.
        return geometry;
    }

    /**
     * These getters expose the live overlays, so graphics a caller adds or removes are what the
     * clear and query methods later see.
     */
    public GraphicsOverlay getPointGraphicsOverlay() {
        return point_graphicsOverlay;
    }

    public GraphicsOverlay getPolylineGraphicsOverlay() {
        return polyline_graphicsOverlay;
    }

    public GraphicsOverlay getPolygonGraphicsOverlay() {
        return polygon_graphicsOverlay;
    }

    public GraphicsOverlay getImageGraphicsOverlay() {
        return image_graphicsOverlay;
    }

    public GraphicsOverlay getTextGraphicsOverlay() {
        return text_graphicsOverlay;
    }

    public GraphicsOverlay getTabGraphicsOverlay() {
        return tab_graphicsOverlay;
    }

    public GraphicsOverlay getUavGraphicsOverlay() {
        return uav_graphicsOverlay;
    }

    //得到弹框的View
    public View getCallOutView(List<String> listName) {
        // Builds a vertical list callout from layout_callout with one text row per string and
        // dividers between rows.
        View layoutView = LayoutInflater.from(mContext).inflate(R.layout.layout_callout, null, false);
        //初始化控件
        RecyclerView recyclerView = layoutView.findViewById(R.id.recyclerView);
        // The adapter is built on the given list.
        CallOutAdapter callOutAdapter = new CallOutAdapter(listName);
        recyclerView.setAdapter(callOutAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        return layoutView;
    }

    /**
     * Binds each string into Android's built-in one-line list item.
     */
    public class CallOutAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public CallOutAdapter(List<String> listName) {
            super(android.R.layout.simple_list_item_1, listName);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Puts the string into the stock text1 view.
            helper.setText(android.R.id.text1, item);

        }


    }

    /*
     * 清除绘制和测距覆盖物
     * */
    public void clear() {
        // Resets the sketch, text and ranging state, but keeps image, label, UAV and data markers.
        point_graphicsOverlay.getGraphics().clear();
        polyline_graphicsOverlay.getGraphics().clear();
        polygon_graphicsOverlay.getGraphics().clear();
        text_graphicsOverlay.getGraphics().clear();
        polyline_pointCollection.clear();
        polygon_pointCollection.clear();
        ranging_graphicsOverlay.getGraphics().clear();
        ranging_point_graphicsOverlay.getGraphics().clear();
        ranging_pointCollection.clear();
    }

    /*
     * 清除地图所有覆盖物
     * */
    public void clearAll() {
        // Also empties the label, UAV and data overlays, but not the image overlay. Saved label
        // rows stay in the DAO, so queryTab can redraw them.
        point_graphicsOverlay.getGraphics().clear();
        polyline_graphicsOverlay.getGraphics().clear();
        polygon_graphicsOverlay.getGraphics().clear();
        text_graphicsOverlay.getGraphics().clear();
        polyline_pointCollection.clear();
        polygon_pointCollection.clear();
        ranging_graphicsOverlay.getGraphics().clear();
        ranging_point_graphicsOverlay.getGraphics().clear();
        ranging_pointCollection.clear();
        tab_graphicsOverlay.getGraphics().clear();
        uav_graphicsOverlay.getGraphics().clear();
        data_graphicsOverlay.getGraphics().clear();
    }

}
