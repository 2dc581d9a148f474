/*
 * Composes a weibo post with text, up to eight images and the device location, and publishes it.
 * The draft lives in a PostWeiboBean, restored from the saved instance state or else from a JSON
 * string in application preferences, and onDestroy writes it back so an unsent draft survives.
 * Images appear in a grid backed by imageList, whose last entry is a plus bitmap that opens the
 * media chooser. Picked paths go both into the bean and into the grid. The location listener
 * copies latitude and longitude into the bean as fixes arrive, and a successful publish clears
 * both the draft and the cache before closing.
 */
package com.zenrolia.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.google.gson.Gson;
import com.zenrolia.bean.HealthShareBean;
import com.zenrolia.bean.InfoBean;
import com.zenrolia.bean.PostWeiboBean;
import com.zenrolia.net.HttpRequest;
import com.zenrolia.ui.R;
import com.zenrolia.ui.databinding.PublishWeiboBinding;
import com.wq.photo.MediaChoseActivity;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布微博
 */
public class PublishWeiboActivity extends BaseActivity implements TencentLocationListener {
    private PublishWeiboBinding binding;
    /**
     * choseMode is sent as chose_mode to the chooser. maxImageCount caps the total number of
     * images on the bean.
     */
    private final int choseMode = 1;
    private final int maxImageCount = 8;
    /**
     * Each item maps "itemImage" to a Bitmap. The SimpleAdapter binds that key to the grid item's
     * image view through viewBinder.
     */
    ArrayList<HashMap<String, Object>> imageList;
    SimpleAdapter imageAdapter;
    private Bitmap defaultBitmap;
    PostWeiboBean weiboBean;
    /**
     * Interval passed to the location request.
     */
    private int locationTimeout = 5000;
    private TencentLocationManager locationClient;
    //微博tmp文件缓存
    private static final String TMP_WEIBO_SAVED = "spf_publish_weibo_tmp";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_publish);
        super.onCreate(savedInstanceState);

        // A saved instance state takes priority over the preference cache.
        if (savedInstanceState != null) {
            weiboBean = (PostWeiboBean) savedInstanceState.getSerializable("publishWeibo");
        } else {
            //尝试从缓存中载入
            String cacheWeibo = (String) application.getPreference(TMP_WEIBO_SAVED, "");
            if (TextUtils.isEmpty(cacheWeibo)) {
                weiboBean = new PostWeiboBean();
            } else {
                // A non-empty cache entry is parsed as JSON with Gson.
                weiboBean = new Gson().fromJson(cacheWeibo, PostWeiboBean.class);
            }
        }

        //初始化定位
        locationClient = TencentLocationManager.getInstance(this);
        // Stops any earlier updates on the manager before the new request made at the end of
        // onCreate.
        locationClient.removeUpdates();
        locationClient.prepare();

        // imageList and imageAdapter are created in initViews and must exist here. The plus bitmap
        // is added first so that addImages can insert each picture in front of it.
        HashMap<String, Object> map = new HashMap<>();
        map.put("itemImage", defaultBitmap);
        imageList.add(map);
        imageAdapter.notifyDataSetChanged();
        // Images already in a restored draft are decoded back into the grid.
        addImages(weiboBean.getImage());
        //初始化微博正文
        binding.etContent.setText(weiboBean.getBody());
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                weiboBean.setBody(binding.etContent.getText().toString().trim());
            }
        });
        //开始定位
        TencentLocationRequest locationClientOption = TencentLocationRequest.create();
        locationClientOption.setInterval(locationTimeout);
        locationClient.requestLocationUpdates(locationClientOption, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        dismissLoading();
        boolean ret = true;
        switch (msg.what) {
            case 2000:
                //发布微博
                weiboBean = null;
                application.putPreference(TMP_WEIBO_SAVED, "");
                // The reply object is expected to be an InfoBean whose weibo is passed to
                // listeners as a HealthShareBean.
                InfoBean data = (InfoBean) msg.obj;
                notifyResult(HealthShareListener.CREATE, (HealthShareBean) data.getWeibo());
                showToast(R.string.ppu_publish_weibo_content_success);
                finish();
                break;
            default:
                ret = super.handleMessage(msg);
                break;
        }
        return ret;
    }

    @Override
    protected final void initViews() {
        //初始化图片设置
        imageList = new ArrayList<>();
        // The plus bitmap is decoded once and reused as the last grid item.
        defaultBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.public_image_add);
        imageAdapter = new SimpleAdapter(this, imageList, R.layout.view_item_for_grid_add_icon,
                new String[]{"itemImage"}, new int[]{R.id.id_for_public_image_add});
        imageAdapter.setViewBinder(viewBinder);
        binding.gvImages.setAdapter(imageAdapter);
        binding.gvImages.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected final void initTitle() {
        showTitle(getResources().getString(R.string.public_weibo_header_title));
        setRightTitle(getResources().getString(R.string.public_weibo_header_right));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only an unpublished draft is cached, because weiboBean is null after a successful
        // publish.
        if (weiboBean != null) {
            application.putPreference(TMP_WEIBO_SAVED, weiboBean.toString());
        }
        if (locationClient != null) {
            locationClient.removeUpdates();
        }
    }

        /**
         * 载入图片
         */
    private void addImages(List<String> paths){
        // A null or empty list leaves the grid unchanged.
        if (paths != null && paths.size() > 0) {
            Bitmap dataBitmap;
            for (int i = 0; i < paths.size(); i++) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // RGB_565 uses 2 bytes per pixel instead of 4, which halves the memory used by
                // these thumbnails.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inPurgeable = true;
                options.inInputShareable = true;
                dataBitmap = BitmapFactory.decodeFile(paths.get(i), options);
                HashMap<String, Object> imageMap = new HashMap<>();
                imageMap.put("itemImage", dataBitmap);
                // Each picture goes in just before the plus item. For example, with [plus] the
                // index is 0, giving [img, plus]. Then 2 - 1 = 1 gives [img, img, plus]. The clamp
                // to 0 covers an empty list.
                int size = imageList.size() - 1;
                if (size < 0) {
                    size = 0;
                }
                //保证如果只有一个加号是最后一个
                imageList.add(size, imageMap);
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK, and 1000 matches the request code used by itemClickListener.
        if (resultCode == -1 && requestCode == 1000) {
            List<String> paths = data.getStringArrayListExtra("data");
            if (paths != null && paths.size() > 0) {
                // Paths are added to the bean as well, so max_chose_count shrinks on the next
                // pick.
                weiboBean.getImage().addAll(paths);
                addImages(paths);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_titlebar_right_txt:
                // Publishing starts from the title bar's right text. An empty result from
                // checkPostData means the bean is valid; otherwise the returned message is shown.
                String data = weiboBean.checkPostData(this);
                if (TextUtils.isEmpty(data)) {
                    showLoading("请稍候...");
                    new HttpRequest<Map<String, Object>>(this, handler, 2000)
                            .post("http://203.0.113.10/pipiyou/index.php?app=api&mod=Weibo&act=publish", weiboBean, new PublishWeiboResultType(this).responseType);

                } else {
                    showToast(data);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The bean is saved here so that recreation restores this draft in preference to the
        // cache.
        outState.putSerializable("publishWeibo", weiboBean);
    }

    /**
     * 定位回调
     */
    @Override
    public final void onLocationChanged(TencentLocation location, int error) {
        // Error 0 means a successful fix. Other codes are ignored, and the bean keeps its previous
        // coordinates.
        if (error == 0) {
            // weiboBean is null after a successful publish, so later fixes are dropped.
            if (weiboBean != null) {
                //设置纬度
                weiboBean.setLat(String.valueOf(location.getLatitude()));
                //设置经度
                weiboBean.setLng(String.valueOf(location.getLongitude()));
            }
        }
    }

    SimpleAdapter.ViewBinder viewBinder = new SimpleAdapter.ViewBinder() {
        @Override
        public boolean setViewValue(View view, Object data, String textRepresentation) {
            // Returning true tells SimpleAdapter the bitmap is bound. Returning false leaves other
            // views and values to its default binding.
            if (view instanceof ImageView && data instanceof Bitmap) {
                ((ImageView) view).setImageBitmap((Bitmap) data);
                return true;
            }
            return false;
        }
    };

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //最后一项是添加图片的加号
            if (position == imageList.size() - 1) {
                Intent intent = new Intent(PublishWeiboActivity.this, MediaChoseActivity.class);
                intent.putExtra("chose_mode", choseMode);
                intent.putExtra("max_chose_count", maxImageCount - weiboBean.getImage().size());
                startActivityForResult(intent, 1000);
            }
        }
    };
}
