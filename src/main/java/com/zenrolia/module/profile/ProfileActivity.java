/*
 * Edits the signed-in user's profile. Each row opens a dialog whose result is written into the
 * bound text views, and the title button copies those texts into the user bean and sends an
 * update. A newly picked avatar is decoded into a bitmap, saved as temp.png and uploaded
 * alongside; the avatarChanged flag decides which subscriber ends the save, since the profile
 * subscriber then leaves dismissing the shared dialog and finishing to the image upload
 * subscriber. Every call to finish posts a ProfileUpdateEvent with the current user.
 */
package com.zenrolia.module.profile;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zenrolia.BaseActivity;
import com.zenrolia.image.ImageLoader;
import com.zenrolia.module.event.ProfileUpdateEvent;
import com.zenrolia.module.session.UserSession;
import com.zenrolia.net.api.Client;
import com.zenrolia.net.api.UserService;
import com.zenrolia.net.bean.UserServiceBean;
import com.zenrolia.ui.R;
import com.zenrolia.ui.binding.ProfileBinding;
import com.zenrolia.util.ImageUtils;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;
import com.zenrolia.util.UiUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.InputStream;
import java.util.Calendar;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfileActivity extends BaseActivity
        implements
        DatePickerDialog.OnDateSetListener,
        DialogInterface.OnClickListener ,
        View.OnClickListener,
        UiUtils.DialogCallback{

    public static final int SOURCE_GALLERY=0,SOURCE_CAMERA=1;

    ProfileBinding binding;

    /**
     * Read from the binding only in saveProfile, so it stays null until the first save attempt.
     */
    UserServiceBean.UserBean user;

    /**
     * The decoded picked image; this activity recycles it when a newer pick replaces it.
     */
    Bitmap avatarBitmap;

    /**
     * Set once a picture is picked and never cleared here; while true, ProfileUpdateSubscriber
     * leaves the dialog and the success step to the avatar upload.
     */
    boolean avatarChanged;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    public void initData() {
        binding = getBinding();
        binding.setClickListener(this);
        // saveProfile later reads this same user back through binding.getUser() and writes the
        // edited fields into it.
        binding.setUser(UserSession.getInstance().getProfile());
        // Without a logged-in session no avatar is loaded and the layout's image stays.
        if (UserSession.isLoggedIn()) {
            ImageLoader.loadImage(this, UserSession.getInstance().getHeadPortrait(), binding.avatar, R.mipmap.im_default_avatar, R.mipmap.im_default_avatar);
        }
    }

    @Override
    protected void handleClick(View v, int viewId) {
        super.handleClick(v, viewId);
        if (viewId == R.id.avatar_layout) {
            CharSequence[] items = {"相册", "相机"};
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("选择图片来源")
                    .setItems(items, new AvatarSourceClickListener(this))
                    .create();
            dialog.show();
        } else if (viewId == R.id.name_layout) {
            String nickname = binding.nicknameText.getText().toString();
            // The view id given to the input dialog comes back in onConfirm, which routes the text
            // to the matching field.
            UiUtils.showInputDialog(this, nickname, "我的昵称", R.id.name_layout, this);
        } else if (viewId == R.id.sex_layout) {
            CharSequence[] items = {"男", "女"};
            UiUtils.showListDialog(this, "请选择", items, R.id.sex_layout, new SexClickListener(this));
        } else if (viewId == R.id.birthday_layout) {
            String birthdayStr = binding.birthdayText.getText().toString();
            // An empty birthday text gives the picker 0 millis; otherwise the displayed text is
            // parsed back into millis.
            long birthday = (!StringUtils.isEmpty(birthdayStr)) ?
                    StringUtils.parseDateToMillis(birthdayStr)
                    : 0;
            UiUtils.showDatePicker(getSupportFragmentManager(), birthday);
        } else if (viewId == R.id.emotion_layout) {
            CharSequence[] items = {"单身", "恋爱中", "已订婚", "已婚", "分居", "离异", "保密"};
            // The same items array goes to the dialog and to the listener, so the clicked index
            // picks the label that was shown.
            UiUtils.showListDialog(this, "请选择", items, R.id.emotion_layout, new EmotionClickListener(this, items));
        } else if (viewId == R.id.location_layout) {
            String domicile = binding.domicileText.getText().toString();
            UiUtils.showInputDialog(this, domicile, "我的现居地", R.id.location_layout, this);
        } else if (viewId == R.id.hometown_layout) {
            String hometown = binding.hometownText.getText().toString();
            UiUtils.showInputDialog(this, hometown, "我的家乡", R.id.hometown_layout, this);
        } else if (viewId == R.id.hobby_layout) {
            String hobby = binding.hobbyText.getText().toString();
            UiUtils.showInputDialog(this, hobby, "我的爱好", R.id.hobby_layout, this);
        } else if (viewId == R.id.sick_layout) {
            String medicalExp = binding.medicalExpText.getText().toString();
            UiUtils.showInputDialog(this, medicalExp, "我的病龄", R.id.sick_layout, this);
        } else if (viewId == R.id.title_right_btn) {
            saveProfile();
        }
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        String text = StringUtils.formatDate(calendar.getTime());
        binding.birthdayText.setText(text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful pick replaces the avatar, a cancel is silent, and any other result code
        // asks the user to choose again.
        if (resultCode == RESULT_OK) {
            Uri uri = data.getData();
            ContentResolver resolver = getContentResolver();
            try {
                InputStream in = resolver.openInputStream(uri);
                // The whole picked image is decoded into memory at full size.
                Bitmap picked = BitmapFactory.decodeStream(in);
                in.close();
                // The previous bitmap is recycled once the new one is read, so repeated picks do
                // not hold several decoded images and a pick that can't be opened keeps it.
                if (avatarBitmap != null) avatarBitmap.recycle();
                avatarBitmap = picked;
                // Clearing Glide's request on the view keeps an earlier or pending load from
                // overwriting the bitmap set next.
                Glide.clear(binding.avatar);
                binding.avatar.setImageBitmap(avatarBitmap);
                avatarChanged = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (resultCode != RESULT_CANCELED) {
            Toast.makeText(this, "请重新选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConfirm(int id, String text) {
        if (id == R.id.name_layout) {
            binding.nicknameText.setText(text);
        } else if (id == R.id.birthday_layout) {

        } else if (id == R.id.emotion_layout) {
            binding.emotionText.setText(text);
        } else if (id == R.id.location_layout) {
            binding.domicileText.setText(text);
        } else if (id == R.id.hometown_layout) {
            binding.hometownText.setText(text);
        } else if (id == R.id.hobby_layout) {
            binding.hobbyText.setText(text);
        } else if (id == R.id.sick_layout) {
            binding.medicalExpText.setText(text);
        }
    }
    @Override
    public void onCancel(int id) {

    }

    private void saveProfile() {
        user = binding.getUser();
        // Without a user nothing is saved, and no progress dialog is shown.
        if(user == null) return;
        // One dialog is shared by both save requests; the last argument makes it cancelable, so
        // the user can close it while the requests keep running.
        ProgressDialog dialog = ProgressDialog.show(this, null, "保存中...", true, true);
        // The nickname is saved with spaces removed by StringUtils.removeSpaces.
        user.setNickname(StringUtils.removeSpaces(binding.nicknameText.getText().toString()));
        // Any sex text other than 男 is saved as 2, including an empty one.
        user.setSex(binding.sexText.getText().toString().equals("男") ? 1 : 2);
        user.setDomicile(binding.domicileText.getText().toString());
        user.setBirthday(binding.birthdayText.getText().toString());
        user.setMedicalExp(binding.medicalExpText.getText().toString());
        user.setEmotion(binding.emotionText.getText().toString());
        user.setHobby(binding.hobbyText.getText().toString());
        user.setHometown(binding.hometownText.getText().toString());
        // The update and the avatar upload below run independently; neither waits for the other.
        addSubscription(Client.getService(UserService.class)
                .update(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProfileUpdateSubscriber(this, dialog)));
        if (avatarChanged) {
            // Observable.just takes an already computed value, so saveTempAvatar runs here on the
            // calling main thread; only delivery of the file goes through the schedulers, and a
            // failed save emits null.
            addSubscription(Observable.just(saveTempAvatar("temp.png"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AvatarUploadSubscriber(this, dialog)));
        }
    }

    @Nullable
    private File saveTempAvatar(String fileName) {
        File file = null;
        try {
            file = ImageUtils.saveBitmap(avatarBitmap, fileName, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Called by whichever subscriber ends the save; stores the edited user in the session, shows a
     * toast and closes the screen, which posts the update event in finish.
     */
    final void onSaveSuccess() {
        UserSession.getInstance().setProfile(user);
        ToastUtils.showToast(this, "保存成功");
        this.finish();
    }

    @Override
    public void finish() {
        // Every exit, saved or not, posts the event, carrying the user last read by saveProfile or
        // null if no save was tried.
        EventBus.getDefault().post(new ProfileUpdateEvent(user));
        super.finish();
    }

    @Override
    public void onClick(DialogInterface parent, int which) {
        Log.i(pageName, "which:  " + which);
        // Index 0 gives 男 and any other index gives 女.
        binding.sexText.setText(which == 0 ? "男" : "女");
    }
}
