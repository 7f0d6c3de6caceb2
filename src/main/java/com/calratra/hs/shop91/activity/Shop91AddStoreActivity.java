/*
 * Collects a new store's name, address, house number, category, contact, phone and three kinds of
 * photos, then uploads the photos and posts the store. The address comes back from a picker
 * activity started with request code 250. Photos come back through request codes 1, 2 and 3 and
 * are routed by the static photoType, which is set just before the picker dialog opens. Submitting
 * validates every field, locks the submit button, then compresses and uploads each photo. Once the
 * licence, both ID-card photos and the first door-head photo have URLs, it builds one
 * SShop91AddStoreEntity and sends it, and a successful reply returns result code 333 and finishes.
 */
package com.calratra.hs.shop91.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_modle.receive.shop91.RShop91AddStoreEntityResult;
import com.calratra.hs.core_modle.receive.shop91.Shop91GpsEntity;
import com.calratra.hs.core_modle.send.shop91.SShop91AddStoreEntity;
import com.calratra.hs.shop91.adapter.Shop91AddStorePhotoAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.ActivityRouter;
import unnamed.ApiClient;
import unnamed.CustomLayoutListener;
import android.databinding.DataBindingUtil;
import unnamed.FilePathUtils;
import unnamed.ImagePickerDialog;
import unnamed.ImageLoader;
import unnamed.ResponseObservable;
import unnamed.OptionsPickerBuilder;
import unnamed.OptionsPickerView;
import unnamed.OptionsSelectListener;
import unnamed.OverlayViewManager;
import unnamed.CleanCacheBinding;
import unnamed.PortraitUploader;
import unnamed.ResultSubscriber;

/**
 * Every view registered in initViews is handled by onClick below. The activity must be opened
 * through start or startForResult so that fromWhere is present in the intent.
 */
public class Shop91AddStoreActivity extends BKBaseActivity implements View.OnClickListener {

    private EditText storeNameEdit;
    private TextView addressText;
    private LinearLayout addressLayout;
    private LinearLayout businessLayout;
    private EditText saveNumEdit;
    private TextView tvBusiness;
    private EditText contactEdit;
    private EditText phoneEdit;
    private ImageView businessPhotoView;
    private RecyclerView idCardRecycler;
    private RecyclerView doorHeadRecycler;
    private TextView submitText;

    private OverlayViewManager popupWindow;

    /**
     * Launch source read from the intent. initViews calls equals on it, so it must be non-null,
     * and the value "shopDetail" turns on prefilling from the extras.
     */
    private String fromWhere;
    private String itemId;
    /**
     * Replaced by the city of whatever address the picker returns. It is passed to the address
     * picker and into the entity.
     */
    private String city; // 城市
    /**
     * Coordinates passed in at launch, defaulting to 0. They serve only as the origin for the
     * distance computed when the picker returns RESULT_OK.
     */
    private double originLatitude;
    private double originLongitude;
    private String address;

    private CleanCacheBinding popupBinding;

    private FrameLayout topBarLayout;
    private FrameLayout backLayout;

    private OptionsPickerView businessPicker;

    /**
     * storeName, address and type are filled only on the shopDetail prefill path. submitStore
     * reads the form into locals of the same names instead.
     */
    private String storeName;
    private String type; // 门店类别
    /**
     * Chosen store location and its distance from the origin. All three stay 0 until an address
     * result arrives, and distance is truncated to int when sent.
     */
    private double longitude;
    private double latitude;
    private double distance;
    /**
     * Category key sent as businessType. It is set by the picker or by prefill, and stays null if
     * neither ran.
     */
    private String businessCode;

    /**
     * Compared with 3 before a camera result is used; nothing in this class reassigns it.
     */
    private int maxPhotoCount = 3;
    private ImagePickerDialog photoDialog;
    /**
     * Names the slot the next picked image goes to: "business", "idcard" or "doorhead". It is
     * static, so every instance shares it, and it must be set before the picker dialog is shown.
     */
    private static String photoType;
    private TextView tvPhotoHint;
    private ImageView businessPhotoDelView;

    /**
     * businessPhotos holds the licence image. The other two lists back the adapters and start with
     * one placeholder item; new photos are inserted in front of it, so it stays last.
     */
    private List<Shop91AddStorePhotoAdapter.PhotoItem> businessPhotos = new ArrayList<>();
    private List<Shop91AddStorePhotoAdapter.PhotoItem> idCardPhotos = new ArrayList<>();
    private List<Shop91AddStorePhotoAdapter.PhotoItem> doorHeadPhotos = new ArrayList<>();

    private Shop91AddStorePhotoAdapter idCardAdapter;
    private Shop91AddStorePhotoAdapter doorHeadAdapter;

    /**
     * These lists are parallel by index: uploadPaths[i] is compressed into compressedFiles[i], and
     * its URL lands in uploadUrls[i]. uploadUrls starts as nulls, so a null marks an upload still
     * pending.
     */
    private List<String> uploadPaths = new ArrayList<>(); // 待上传图片的本地路径
    private List<File> compressedFiles = new ArrayList<>(); // 存放压缩后的图片
    private List<String> uploadUrls = new ArrayList<>();

    /**
     * categories and categoryNames must stay in the same order, because the picker shows
     * categoryNames and its selected index is looked up in categories.
     */
    private ArrayList<Category> categories = new ArrayList<>();
    private ArrayList<String> categoryNames = new ArrayList<>();

    /**
     * Key-to-label lookup used only to prefill the category. It also holds "all", which the picker
     * does not offer.
     */
    private Map<String, String> categoryNameMap = new HashMap<>();

    private Handler handler5 = new Handler();

    private Runnable popupRunnable = new Runnable() {
        @Override
        public void run() {
            popupWindow.removeViewFromDecor(popupBinding.getRoot());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop91_add_store);

        initViews();
    }

    /**
     * Opens the form for a result; after a successful submit the caller receives result code 333.
     * If context is not an Activity, nothing is started.
     */
    public static void startForResult(String fromWhere, Context context, int requestCode, String itemId, String city, double latitude, double longitude) {
        Intent intent = new Intent();
        intent.putExtra("fromWhere", fromWhere);
        intent.putExtra("itemId", itemId);
        intent.putExtra("city", city);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.setClass(context, ActivityRouter.resolveAlias(Shop91AddStoreActivity.class));
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Opens the form without expecting a result. It passes the store's name, address and category
     * key, which are prefilled when fromWhere is "shopDetail". A non-Activity context starts
     * nothing.
     */
    public static void start(String fromWhere, Context context, String itemId, String city, double latitude, double longitude, String name, String address, String type) {
        Intent intent = new Intent();
        intent.putExtra("fromWhere", fromWhere);
        intent.putExtra("itemId", itemId);
        intent.putExtra("city", city);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("name", name);
        intent.putExtra("address", address);
        intent.putExtra("type", type);
        intent.setClass(context, ActivityRouter.resolveAlias(Shop91AddStoreActivity.class));

        if (context instanceof Activity) {
            ((Activity) context).startActivity(intent);
        }
    }

    private void initViews() {
        topBarLayout = (FrameLayout) findViewById(R.id.fl_topbar);
        backLayout = (FrameLayout) findViewById(R.id.fl_back);
        // Pushes the top bar down by the status bar height so its content sits below it.
        topBarLayout.setPadding(0, getStatusBarHeight(), 0, 0);

        categoryNameMap.put("all", "全部");
        categoryNameMap.put("beauty", "美妆");
        categoryNameMap.put("cater", "餐饮");
        categoryNameMap.put("education", "教育机构");
        categoryNameMap.put("enterprise", "企业");
        categoryNameMap.put("hospital", "医院");
        categoryNameMap.put("hotel", "酒店");
        categoryNameMap.put("life", "生活服务");
        categoryNameMap.put("movie", "电影");
        categoryNameMap.put("scope", "旅游景点");
        categoryNameMap.put("shopping", "商城");

        Intent intent = getIntent();
        fromWhere = intent.getStringExtra("fromWhere");
        itemId = intent.getStringExtra("itemId");
        city = intent.getStringExtra("city");
        originLatitude = intent.getDoubleExtra("latitude", 0);
        originLongitude = intent.getDoubleExtra("longitude", 0);

        // Builds businessPicker before the views are found. Its callbacks touch tvBusiness only
        // when the user confirms, by which time the field is assigned.
        initCategories();

        storeNameEdit = (EditText) findViewById(R.id.edit_store_name);
        addressLayout = (LinearLayout) findViewById(R.id.ll_choose_adress);
        businessLayout = (LinearLayout) findViewById(R.id.ll_choose_business);
        saveNumEdit = (EditText) findViewById(R.id.edit_save_num);
        contactEdit = (EditText) findViewById(R.id.edit_contact_man);
        phoneEdit = (EditText) findViewById(R.id.edit_phone_num);
        businessPhotoView = (ImageView) findViewById(R.id.iv_business_photo);
        idCardRecycler = (RecyclerView) findViewById(R.id.recycle_id_card);
        doorHeadRecycler = (RecyclerView) findViewById(R.id.recycle_door_header);
        submitText = (TextView) findViewById(R.id.tv_submit);
        businessPhotoDelView = (ImageView) findViewById(R.id.iv_business_photo_del);
        addressText = (TextView) findViewById(R.id.tv_address);
        tvBusiness = (TextView) findViewById(R.id.tv_business);
        tvPhotoHint = (TextView) findViewById(R.id.tv_please_1);

        // The placeholder item has an empty path and the flag set to true. submitStore counts it
        // in its size checks.
        idCardPhotos.add(new Shop91AddStorePhotoAdapter.PhotoItem("", true));
        doorHeadPhotos.add(new Shop91AddStorePhotoAdapter.PhotoItem("", true));

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);


        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);


        idCardRecycler.setLayoutManager(layoutManager1);
        doorHeadRecycler.setLayoutManager(layoutManager2);

        // The third argument is the slot name; the click handlers below set photoType to the same
        // value.
        idCardAdapter = new Shop91AddStorePhotoAdapter(this, idCardPhotos, "idcard");
        doorHeadAdapter = new Shop91AddStorePhotoAdapter(this, doorHeadPhotos, "doorhead");

        idCardRecycler.setAdapter(idCardAdapter);
        doorHeadRecycler.setAdapter(doorHeadAdapter);

        addressLayout.setOnClickListener(this);
        businessLayout.setOnClickListener(this);
        businessPhotoView.setOnClickListener(this);
        businessPhotoDelView.setOnClickListener(this);
        submitText.setOnClickListener(this);
        backLayout.setOnClickListener(this);

        popupWindow = new OverlayViewManager(getWindow());
        popupBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_clean_cache, null, false);

        // Tapping a photo tile opens the picker for the ID-card slot. Tapping its delete icon
        // removes that item from the adapter's own list.
        idCardAdapter.setOnItemClickListener(new Shop91AddStorePhotoAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(View view, List<Shop91AddStorePhotoAdapter.PhotoItem> mPhotos, int position) {
                switch (view.getId()) {
                    case R.id.iv_photo:
                        photoType = "idcard";
                        photoDialog = new ImagePickerDialog(Shop91AddStoreActivity.this);
                        photoDialog.init(Shop91AddStoreActivity.this, 3);
                        if (!isFinishing()) {
                            photoDialog.show();
                        }
                        break;

                    case R.id.iv_photo_del:
                        mPhotos.remove(position);
                        idCardAdapter.notifyItemRemoved(position);
                        // Rebinding the rest of the range keeps each later item's position in step
                        // after the removal.
                        idCardAdapter.notifyItemRangeChanged(position, idCardAdapter.getItemCount());
                        break;
                    default:
                        break;
                }
            }
        });

        // Same handling for the door-head slot, with photoType set to "doorhead".
        doorHeadAdapter.setOnItemClickListener(new Shop91AddStorePhotoAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(View view, List<Shop91AddStorePhotoAdapter.PhotoItem> mPhotos, int position) {
                switch (view.getId()) {
                    case R.id.iv_photo:
                        photoType = "doorhead";
                        photoDialog = new ImagePickerDialog(Shop91AddStoreActivity.this);
                        photoDialog.init(Shop91AddStoreActivity.this, 3);
                        if (!isFinishing()) {
                            photoDialog.show();
                        }
                        break;

                    case R.id.iv_photo_del:
                        mPhotos.remove(position);
                        doorHeadAdapter.notifyItemRemoved(position);
                        doorHeadAdapter.notifyItemRangeChanged(position, doorHeadAdapter.getItemCount());
                        break;
                    default:
                        break;
                }
            }
        });

        // In this branch type must be non-null as well, because equals is called on it for each
        // map key.
        if (fromWhere.equals("shopDetail")) {
            storeName = intent.getStringExtra("name");
            address = intent.getStringExtra("address");
            type = intent.getStringExtra("type");

            storeNameEdit.setText(storeName);
            addressText.setText(address);

            // Prefill shows the label and keeps its key in businessCode, which submission sends.
            for (String key : categoryNameMap.keySet()) {
                if (type.equals(key)) {
                    String categoryLabel = categoryNameMap.get(key);
                    tvBusiness.setText(categoryLabel);
                    businessCode = key;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_submit:
                // Runs submitStore on the main thread 10 ms after the click, rather than inside
                // the click callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        submitStore();
                    }
                }, 10);
                break;
            case R.id.ll_choose_adress:
                // The chosen address comes back in onActivityResult under request code 250.
                Shop91ChangeAddressActivity.start(this, 250, city, "shopAddStore");
                break;
            case R.id.ll_choose_business:
                businessPicker.show();
                break;
            // Reachable only while no licence photo is set, since adding one makes this view
            // unclickable.
            case R.id.iv_business_photo:
                photoType = "business";
                photoDialog = new ImagePickerDialog(this);
                photoDialog.init(this, 3);
                if (!isFinishing()) {
                    photoDialog.show();
                } else {
                    photoDialog.dismiss();
                }
                break;

            // Restores the empty licence state: the hint is shown, the delete icon is hidden, the
            // list is emptied and the view is clickable again so a new photo can be picked.
            case R.id.iv_business_photo_del:
                tvPhotoHint.setVisibility(View.VISIBLE);
                businessPhotoDelView.setVisibility(View.GONE);
                businessPhotos.clear();
                businessPhotoView.setImageDrawable(getResources().getDrawable(R.drawable.ic_shop91_photo_default));
                businessPhotoView.setClickable(true);
                break;

            default:
                break;
        }
    }

    /**
     * Pairs a displayed label with the key sent to the server as businessType.
     */
    class Category {
        private String label;
        private String key;
        private boolean selected;

        public Category(boolean selected, String label, String key) {
            this.selected = selected;
            this.label = label;
            this.key = key;
        }


        public String getKey() {
            return key;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Fills both category lists in one fixed order and builds the wheel picker over categoryNames.
     */
    private void initCategories() {
        // 顺序: 美妆, 餐饮, 教育机构, 企业, 医院, 酒店, 生活服务, 电影, 旅游景点, 商城,
        categories.add(new Category(false, "美妆", "beauty"));
        categories.add(new Category(false, "餐饮", "cater"));
        categories.add(new Category(false, "教育机构", "education"));
        categories.add(new Category(false, "企业", "enterprise"));
        categories.add(new Category(false, "医院", "hospital"));
        categories.add(new Category(false, "酒店", "hotel"));
        categories.add(new Category(false, "生活服务", "life"));
        categories.add(new Category(false, "电影", "movie"));
        categories.add(new Category(false, "旅游景点", "scope"));
        categories.add(new Category(false, "商城", "shopping"));

        // 顺序: 美妆, 餐饮, 教育机构, 企业, 医院, 酒店, 生活服务, 电影, 旅游景点, 商城,
        categoryNames.add("美妆");
        categoryNames.add("餐饮");
        categoryNames.add("教育机构");
        categoryNames.add("企业");
        categoryNames.add("医院");
        categoryNames.add("酒店");
        categoryNames.add("生活服务");
        categoryNames.add("电影");
        categoryNames.add("旅游景点");
        categoryNames.add("商城");

        businessPicker = new OptionsPickerBuilder(Shop91AddStoreActivity.this, new OptionsSelectListener() {
            @Override
            public void onOptionsSelected(int option1, int option2, int option3, View v) {

                // option1 is the index in categoryNames, which matches categories by order. Only
                // one wheel is set, so the other two options are not used.
                String label = categories.get(option1).getLabel();
                tvBusiness.setText(label);
                businessCode = categories.get(option1).getKey();
            }
        }).setLayoutAndListener(R.layout.view_select_bussiness_pop, new CustomLayoutListener() {

            @Override
            public void onCustomLayout(View v) {

                final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);

                tvTitle.setText("行业类别");

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData delivers the current wheel position to onOptionsSelected.
                        // Cancel dismisses without it, so the previous choice stays.
                        businessPicker.returnData();
                        businessPicker.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        businessPicker.dismiss();
                    }
                });
            }
        })
                .setLineSpacing(2f)
                .setTextSize(18)
                .setCyclic(false)
                .setCenterLabel(false)
                .build();

        businessPicker.setPicker(categoryNames);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 400 carries a search suggestion. Its distance extra is truncated to a whole
        // number before being stored; for example, 1523.7 becomes 1523.0.
        if (requestCode == 250 && resultCode == 400 && data != null) {
            Bundle bundle = data.getExtras();
            SuggestionResult.SuggestionInfo suggestionInfo = bundle.getParcelable("mData");
            city = suggestionInfo.getCity();
            String showAddress = suggestionInfo.getKey();
            distance = (int) bundle.getDouble("distance", 0);
            latitude = suggestionInfo.getPt().latitude;
            longitude = suggestionInfo.getPt().longitude;
            addressText.setText(showAddress);
        }
        // RESULT_OK carries a point of interest. Distance is measured from the launch coordinates
        // to the chosen point, so if the launch intent had no coordinates it is measured from 0,0.
        if (requestCode == 250 && resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            Shop91GpsEntity shop91GpsEntity = bundle.getParcelable("mData");
            city = shop91GpsEntity.getPoiInfo().getCity();
            String showAddress = shop91GpsEntity.getPoiInfo().getName();
            latitude = shop91GpsEntity.getPoiInfo().getLocation().latitude;
            longitude = shop91GpsEntity.getPoiInfo().getLocation().longitude;
            distance = DistanceUtil.getDistance(new LatLng(originLatitude, originLongitude), new LatLng(latitude, longitude));

            addressText.setText(showAddress);
        }
        // This branch takes latitude and longitude from the location and sets distance to
        // 0.
        if (requestCode == 250 && resultCode == 300 && data != null) {
            Bundle bundle = data.getExtras();
            BDLocation location = bundle.getParcelable("mData");
            city = location.getCity();
            String showAddress = location.getStreet();
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            distance = 0;

            addressText.setText(showAddress);
        }

        // Image results use request code 1 for the gallery, 2 for the camera and 3 for the crop
        // screen. Each one ends by routing the file according to photoType.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) { // 图库
                if (data != null) {
                    Uri uri = data.getData();
                    // The content Uri is turned into a file path before routing.
                    File file = new File(FilePathUtils.getFilePath(this, uri));
                    onPhotoPicked(file.getPath());
                }
            } else if (requestCode == 2) { // 相机
                if (maxPhotoCount == 3) {
                    if (photoDialog != null) {
                        // The camera image is located through the path returned by
                        // photoDialog.getImgPath(). The returned intent is not needed and may be
                        // null.
                        Uri uri = Uri.fromFile(new File(photoDialog.getImgPath()));
                        File file = new File(FilePathUtils.getFilePath(this, uri));
                        onPhotoPicked(file.getPath());
                    }
                } else {
                    showShortToast("获取图片数据出错");
                }
            } else if (requestCode == 3) { // 图片裁剪
                // 拿到用户裁剪后的数据
                File file = PortraitUploader.getInstance(this).getSaveFileFromIntent(data);
                String filePath = file.getPath();

                // Same routing as onPhotoPicked, applied to the cropped file.
                if (photoType != null && !TextUtils.isEmpty(photoType)) {
                    if (photoType.equals("business")) {
                        ImageLoader.load(filePath, businessPhotoView);
                        businessPhotoDelView.setVisibility(View.VISIBLE);
                        businessPhotoView.setClickable(false);
                        tvPhotoHint.setVisibility(View.GONE);
                        businessPhotos.add(new Shop91AddStorePhotoAdapter.PhotoItem(filePath, false));
                    } else if (photoType.equals("idcard")) {
                        // Inserting at size - 1 keeps the placeholder last; for example,
                        // [placeholder] becomes [photo, placeholder].
                        idCardPhotos.add(idCardPhotos.size() - 1, new Shop91AddStorePhotoAdapter.PhotoItem(filePath, false));
                        idCardAdapter.notifyDataSetChanged();
                    } else if (photoType.equals("doorhead")) {
                        doorHeadPhotos.add(doorHeadPhotos.size() - 1, new Shop91AddStorePhotoAdapter.PhotoItem(filePath, false));
                        doorHeadAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Routes a picked image path to the slot named by photoType. A null or empty photoType drops
     * the image.
     */
    private void onPhotoPicked(String path) {
        if (photoType != null && !TextUtils.isEmpty(photoType)) {
            if (photoType.equals("business")) {
                ImageLoader.load(path, businessPhotoView);
                businessPhotoDelView.setVisibility(View.VISIBLE);
                businessPhotoView.setClickable(false);
                tvPhotoHint.setVisibility(View.GONE);
                businessPhotos.add(new Shop91AddStorePhotoAdapter.PhotoItem(path, false));
            } else if (photoType.equals("idcard")) {
                idCardPhotos.add(idCardPhotos.size() - 1, new Shop91AddStorePhotoAdapter.PhotoItem(path, false));
                idCardAdapter.notifyDataSetChanged();
            } else if (photoType.equals("doorhead")) {
                doorHeadPhotos.add(doorHeadPhotos.size() - 1, new Shop91AddStorePhotoAdapter.PhotoItem(path, false));
                doorHeadAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Validates the form in on-screen order; it shows a message for the first missing item and
     * returns. Only when every check passes does it lock the button and start the uploads.
     */
    private void submitStore() {
        String storeName = storeNameEdit.getText().toString().trim();
        String address = addressText.getText().toString().trim();
        String storeNum = saveNumEdit.getText().toString().trim();
        String bussiness = tvBusiness.getText().toString().trim();
        String contactMan = contactEdit.getText().toString().trim();
        String phoneNum = phoneEdit.getText().toString().trim();

        // The two adapter lists still contain their placeholder, so their sizes are one more than
        // the real photo count.
        int businessPhotoSize = businessPhotos.size();
        int idCardSize = idCardPhotos.size();
        int doorHeadSize = doorHeadPhotos.size();

        if (storeName == null || TextUtils.isEmpty(storeName)) {
            showToast("请填写门店名称");
            return;
        }

        if (address == null || TextUtils.isEmpty(address)) {
            showToast("请选择门店地址");
            return;
        }

        if (storeNum == null || TextUtils.isEmpty(storeNum)) {
            showToast("请填写门店门牌号");
            return;
        }

        if (bussiness == null || TextUtils.isEmpty(bussiness)) {
            showToast("请选择门店类别");
            return;
        }

        if (contactMan == null || TextUtils.isEmpty(contactMan)) {
            showToast("请填写门店联系人");
            return;
        }

        if (phoneNum == null || TextUtils.isEmpty(phoneNum)) {
            showToast("请填写门店联系电话");
            return;
        }

        if (businessPhotoSize == 0) {
            showToast("请上传营业执照");
            return;
        }

        // Two ID-card photos plus the placeholder give 3, the minimum; one photo gives 2 and is
        // rejected.
        if (idCardSize < 3) {
            showToast("请上传身份证");
            return;
        }

        // Rejects only a list that holds nothing but the placeholder; a single door-head photo
        // passes.
        if (doorHeadSize == 1 && doorHeadPhotos.get(0).isPlaceholder()) {
            showToast("请上传门头照");
            return;
        }



        // Tag list sent as goodsShopTag.
        List<String> cs = new ArrayList<>();
        cs.add("tags");

        // Blocks repeated taps while uploads run. A failed upload or the server reply makes the
        // button clickable again.
        submitText.setClickable(false);
        // The address sent is the chosen address with the house number appended directly; for
        // example, "Main St" and "12" give "Main St12".
        uploadAndSubmit(storeName, address + storeNum, 0, 0, "8:30-22:00", 0, (int) distance, 1,"BD",
                latitude, longitude, 1, contactMan, phoneNum, "", 0, cs,businessCode);

    }


    /**
     * Collects the upload paths in a fixed order: the licence, the first two ID-card photos, then
     * every non-placeholder door-head photo. It starts one upload per path. Validation guarantees
     * at least four paths, which the upload callback relies on.
     */
    private void uploadAndSubmit(String goodsShopName, String addressDetail, float commentScore,
                                 int shopId, String workTime, int goodsNum, int distance,
                                 int earnIntegralRate, String lbsType, double latitude, double longitude,
                                 int levelId, String legalPerson, String phoneNo, String imageUrl, int countBranch,
                                 List<String> goodsShopTag,String businessType) {

        uploadPaths.clear();
        uploadPaths.add(businessPhotos.get(0).getPath());
        uploadPaths.add(idCardPhotos.get(0).getPath());
        uploadPaths.add(idCardPhotos.get(1).getPath());

        for (int i = 0; i < doorHeadPhotos.size(); i++) {
            if (!doorHeadPhotos.get(i).isPlaceholder())
                uploadPaths.add(doorHeadPhotos.get(i).getPath());
        }

        compressedFiles.clear();
        uploadUrls.clear();
        // Pre-sizing with nulls lets uploads finish in any order and still be stored by index.
        uploadUrls.addAll(Collections.nCopies(uploadPaths.size(), (String) null));

        for (int i = 0; i < uploadPaths.size(); i++) {
            // Each path is compressed first, and the compressed file is what gets uploaded. All
            // uploads are started without waiting for one another.
            File file = PortraitUploader.getInstance(this).compressImage(uploadPaths.get(i), 800, 800, 300);
            compressedFiles.add(file);
            uploadImage(i, compressedFiles.get(i),goodsShopName,addressDetail,city,commentScore,shopId,workTime,goodsNum,distance,earnIntegralRate, "000000199001010000", lbsType, latitude,longitude, levelId, legalPerson, phoneNo, imageUrl, countBranch, goodsShopTag,businessType);
        }
    }



    /**
     * Uploads one file and stores its URL at index. The store fields are passed through only so
     * that the callback can build the entity.
     */
    private void uploadImage(final int index, File file, final String goodsShopName, final String addressDetail, final String city,final float commentScore,
                             final int shopId, final String workTime, final int goodsNum, final int distance,
                             final int earnIntegralRate, final String idCardNo, final String lbsType, final double latitude, final double longitude,
                             final int levelId, final String legalPerson, final String phoneNo, final String imageUrl, final int countBranch,
                             final List<String> goodsShopTag,final String businessType) {
        PortraitUploader.getInstance(this).uploadImage(file, new PortraitUploader.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                uploadUrls.set(index, url);
                // Each URL sits at its photo's position in uploadPaths: 0 the licence, 1 the ID
                // card and 3 the first door head. Submission fires once, when the last of those
                // four arrives; later door-head URLs never post again.
                if (index < 4 && !uploadUrls.subList(0, 4).contains(null)) {
                    String cfUrl = uploadUrls.get(0);
                    String idCardF = uploadUrls.get(1);
                    String dhUrl = uploadUrls.get(3);

                    // The entity gets the licence URL, the first ID-card URL and the first
                    // door-head URL. Index 2 is waited for but not included.
                    SShop91AddStoreEntity entity = new SShop91AddStoreEntity( goodsShopName, addressDetail, commentScore, cfUrl,
                            shopId, city, workTime, goodsNum, distance, earnIntegralRate,
                            idCardF, levelId, lbsType, latitude, longitude, legalPerson, phoneNo, dhUrl, imageUrl, countBranch, goodsShopTag,businessType);

                    postStore(entity);
                }
            }

            @Override
            public void onFailure(String failureMsg) {
                // Each failing upload shows its own message and unlocks submit. Other uploads
                // still in flight are not cancelled here.
                showToast(failureMsg);
                submitText.setClickable(true);
            }
        });
    }


    /**
     * Posts the entity through ApiClient and handles the reply through UI_THREAD_EXECUTOR, so the
     * views can be updated from the callback.
     */
    private void postStore(SShop91AddStoreEntity entity) {
        ApiClient.getInstance(this).createShop(entity).subscribe(new ResultSubscriber<RShop91AddStoreEntityResult, Object>() {
            @Override
            public Object onSuccess(RShop91AddStoreEntityResult result) {
                // On success it clears the photo lists, returns result code 333 with a "success"
                // extra to a startForResult caller, and finishes. Otherwise it shows the server
                // message and unlocks submit.
                if (result.isSucceed()) {
                    submitText.setClickable(true);
                    businessPhotos.clear();
                    idCardPhotos.clear();
                    doorHeadPhotos.clear();
                    showToast("提交成功");

                    Intent intent = new Intent();
                    intent.putExtra("success","提交成功");
                    setResult(333, intent);
                    Shop91AddStoreActivity.this.finish();

                } else {
                    String message = result.getMessage();
                    showToast(message);
                    submitText.setClickable(true);
                }
                return null;
            }
        }, ResponseObservable.UI_THREAD_EXECUTOR);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        submitText.setClickable(true);
    }
}
