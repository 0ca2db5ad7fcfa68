/*
 * Lets the user pick a place and hands it back to the calling activity as a result. On start it
 * shows a Baidu map and begins location updates every second. It reverse geocodes the first fix
 * and every map position where panning stops into nearby places listed in mRvResult, and text
 * typed in the street box requests city-limited suggestions shown in mLvSearch. Tapping a place or
 * suggestion calls returnLocation, which sets RESULT_OK with the name and coordinates and
 * finishes; back or the left button either leaves the suggestion list for the map or cancels.
 * onDestroy releases the SDK objects that initMap creates.
 */
package com.solmelio.gansu.me.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/me/MapActivity")
public class MapActivity extends BaseActivity implements BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener {
    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    TextView titleTV;
    @BindView(R2.id.map)
    MapView mMap;
    @BindView(R2.id.lv_search)
    ListView mLvSearch;
    @BindView(R2.id.rv_result)
    ListView mRvResult;
    @BindView(R2.id.et_street)
    EditText etStreet;
    @BindView(R2.id.tv_selected_city)
    TextView mTvSelectedCity;
    @BindView(R2.id.ll_search)
    LinearLayout llSearch;
    @BindView(R2.id.ll_map)
    LinearLayout llMap;
    /**
     * Set from mMap in initMap; the location callback ignores fixes while it is null.
     */
    BaiduMap baiduMap;
    /**
     * The activity itself, used by PoiAdapter for inflating rows and reading colours.
     */
    private Context activityContext;

    private LocationClient locationClient;
    private BDAbstractLocationListener locationListener;
    private MyLocationConfiguration.LocationMode locationMode;
      /*
    地理编码实例
     */

    private GeoCoder geoCoder;
    /**
     * Row i always describes suggestions.get(i), because both lists are cleared and refilled
     * together.
     */
    private ArrayAdapter<String> searchAdapter;
    private Intent resultIntent;
      /*
     搜索联想
     */

    private SuggestionSearch suggestionSearch;
    /**
     * Holds only suggestions that carry a point, in the same order as the rows of searchAdapter.
     */
    private List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<>();
    /**
     * Cleared by the first location fix.
     */
    private boolean locating = true;
    /**
     * True while the map panel shows and false while the suggestion list covers it; the back key
     * and the left button use it to choose between returning to the map and cancelling.
     */
    private boolean mapVisible = true;
    /**
     * City name without a trailing 市, set by each location fix or by a city result; suggestions
     * are requested only while it is non-empty.
     */
    private String city;
    /**
     * Position of the first fix, used for the first reverse geocode.
     */
    private LatLng currentLatLng;

    /**
     * Request code that onActivityResult matches for a returned city.
     */
    private static final int REQUEST_CODE_CITY = 1;
      /*
    地图初始化
     */

    private void initMap() throws Exception {
        // Sets up the map, location updates, suggestion search, geocoder and list handlers in this
        // order; the location and suggestion callbacks use geoCoder and searchAdapter, which are
        // assigned only further down.
        baiduMap = mMap.getMap();

        llSearch.setVisibility(View.VISIBLE);

        // Starts at zoom level 15; the first fix later animates the map to 18.
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(15).build());
        baiduMap.setMapStatus(msu);
        // Only onMapStatusChangeFinish acts on these callbacks, reverse geocoding the new centre.
        baiduMap.setOnMapStatusChangeListener(this);
        baiduMap.setMyLocationEnabled(true);
        locationMode = MyLocationConfiguration.LocationMode.NORMAL;
        // NORMAL mode with direction shown and null for the default location marker.
        baiduMap.setMyLocationConfiguration(
                new MyLocationConfiguration(
                        locationMode,
                        true,
                        null
                )
        );

          // 定位初始化
        LocationClient.setAgreePrivacy(true);
        // Privacy consent is set just above, before the client is constructed.
        locationClient = new LocationClient(this);

          locationClient.registerLocationListener(locationListener = new BDAbstractLocationListener() {
              @Override
              public void onReceiveLocation(BDLocation bdLocation) {
                  // Fixes without data, or those arriving while baiduMap is null, change nothing.
                  if (bdLocation == null || baiduMap == null) {
                      return;
                  }


                MyLocationData locationData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .direction(bdLocation.getDirection())
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude())
                        .build();

                  baiduMap.setMyLocationData(locationData);
                  // With the 1000 ms scan span set below, this runs about once a second. Only the
                  // first fix re-centres the map at zoom 18 and reverse geocodes the position, so
                  // a spot picked by panning keeps its places. Each fix overwrites city.
                  if (locating) {
                      locating = false;

                    // 设置从缩放比例，更新地图
                    MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), 18.0f);
                    baiduMap.animateMapStatus(update);

                    currentLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    // 定位地图对应的中心点
                    ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
                    reverseGeoCodeOption.location(currentLatLng);
                    geoCoder.reverseGeoCode(reverseGeoCodeOption);
                  }

                // Example: a city reported as "X市" is stored and shown as "X"; a name without that
                // suffix is kept unchanged.
                city = bdLocation.getCity();
                if (city != null && city.endsWith("市")) {
                    city = city.substring(0, city.length() - 1);
                }
                mTvSelectedCity.setText(city);
            }
        });

        LocationClientOption option = new LocationClientOption();

        option.setCoorType("bd09ll");

        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        // Address, description and place list are requested with each fix, although only city,
        // position, radius and direction are read here.
        option.setIsNeedLocationPoiList(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        option.setOpenGps(true);
        option.setScanSpan(1000);
        locationClient.setLocOption(option);

        // 开启定位
        locationClient.start();

          // 当输入关键字变化时，动态更新建议列表

          suggestionSearch = SuggestionSearch.newInstance();
          suggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {
                // A null result or suggestion list leaves the previous rows on screen.
                if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
                    return;
                }
                // Example: three suggestions where one has no pt give two rows and two entries in
                // suggestions, at matching indexes.
                suggestions.clear();
                searchAdapter.clear();
                List<SuggestionResult.SuggestionInfo> allSuggestions = suggestionResult.getAllSuggestions();
                if (allSuggestions != null) {
                    for (SuggestionResult.SuggestionInfo info : allSuggestions) {
                        if (info.pt != null) {
                            suggestions.add(info);
                            searchAdapter.add(info.district + info.key);
                        }
                    }
                }
                searchAdapter.notifyDataSetChanged();
            }
        });
          // 逆地理编码返回结果

          geoCoder = GeoCoder.newInstance();
          // Reverse geocode results, from both the first fix and later map pans, arrive in
          // onGetReverseGeoCodeResult.
          geoCoder.setOnGetGeoCodeResultListener(this);
          // 初始化搜索结果列表
          searchAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line);
          mLvSearch.setAdapter(searchAdapter);
          mLvSearch.setVisibility(View.VISIBLE);
          llSearch.setVisibility(View.VISIBLE);
          // Looks up the tapped row's suggestion by index and passes its point as longitude, then
          // latitude.
          mLvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                  SuggestionResult.SuggestionInfo info = suggestions.get(i);
                  LatLng latLng = info.pt;
                  if (latLng != null) {
                      returnLocation(info.key, latLng.longitude, latLng.latitude);
                  } else {
                      returnLocation(info.key, -1, -1);
                  }
              }
          });

          // 注册edittext监听

          etStreet.addTextChangedListener(new TextWatcher() {
              @Override
              public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

              }

              @Override
              public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                  // Clearing the box sends no request and leaves the old rows in place.
                  if (charSequence.length() <= 0) {
                      return;
                  }
                  // 城市为空时不请求联想
                  if (!TextUtils.isEmpty(city)) {
                      // citylimit keeps suggestions inside the current city.
                      suggestionSearch.requestSuggestion(new SuggestionSearchOption()
                              .citylimit(true)
                              .keyword(charSequence.toString())
                              .city(city));
                  }
              }

              @Override
              public void afterTextChanged(Editable editable) {

              }
          });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

      /*
    标题栏
     */
    private void initTitleBar() {
        // Injects ARouter parameters into this activity before the title bar is shown.
        ARouter.getInstance().inject(this);

        titleTV.setVisibility(View.VISIBLE);
        titleTV.setText("选择地址");
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
    }

      /*
    返回值
     */

    private void returnLocation(String poiName, double log, double lat) {
        // The extras are built on the first call only. LogLat is "longitude,latitude" only when
        // both are positive: 103.8 and 36.06 give "103.8,36.06", while -1 and -1 give an empty
        // LogLat and "-1.0" in the latitude and longitude extras.
        if (resultIntent == null) {
            String logLat = "";
            if (log > 0 && lat > 0) {
                logLat = log + "," + lat;
            }

            resultIntent = new Intent();
            resultIntent.putExtra("Location", poiName);
            resultIntent.putExtra("LogLat", logLat);
            resultIntent.putExtra("latitude",lat+"");
            resultIntent.putExtra("longitude",log+"");

        }
        // The caller receives these extras in its onActivityResult once this activity closes.
        setResult(RESULT_OK, resultIntent);
        finish();
    }

      /*
     启动入口
     */

    public static void startActionForResult(Activity activity, int requestCode) {
        // The caller's own requestCode comes back with the Location, LogLat, latitude and
        // longitude extras.
        Intent intent = new Intent(activity, MapActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
      /*
    城市回传
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned city replaces the displayed one, and old suggestions are cleared because
        // they were fetched for the previous city.
        if (requestCode == REQUEST_CODE_CITY &&  resultCode == RESULT_OK) {
            city = data.getStringExtra("city");
            mTvSelectedCity.setText(city);

            suggestions.clear();
            searchAdapter.clear();
            searchAdapter.notifyDataSetChanged();

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityContext = this;

        initTitleBar();

        // If initMap throws, the stack trace is printed, the activity stays open, and any setup
        // after the failing step does not happen.
        try {
            initMap();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each object is released only if it exists, because initMap can stop partway through.
        if (mMap != null) {
            mMap.onDestroy();
        }
        if (locationClient != null) {
            // The listener is removed before stopping, so no further fixes reach this activity.
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        mMap.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMap.onResume();
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // Runs for the first fix and after each map pan; when places come back, a new PoiAdapter
        // over them replaces the list below, and otherwise the earlier list stays.
        final List<PoiInfo> pois= reverseGeoCodeResult.getPoiList();
        LogUtils.log("这里的值:"+pois);


        //重点自定义适配器
        if(pois!=null&&!"".equals(pois)){
            PoiAdapter adapter = new PoiAdapter(activityContext, pois);

            mRvResult.setAdapter(adapter);
            mRvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Picks the tapped place by row index and returns its address with its
                    // longitude and latitude.
                    PoiInfo info = pois.get(i);
                    LogUtils.log(info.address+"  "+info.name);
                    returnLocation(info.address, info.getLocation().longitude, info.getLocation().latitude);

                }
            });
        }
    }

      /*
    消息处理
     */

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {

        // On the suggestion list, back shows the map again and the activity stays open; on the
        // map, back cancels and finishes. Other keys go to the default handling.
        if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (!mapVisible) {
                llMap.setVisibility(View.VISIBLE);
                mLvSearch.setVisibility(View.GONE);
                mapVisible = true;
                return false;
            }
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @OnClick({R2.id.left_btn, R2.id.et_street, R2.id.tv_selected_city})
    public void onViewClicked(View view) {
        // The left button mirrors the back key, and tapping the street box swaps the map panel for
        // the suggestion list; only these two ids are acted on.
        int viewId = view.getId();
        if (viewId == R.id.left_btn) {
            if (!mapVisible) {
                llMap.setVisibility(View.VISIBLE);
                mLvSearch.setVisibility(View.GONE);
                mapVisible = true;
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        } else if (viewId == R.id.et_street) {
            if (mapVisible) {
                llMap.setVisibility(View.GONE);
                mLvSearch.setVisibility(View.VISIBLE);
                mapVisible = false;
            }
        }
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // 地理坐标基本数据结构
        LatLng mCenterLatLng = mapStatus.target;

        LogUtils.log("最后停止点:"+mCenterLatLng.latitude+","+mCenterLatLng.longitude);

        // Each time the map stops moving, its centre is reverse geocoded, so the places list
        // follows whatever point lies under the centre.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mCenterLatLng));
    }


    //自定义适配器
    class PoiAdapter extends BaseAdapter {

        private List<PoiInfo> pois = new ArrayList<PoiInfo>();
        private Context context;
        private LinearLayout itemLayout;
        /**
         * Shows the passed list as is, one row per place, with each row's position as its id.
         */
        PoiAdapter(Context context, List<PoiInfo> pois) {
            this.context = context;
            this.pois = pois;
        }

        @Override
        public int getCount() {
            return pois.size();
        }

        @Override
        public Object getItem(int i) {
            return pois.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            PoiViewHolder holder;
            // New rows are inflated and keep a view holder in their tag, which recycled rows
            // reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.locationpois_item, null);
                itemLayout = (LinearLayout) convertView.findViewById(R.id.locationpois_linearlayout);
                holder = new PoiViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (PoiViewHolder) convertView.getTag();
            }


            // The grey icon and both text colours are set on every bind, followed by the name and
            // address of place i.
            holder.gpsIcon.setImageDrawable(getResources().getDrawable(R.drawable.gps_grey));
            holder.nameView.setTextColor(ContextCompat.getColor(context,R.color.color_center_text_22_dd));
            holder.addressView.setTextColor(ContextCompat.getColor(context,R.color.color_tit_66_99));
            PoiInfo nearSearchInfo = pois.get(i);
            holder.nameView.setText(nearSearchInfo.name);
            holder.addressView.setText(nearSearchInfo.address);

            return convertView;
        }

        /**
         * Caches the row's name, address and icon views so binding needs no lookups.
         */
        class PoiViewHolder {
            TextView  nameView;
            TextView  addressView;

            ImageView gpsIcon;

            PoiViewHolder(View view) {
                nameView = (TextView) view.findViewById(R.id.locationpois_name);
                addressView = (TextView) view.findViewById(R.id.locationpois_address);
                gpsIcon = (ImageView) view.findViewById(R.id.iv_gps);
            }
        }
    }


    /**
     * Lists place names and addresses without an icon or colours; setPois swaps the list it shows.
     */
    class PoiListAdapter extends BaseAdapter {
        private Context context;
        private List<PoiInfo> pois;
        private PoiListAdapter.PoiItemHolder holder;

        public PoiListAdapter(Context context, List<PoiInfo> pois) {
            this.context = context;
            this.pois = pois;
        }

        /**
         * Replaces the list and notifies the list view to redraw.
         */
        public void setPois(List<PoiInfo> pois) {
            this.pois = pois;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return pois.size();
        }

        @Override
        public Object getItem(int position) {
            return pois.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Same holder pattern as PoiAdapter, with the holder stored in the row's tag.
            if (convertView == null) {
                holder = new PoiListAdapter.PoiItemHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.locationpois_item, null);
                holder.nameView = (TextView) convertView.findViewById(R.id.locationpois_name);
                holder.addressView = (TextView) convertView.findViewById(R.id.locationpois_address);
                convertView.setTag(holder);
            } else {
                holder = (PoiListAdapter.PoiItemHolder) convertView.getTag();
            }
            holder.nameView.setText(pois.get(position).name);
            holder.addressView.setText(pois.get(position).address);

            return convertView;
        }

        public class PoiItemHolder {
            public TextView nameView;
            public TextView addressView;

        }
    }




}
