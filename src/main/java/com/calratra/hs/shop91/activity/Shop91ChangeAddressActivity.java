/*
 * Lets the user choose a place, either the device's current position or a suggestion from typed
 * text, and returns it to the calling screen as an activity result. Opening the screen starts
 * Baidu location updates. Each fix stores district, coordinates and street in fields, then runs a
 * nearby POI search whose results refill the list. Typing asks for suggestions limited to the city
 * passed in. Picking a suggestion finishes with result code 400, while tapping the GPS row sets
 * needLocate so that the next usable fix finishes with 300. What goes into the result depends on
 * the fromWhere extra, "shopHome" or "shopAddStore".
 */
package com.calratra.hs.shop91.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.baidu.mapapi.utils.DistanceUtil;
import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_modle.receive.shop91.Shop91GpsEntity;
import com.calratra.hs.search.widget.SearchPopu;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityRouter;
import unnamed.ActivityShop91ChangeAddressBinding;
import unnamed.GpsAddressAdapter;
import org.greenrobot.eventbus.EventBus;
import unnamed.ScreenUtils;
import android.databinding.DataBindingUtil;

/**
 * 商家入驻 修改位置
 */

public class Shop91ChangeAddressActivity extends BKBaseActivity implements TextWatcher,View.OnClickListener
        ,TextView.OnEditorActionListener{
    /**
     * Created again on every startLocation call, which stops the one before; onDestroy stops the last.
     */
    public LocationClient locationClient = null;
    /**
     * One listener instance is registered on every new LocationClient, so all fixes, from
     * whichever client, write the same fields below.
     */
    private LocationReceiver locationListener=new LocationReceiver();
    private ActivityShop91ChangeAddressBinding binding;
    private String fromWhere;
    private GpsAddressAdapter adapter;
    /**
     * Backing list handed to the adapter by reference; searchPoi clears it and the POI callback
     * appends to it, so it must not be replaced with a new list.
     */
    private List<Shop91GpsEntity> gpsEntities=new ArrayList<>();
    private String city;
    private String province;
    /**
     * Last fix's coordinates, 0.0 until one arrives; the suggestion click in the "shopAddStore"
     * case measures distance from this point.
     */
    private double latitude;
    private double longitude;
    private String district;
    /**
     * City from the launching intent; it restricts every suggestion request.
     */
    private String cityName;
    //判断是否自动定位，防止重复跳回首页
    private boolean needLocate=false;
    /**
     * Starts the screen for a result only when context is an Activity; with any other context
     * nothing is launched. The two extras are read back in initView.
     */
    public static void start(Context context,int requestCode,String city,String fromWhere) {
        Intent intent = new Intent();
        intent.putExtra("fromWhere",fromWhere);
        intent.putExtra("city",city);
        intent.setClass(context, ActivityRouter.resolveAlias(Shop91ChangeAddressActivity.class));
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent,requestCode);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
    private void initView() {
        // Inflated through data binding with no parent, then set as content so the binding's views
        // are the ones on screen.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.activity_shop91_change_address,null,false);
        setContentView(binding.getRoot());
        ViewGroup.LayoutParams layoutParams = getTitleBar().getBtnComeBack().getLayoutParams();
        layoutParams.height = (int) getResources().getDimension(R.dimen.x38);
        layoutParams.width = (int) getResources().getDimension(R.dimen.x38);
        getTitleBar().getBtnComeBack().setLayoutParams(layoutParams);
        getTitleBar().setBtnComeBackImage(R.drawable.ic_shop_91_close);
        cityName = getIntent().getStringExtra("city");
        fromWhere=getIntent().getStringExtra("fromWhere");
        adapter=new GpsAddressAdapter(this,gpsEntities);
        binding.recyclerView.setAdapter(adapter);
        binding.gpsLayout.setOnClickListener(this);
        binding.clearButton.setOnClickListener(this);
        binding.searchInput.addTextChangedListener(this);
        binding.searchInput.setOnEditorActionListener(this);
        // Locating starts at once, so the nearby list fills without any tap; needLocate is still
        // false, so these fixes do not close the screen.
        startLocation();
    }
    /**
     * 开启定位
     */
    public void startLocation() {
        LocationClientOption option;
        // Stopping the old client first keeps two clients from feeding fixes into the same
        // listener.
        if (locationClient != null) {
            locationClient.stop();
        }
        locationClient = new LocationClient(getApplicationContext());
        //注册监听函数
        locationClient.registerLocationListener( locationListener );
        option=new LocationClientOption();
        // 是否需要返回poi的电话和地址等详细信息。
        option.setIsNeedLocationPoiList(false);
        //可选，是否需要地址信息，默认为不需要，即参数为false
        //如果开发者需要获得当前点的地址信息，此处必须为true
        option.setIsNeedAddress(true);
        //可选，设置定位模式，默认高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Coordinates come back as bd09ll latitude/longitude, the same system the POI and
        // suggestion searches and DistanceUtil are given.
        option.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(3000);
        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGps(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(true);
        //Ignore Kill 设置定位SDK是否忽略Service因内存不足被Kill，默认忽略
        option.setIgnoreKillProcess(true);
        locationClient.setLocOption(option);
        // 开启定位
        locationClient.start();
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    @Override
    public void afterTextChanged(Editable editable) {
        // The trimmed text decides: whitespace only counts as empty and hides both the clear
        // button and the popup instead of searching.
        if(!TextUtils.isEmpty(editable.toString().trim())) {
            binding.clearButton.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(editable.toString().trim()))
                searchSuggestion(editable.toString().trim());
        }else{
            binding.clearButton.setVisibility(View.GONE);
            binding.suggestionPopup.setVisibility(View.GONE);
        }
    }
    /**
     * Created while the activity is constructed, so it posts to the main thread; the search
     * callback only sends a message and the adapter refresh happens here. The message code 1 is
     * not read.
     */
    private Handler handler6=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            adapter.notifyDataSetChanged();
        }
    };
    /**
     * 联想词搜索
     * @param _cs
     */
    SuggestionSearch suggestionSearch;
    /**
     * Each text change builds a new SuggestionSearch and overwrites the field, so the field always
     * holds the newest request.
     */
    private void searchSuggestion(final String _cs) {
        OnGetSuggestionResultListener suggestionListener = new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {
                // A late answer for text that has changed since is not shown.
                if (!_cs.equals(binding.searchInput.getText().toString().trim())) {
                    return;
                }
                // A null result or null list closes the popup rather than showing stale
                // suggestions.
                if (suggestionResult == null
                        || suggestionResult.getAllSuggestions() == null) {
                    binding.suggestionPopup.hidePopup();
                } else {
                    final List<SuggestionResult.SuggestionInfo> mData=suggestionResult.getAllSuggestions();
                    if(mData==null||mData.size()==0)
                        binding.suggestionPopup.hidePopup();
                    else {
                        List<String> stringList=new ArrayList<>();
                        for(int i=0;i<mData.size();i++){
                            if(mData.get(i).getPt()!=null&&mData.get(i).getPt()!=null)
                                stringList.add(mData.get(i).getKey());
                        }
                        // The popup gets the full mData list, so the position passed to
                        // onItemClick indexes mData directly.
                        binding.suggestionPopup.showSuggestions(_cs, mData);
                        binding.suggestionPopup.setOnItemClickListener(new SearchPopu.ItemClickListener() {
                            @Override
                            public void onItemClick(String value,
                                                    int position) {
                                // setText runs afterTextChanged, which starts a fresh suggestion
                                // request for value and stores it in suggestionSearch; the destroy
                                // calls that follow act on that newest instance.
                                binding.searchInput.setText(value);
                                binding.searchInput.setSelection(value.length());
                                if (binding.suggestionPopup.isPopupShowing()) {
                                    binding.suggestionPopup.hidePopup();
                                    suggestionSearch.destroy();
                                }
                                checkKeyword(value);
                                // A suggestion without a point stops here: the text is filled in
                                // and the popup closed, but the screen stays open.
                                if (mData.get(position).getPt() == null) {
                                    return;
                                }
                                Intent intent=new Intent();
                                // "shopHome" gets district and coordinates as separate extras; any
                                // fromWhere other than the two handled still finishes with 400 and
                                // an empty intent.
                                if(fromWhere.equals("shopHome")) {
                                    String district = mData.get(position).getDistrict();
                                    double latitude = mData.get(position).getPt().latitude;
                                    double longitude = mData.get(position).getPt().longitude;
                                    intent.putExtra("district",district);
                                    intent.putExtra("latitude",latitude);
                                    intent.putExtra("longitude",longitude);
                                }else if(fromWhere.equals("shopAddStore")){
                                    Bundle bundle=new Bundle();
                                    SuggestionResult.SuggestionInfo searchResultContent = mData.get(position);
                                    intent.putExtras(bundle);
                                    LatLng p1 = new LatLng(latitude,longitude);
                                    LatLng p2 = new LatLng(mData.get(position).getPt().latitude, mData.get(position).getPt().longitude);
                                    double distance= DistanceUtil.getDistance(p1, p2);
                                    bundle.putParcelable("mData", searchResultContent);
                                    bundle.putDouble("distance", distance);
                                    intent.putExtras(bundle);
                                }
                                // Code 400 marks a typed suggestion, as opposed to 300 for the
                                // located position.
                                setResult(400,intent);
                                finish();
                            }
                        });
                    }
                }
            }
        };
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(suggestionListener);
        suggestionSearch
                .requestSuggestion(new SuggestionSearchOption().keyword(_cs)
                        .city(cityName));
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed (true); other actions return false and
        // keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            checkKeyword(binding.searchInput.getText().toString().trim());
            if (ScreenUtils.isKeyboardShown(getWindow())) {
                // 隐藏软键盘
                ScreenUtils.hideKeyboard(binding.searchInput);
            }
            return true;
        }
        return false;
    }
    /**
     * An empty keyword only shows a toast; otherwise the pending suggestion request is destroyed
     * and the popup hidden so a late answer is not shown.
     */
    private void checkKeyword(String _keyWord) {
        if (TextUtils.isEmpty(_keyWord.trim())) {
            showShortToast("搜索内容不能为空");
        } else {
            if (suggestionSearch != null) {
                suggestionSearch.destroy();
            }
            binding.suggestionPopup.setVisibility(View.GONE);
        }
    }
    /**
     * Street name from the latest fix, used as the POI keyword; while it is null, POI results are
     * dropped.
     */
    private String street;
    /**
     * 搜索周边地理位置
     */
    public void searchPoi(double latitude,double longitude) {
        // The list is emptied and redrawn before the request, so it shows empty until the answer
        // comes back.
        gpsEntities.clear();
        adapter.notifyDataSetChanged();
        LatLng latLng = new LatLng(latitude, longitude);
        // A new PoiSearch per call; each one destroys itself in its own result callback.
        PoiSearch mPoiSearch = PoiSearch.newInstance();
        //初始化百度搜索功能
        OnGetPoiSearchResultListener mListener = new OnGetPoiSearchResultListener() {
            // Runs when the nearby search answers. Results are kept only when street is non-null.
            // Each PoiInfo is wrapped with the district field as it stands when the answer
            // arrives, and the search is destroyed either way.
            public void onGetPoiResult(PoiResult result) {
                //获取搜索详情
                if (street != null) {
                    List<PoiInfo> mData = result.getAllPoi();
                    //获取地址后的详情
                    if (mData != null && mData.size() != 0) {
                        for (int i = 0; i < mData.size(); i++) {
                            Shop91GpsEntity shop91GpsEntity=new Shop91GpsEntity(mData.get(i),district);
                            gpsEntities.add(shop91GpsEntity);
                        }
                    }
                    // Sent even with no POIs, so the cleared list is redrawn empty.
                    handler6.sendEmptyMessage(1);
                }
                // 结果已到，销毁检索
                mPoiSearch.destroy();
            }
            @Override
            public void onGetPoiDetailResult(PoiDetailResult result) {
            }
            public void onGetPoiIndoorResult(PoiIndoorResult result) {
            }
            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
            }
        };
        //设置搜索结果触发事件
        mPoiSearch.setOnGetPoiSearchResultListener(mListener);
        // Searches for the street name around the fix within radius 1000, asking for page 1 with
        // up to 20 results.
        PoiNearbySearchOption op = new PoiNearbySearchOption().keyword(street)
                .location(latLng)
                .pageNum(1).pageCapacity(20).radius(1000);
        // 发起检索请求
        mPoiSearch.searchNearby(op);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_delete_input:
                // Emptying the text runs afterTextChanged, which hides the clear button and the
                // popup.
                binding.searchInput.setText("");
                break;
            case R.id.ll_get_gps:
                // Restarting the client with needLocate set makes the next usable fix return the
                // position and finish.
                needLocate=true;
                startLocation();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the last client created by startLocation.
        locationClient.stop();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Receives every fix. It copies the address parts and coordinates into the activity's fields
     * and, when a GPS pick is pending, returns the position. It then refreshes the nearby list.
     */
    class LocationReceiver extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            district="";
            latitude=0.0;
            longitude=0.0;
            String addr = location.getAddrStr();    //获取详细地址信息
            String country = location.getCountry();    //获取国家
            province = location.getProvince();    //获取省份
            city = location.getCity();    //获取城市
            district = location.getDistrict();    //获取区县
            street = location.getStreet();    //获取街道信息
             latitude = location.getLatitude();
             longitude = location.getLongitude();
            if(needLocate){
                Intent intent=new Intent();
                // A fix counts only with a non-empty district and both coordinates non-zero;
                // otherwise needLocate stays set and the next fix about 3 s later tries again.
                // Example: district set, 30.5 and 114.3 with fromWhere "shopHome" returns those
                // three extras with code 300.
                if(!TextUtils.isEmpty(district)&&latitude!=0.0&&longitude!=0.0) {
                    // Cleared before finishing so later fixes cannot send a second result.
                    needLocate=false;
                    if (fromWhere.equals("shopHome")) {
                        intent.putExtra("district", district);
                        intent.putExtra("latitude", latitude);
                        intent.putExtra("longitude", longitude);
                    } else if (fromWhere.equals("shopAddStore")) {
                        Bundle bundle=new Bundle();
                        // "shopAddStore" receives the whole BDLocation as "mData" plus the
                        // province string.
                        bundle.putParcelable("mData", location);
                        bundle.putString("province",province);
                        intent.putExtras(bundle);
                    }
                    setResult(300,intent);
                    finish();
                }
            }
                // Runs after every fix, including the one that just finished the screen.
                searchPoi(latitude,longitude);
        }
    }
}
