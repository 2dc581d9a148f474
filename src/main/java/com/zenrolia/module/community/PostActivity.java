/*
 * Composes and submits a new post with a title, content, a category, up to 8 picked images and the
 * current location. initData restores an unsent draft from preferences, and finish saves the draft
 * again unless draftCleared is set. A post without images is sent straight away; with images, the
 * pictures are first compressed on an io thread into multipart parts, which UploadSubscriber
 * receives together with the title, content and a progress dialog. The picker, the removal dialog,
 * the category dialog and the location service call back through listener classes that hold this
 * activity. Location updates are listened for only between onStart and onStop.
 */
package com.zenrolia.module.community;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.baidu.location.BDLocationListener;
import com.zenrolia.App;
import com.zenrolia.BaseActivity;
import com.zenrolia.net.api.ArticleService;
import com.zenrolia.net.api.Client;
import com.zenrolia.net.bean.ArticleServiceBean;
import com.zenrolia.net.bean.CategoryServiceBean;
import com.zenrolia.ui.R;
import com.zenrolia.ui.binding.PostActivityBinding;
import com.zenrolia.util.DimenUtil;
import com.zenrolia.util.ImageUtils;
import com.zenrolia.util.LocationHelper;
import com.zenrolia.util.PreferencesUtils;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;
import com.zenrolia.util.UiUtils;

import me.crosswall.photo.pick.PickConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PostActivity extends BaseActivity implements View.OnClickListener {
    PostActivityBinding binding;
    List<String> imagePaths;
    ImageGridAdapter imageAdapter;
    CategoryServiceBean.Category category;
    LocationHelper locationClient;
    String address;
    boolean draftCleared;
    CharSequence[] categoryNames;
    /**
     * Filled in the same order as categoryNames, so an index chosen in the list dialog matches an
     * entry here.
     */
    List<CategoryServiceBean.Category> selectedCategories = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post;
    }

    @Override
    public void initData() {
        binding = getBinding();
        binding.setClickHandler(this);
        imagePaths = new ArrayList<>();
        imageAdapter = ImageGridAdapter.create(this, this);
        binding.imageList.setAdapter(imageAdapter);
        // Four images fit in each grid row, and updateImageGridHeight depends on this count.
        binding.imageList.setLayoutManager(new GridLayoutManager(this, 4));

        try {
            category = (CategoryServiceBean.Category) getIntent().getSerializableExtra("cm_intent_data1");
            binding.categoryName.setText(category.getName());

            // The second extra is the category list that CommunityDetailActivity sends, and its
            // first entry carries the detail screen's title.
            selectedCategories.addAll((List) getIntent().getSerializableExtra("cm_intent_data2"));

            categoryNames = new CharSequence[selectedCategories.size()];
            for (int i = 0; i < selectedCategories.size(); i++) {
                categoryNames[i] = selectedCategories.get(i).getName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Draft text left from an earlier visit is restored, with the cursor placed at its
            // end.
            String tempTitle = (String) PreferencesUtils.get(this, "post_temp_title", "");
            String tempContent = (String) PreferencesUtils.get(this, "post_temp_content", "");
            if (!StringUtils.isEmpty(tempTitle)) {
                binding.titleInput.setText(tempTitle);
                binding.titleInput.setSelection(tempTitle.length());
            }
            if (!StringUtils.isEmpty(tempContent)) {
                binding.contentInput.setText(tempContent);
                binding.contentInput.setSelection(tempContent.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void submit() {
        String title = binding.titleInput.getText().toString();
        String content = binding.contentInput.getText().toString();

        // Only the content is checked; an empty title is still sent.
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showToast(this, "内容太短了不能提交哦");
        } else {
            // With no images the post is sent at once with null for the image parts; otherwise the
            // request waits until the images are compressed.
            if (imagePaths.size() == 0) {
                ArticleServiceBean.AddReq addReq = new ArticleServiceBean.AddReq(title, content,
                        category.getCategoryId(), address, null);
                Subscription subscription = Client.getService(ArticleService.class).add(addReq)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SubmitSubscriber(this));
                addSubscription(subscription);
            } else {
                // The dialog shows no progress value and can be cancelled; it is passed to
                // UploadSubscriber, which receives the parts.
                final ProgressDialog progressDialog = ProgressDialog.show(this, null, "发送中...",
                        true, true);
                // buildImageParts compresses the images on an io thread; its parts, or its error,
                // come back on the main thread.
                Subscription subscription = Observable.fromCallable(new Callable<Map<String, RequestBody>>() {
                            @Override
                            public Map<String, RequestBody> call() {
                                return buildImageParts();
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new UploadSubscriber(this, title, content, progressDialog));
                addSubscription(subscription);
            }
        }
    }

    @NonNull
    private Map<String, RequestBody> buildImageParts() {
        Map<String, RequestBody> parts = new LinkedHashMap<>();
        for (int i = 0; i < imagePaths.size(); i++) {
            String path = imagePaths.get(i);
            // The key carries the file name into the part's Content-Disposition header
            String bigFileName = "file" + (i + 1) + "\"; filename=\"image" + (i + 1) + ".png";
            String compressedName = "image" + (i + 1) + ".png";
            String smallFileName = "smallfile" + (i + 1) + "\"; filename=\"smallimage" + (i + 1) + ".png";

            File smallFile = null;
            try {
                smallFile = ImageUtils.compressImageFile(path, compressedName);
            } catch (Exception e) {
                e.printStackTrace();
                // An image that can't be compressed fails the submit, through UploadSubscriber.onError.
                throw new IllegalStateException(e);
            }
            RequestBody body = RequestBody.create(MediaType.parse("image/png"), smallFile);
            parts.put(bigFileName, body);
            body = RequestBody.create(MediaType.parse("image/png"), smallFile);
            parts.put(smallFileName, body);
        }
        return parts;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PickConfig.PICK_REQUEST_CODE) {
                // Only a successful return from the picker adds images, and the paths are added
                // both to imagePaths and to the grid adapter.
                addImages(data.getStringArrayListExtra(PickConfig.EXTRA_STRING_ARRAYLIST));
            }
        }
    }

    @Override
    public void finish() {
        // Leaving without a successful submit keeps the typed text as a draft; once draftCleared
        // is set, the draft is emptied instead.
        if (!draftCleared) {
            PreferencesUtils.put(this, "post_temp_title", binding.titleInput.getText().toString());
            PreferencesUtils.put(this, "post_temp_content", binding.contentInput.getText().toString());
        } else {
            PreferencesUtils.put(this, "post_temp_title", "");
            PreferencesUtils.put(this, "post_temp_content", "");
        }
        super.finish();
    }

    @Override
    protected void handleClick(View v, int id) {
        super.handleClick(v, id);
        if (id == R.id.submit) {
            submit();
        } else if (id == R.id.add) {
            new PickConfig.Builder(this)
                    .showCamera(true)
                    .pickMode(PickConfig.MODE_MULTIP_PICK)
                    .maxPickSize(8 - imagePaths.size())
                    .spanCount(4)
                    .actionBarColor(R.color.primary_color)
                    .build();
        } else if (id == R.id.image_view) {
            // The tapped image's path comes from its tag, and removal waits for the user to
            // confirm in a dialog.
            String imagePath = (String) v.getTag(R.id.list_data);
            confirmRemoveImage(imagePath);
        } else if (id == R.id.category_layout) {
            UiUtils.showListDialog(this, "请选择", categoryNames, R.id.category_layout,
                    new CategoryClickListener(this));
        }
    }

    private void addImages(ArrayList<String> paths) {
        imagePaths.addAll(paths);
        imageAdapter.addImages(paths);
        updateImageGridHeight();
    }

    final void updateImageGridHeight() {
        // With four images per row, more than 3 images need a second row, so the grid is given 160
        // dp instead of 80 dp.
        if (imagePaths.size() > 3) {
            binding.imageList.getLayoutParams().height = DimenUtil.dpToPx(this, 160.0F);
        } else {
            binding.imageList.getLayoutParams().height = DimenUtil.dpToPx(this, 80.0F);
        }
    }

    private void confirmRemoveImage(final String imagePath) {
        new AlertDialog.Builder(this)
                .setMessage("确认移除已添加图片吗？")
                .setTitle("提示")
                .setPositiveButton("确认", new RemoveItemClickListener(this, imagePath))
                .setNegativeButton("取消", new DismissClickListener(this))
                .create().show();
    }

    /**
     * Created together with the activity, so the same listener instance is registered in onStart
     * and unregistered in onStop.
     */
    private BDLocationListener locationListener = new LocationListener(this);

    @Override
    protected void onStop() {
        // The listener is removed before the shared location helper is stopped, so no updates
        // reach this activity once it is hidden.
        locationClient.unregisterListener(locationListener);
        locationClient.stop();
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The location helper belongs to the App object, so the settings chosen below apply to
        // everything else that uses it.
        locationClient = ((App) getApplication()).locationHelper;
        locationClient.registerListener(locationListener);
        int from = getIntent().getIntExtra("from", 0);
        // A "from" value of 0, or no value at all, selects the default option and 1 keeps the
        // current one; any other value leaves the option unchanged.
        if (from == 0) {
            locationClient.setOption(locationClient.getDefaultOption());
        } else if (from == 1) {
            locationClient.setOption(locationClient.getOption());
        }
        locationClient.start();
    }
}
