/*
 * Shows the signed-in user's personal center: profile, order badges, and either a coupon strip
 * (isCas false) or points, coupon, medal and consultation counts (isCas true). onCreateView
 * inflates the binding, takes the view model from the host activity and calls initData, which also
 * runs on pull-to-refresh and subscribes to one view-model LiveData per section. Changing the
 * avatar runs avatar click, permission request, bottom sheet, then the camera or album launcher,
 * then cropImage, then the crop callback, which shows the image, uploads it as base64 and deletes
 * the temporary files. cameraImagePath and cropOutputUri carry state between these steps, so
 * cropImage must set cropOutputUri before the crop result comes back.
 */
package app.main.service;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import app.api.UserManager;
import app.binding.PhotoPickerDialogBinding;
import app.binding.UserCenterBinding;
import meta.mhelper.ImageHelper;
import meta.mhelper.FileHelper;
import app.dialog.PermissionDialog;
import app.home.ui.CouponAdapter;
import app.core.util.StringUtils;
import app.util.AppHelper;
import meta.uemapp.gfy.viewmodel.MyCenterViewModel;

import meta.uemapp.common.R;
import meta.uemapp.gfy.activity.LoginActivity;
import meta.uemapp.gfy.activity.WebActivity;
import meta.uemapp.gfy.model.CenterConsultModel;
import meta.uemapp.gfy.model.CenterCountModel;
import meta.uemapp.gfy.model.CenterCouponModel;
import meta.uemapp.gfy.model.CenterDotModel;
import meta.uemapp.gfy.model.CenterUserModel;

@Route(path = "/main/centerv2")
public class CenterFragment extends BaseFragment {
    /**
     * Taken from the host activity's ViewModelProvider in onCreateView, so it outlives this
     * fragment's view; it is null until onCreateView has run.
     */
    public MyCenterViewModel viewModel;
    public UserCenterBinding binding;
    /**
     * Read from the "pageUrl" argument; initData passes it to the listener on every load, and
     * onResume turns its path into the pending key.
     */
    public String pageUrl;
    public CenterListener listener;
    /**
     * Read from the "isCas" argument; picks which set of panels initData shows and loads.
     */
    public boolean isCas;
    public CouponAdapter couponAdapter;
    /**
     * Backing list handed to CouponAdapter when the adapter is built; later coupon updates go
     * through setCoupons.
     */
    public List<CenterCouponModel.CenterCouponInfo> couponList = new ArrayList<>();
    /**
     * The most recent avatar picker sheet; every showAvatarPicker call replaces it with a new
     * dialog.
     */
    public BottomSheetDialog photoDialog;
    public ActivityResultLauncher<Uri> cameraLauncher;
    public ActivityResultLauncher<Intent> cropLauncher;
    public ActivityResultLauncher<Intent> albumLauncher;

    /**
     * Set to a fresh path when the camera option is tapped; cropImage(null) uses it as the crop
     * source, and the crop callback deletes it afterwards.
     */
    public String cameraImagePath;
    /**
     * Where the crop activity writes its result; set by cropImage right before launching and read
     * back in the crop callback.
     */
    public Uri cropOutputUri;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CenterListener) {
            listener = (CenterListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnPopupChangedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //拍照上传头像后裁剪
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, @Nullable Uri uri) {
                // On API 24 and up, the read and write grant flags let the camera app write into
                // the Uri passed to launch.
                Intent intent = super.createIntent(context, uri);
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                return intent;
            }
        }, success -> {
            // Passing null tells cropImage to use cameraImagePath as its source; a cancelled
            // capture does nothing.
            if (success) {
                cropImage(null);
            }
        });

        //裁剪完成后上传头像
        cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // On success, the cropped bitmap is read from cropOutputUri and shown at once in the
            // avatar view, then sent as base64, then the temporary files are removed.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Uri output = cropOutputUri;
                try {
                    Bitmap tempBitmap = ImageHelper.readBitmap(output);
                    String imageData = ImageHelper.getImageBase64(tempBitmap, 1.0d);
                    Glide.with(this).load(tempBitmap)
                            .transform(new CircleCrop())
                            .error(R.mipmap.ic_default_avatar).placeholder(R.mipmap.ic_default_avatar)
                            .into(binding.avatar);

                    // The avatar view already shows the new image before the upload finishes, so a
                    // failed upload only produces a toast and the local image stays until the next
                    // initData reload.
                    viewModel.uploadAvatar(imageData).observe(getViewLifecycleOwner(), uploadAvatarModelSingleModel -> {
                        if (uploadAvatarModelSingleModel.success) {
                            AppHelper.showToast("上传头像成功");
                        } else {
                            AppHelper.showToast("上传头像失败,请重试");
                        }
                    });

                    // This follows the same API 30 split as cropImage: from API 30 the output is
                    // the MediaStore row that cropImage inserted, so it is removed through the
                    // content resolver.
                    if (Build.VERSION.SDK_INT >= 30) {
                        getActivity().getContentResolver().delete(output, null);
                    }else {
                        //删除相机位图文件
                        if (!TextUtils.isEmpty(cameraImagePath)) {
                            File file = new File(cameraImagePath);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                        //删除裁剪位图文件
                        String cropPath = FileHelper.getFileNameFromUri(getActivity(), output);
                        if (!TextUtils.isEmpty(cropPath)) {
                            File tempFile = new File(cropPath);
                            if (tempFile.exists()) {
                                tempFile.delete();
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (cropOutputUri != null) {
                if (Build.VERSION.SDK_INT >= 30) {
                    getActivity().getContentResolver().delete(cropOutputUri, null);
                }
                if (!TextUtils.isEmpty(cameraImagePath)) {
                    new File(cameraImagePath).delete();
                }
            }
        });

        //从相册选择图片后裁剪
        albumLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only an OK result that carries data goes on to cropping; the picked content Uri is
            // resolved to a file path inside cropImage.
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    cropImage(result.getData().getData());
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read again each time the view is created, before initData uses pageUrl and
        // isCas.
        Bundle args = getArguments();
        if (args != null) {
            pageUrl = args.getString("pageUrl");
            isCas = args.getBoolean("isCas");
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.user_center, container, false);
        MyCenterViewModel.CenterViewModelFactory viewModelFactory = new MyCenterViewModel.CenterViewModelFactory();
        // Scoped to the activity rather than to the fragment, so the same view-model instance
        // survives when this view is recreated.
        viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(MyCenterViewModel.class);
        // Needed so LiveData expressions in the layout update while the fragment is active.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        // The coupon strip scrolls horizontally, with a drawable divider between items.
        binding.couponRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        couponAdapter = new CouponAdapter(getActivity(), couponList);
        DividerItemDecoration dividerHorizontal = new DividerItemDecoration(getActivity(), RecyclerView.HORIZONTAL);
        dividerHorizontal.setDrawable(getResources().getDrawable(R.mipmap.horizontal_spacing_shape));
        binding.couponRv.addItemDecoration(dividerHorizontal);
        binding.couponRv.setAdapter(couponAdapter);

        // Pull-to-refresh simply reruns initData, which adds a new set of observers.
        binding.swipe.setOnRefreshListener(this::initData);
        bindClickListeners();
        // Called after the click listeners are bound, so the first load starts with a fully wired
        // view.
        initData();
        return binding.getRoot();
    }
    @Override
    public void onResume(){
        super.onResume();
        // Runs again on every resume. The badge is hidden when the call fails, returns null, or
        // returns a count of 0 or less; otherwise the count is capped at 99, so 150 shows "99" and
        // 7 shows "7".
        viewModel.getNoticeCount().observe(getViewLifecycleOwner(), singleModel -> {
            if (!singleModel.success || singleModel.data == null || singleModel.data <= 0) {
                binding.noticeDot.setVisibility(View.GONE);
            } else {
                binding.noticeDot.setVisibility(View.VISIBLE);
                binding.noticeDot.setText(String.valueOf(Math.min(singleModel.data, 99)));
            }
        });
        // The normalized pageUrl's path is stored through AppHelper.setPendingKey each time the
        // page resumes.
        Uri uri = Uri.parse(StringUtils.normalizeUrl(pageUrl));
        if (uri  != null && uri.getPath() != null) {
            AppHelper.setPendingKey(uri.getPath());
        }
    }
    /**
     * Notifies the listener, starts the refresh spinner, then subscribes to every section. Only
     * the user-info callback stops the spinner, so it keeps spinning until that call answers.
     */
    public void initData() {
        if (listener != null) {
            listener.onPageUrlChanged(pageUrl);
        }
        //刷新布局
        binding.swipe.setRefreshing(true);

        //获取个人信息
        viewModel.getUserInfo().observe(getViewLifecycleOwner(), userModelSingleModel -> {
            // The spinner stops whether the call succeeded or failed.
            binding.swipe.setRefreshing(false);
            if (userModelSingleModel.success && userModelSingleModel.data != null) {
                CenterUserModel userModel = userModelSingleModel.data;
                binding.userName.setText(userModel.getUserName());
                // Each value goes into a format string from resources; a null company or
                // department becomes "" so that "null" never appears, but the phone number is not
                // checked this way.
                binding.phone.setText(String.format(getString(R.string.title_phone), (userModel.getMobilePhone())));
                binding.company.setText(String.format(getString(R.string.title_company), userModel.getCompanyName() == null ? "" : userModel.getCompanyName()));
                binding.department.setText(String.format(getString(R.string.title_department), (userModel.getDepartName() == null ? "" : userModel.getDepartName())));
                Glide.with(getActivity()).load(userModel.getAvatarUrl())
                        .centerCrop().error(R.mipmap.ic_default_avatar)
                        .placeholder(R.mipmap.ic_default_avatar).transform(new CircleCrop()).into(binding.avatar);
            }
        });

        //获取订单数量
        viewModel.getOrderCounts().observe(getViewLifecycleOwner(), orderCountModelCommonModel -> {
            if (orderCountModelCommonModel.success && orderCountModelCommonModel.data != null) {
                CenterDotModel dotModel = orderCountModelCommonModel.data;
                // Each order badge appears with its count capped at 99 when the count is above 0
                // and is hidden otherwise; on a failed response all three badges keep their
                // previous state.
                if (dotModel.getDelayPay() > 0) {
                    binding.waitPayDot.setText(String.valueOf(Math.min(dotModel.getDelayPay(), 99)));
                    binding.waitPayDot.setVisibility(View.VISIBLE);
                } else {
                    binding.waitPayDot.setVisibility(View.GONE);
                }
                if (dotModel.getDelaySend() > 0) {
                    binding.waitDeliverDot.setText(String.valueOf(Math.min(dotModel.getDelaySend(), 99)));
                    binding.waitDeliverDot.setVisibility(View.VISIBLE);
                } else {
                    binding.waitDeliverDot.setVisibility(View.GONE);
                }
                if (dotModel.getDelayRecive() > 0) {
                    binding.waitReceiveDot.setText(String.valueOf(Math.min(dotModel.getDelayRecive(), 99)));
                    binding.waitReceiveDot.setVisibility(View.VISIBLE);
                } else {
                    binding.waitReceiveDot.setVisibility(View.GONE);
                }
            }
        });

        //cas账号个人中心
        if (isCas) {
            // The CAS layout hides the coupon strip, medal and point entries and shows the count
            // row and the pay-password entry.
            binding.couponRoot.setVisibility(View.GONE);
            binding.countRoot.setVisibility(View.VISIBLE);
            binding.myMedal.setVisibility(View.GONE);
            binding.myPoint.setVisibility(View.GONE);
            binding.payPwd.setVisibility(View.VISIBLE);
            viewModel.getCenterCount().observe(getViewLifecycleOwner(), countModelSingleModel -> {
                if (countModelSingleModel.success && countModelSingleModel.data != null) {
                    CenterCountModel countModel = countModelSingleModel.data;
                    if (countModel.getPointsEnabeld()) {
                        binding.myPointRoot.setVisibility(View.VISIBLE);
                        // Two decimals are formatted, then ".00" is stripped: 12 becomes "12.00"
                        // and then "12", while 12.5 stays "12.50".
                        DecimalFormat numberFormat = new DecimalFormat("0.00");
                        String s = numberFormat.format(countModel.getPointsCount()).replace(".00", "");
                        binding.myPointTv.setText(s);
                    } else {
                        binding.myPointRoot.setVisibility(View.GONE);
                    }
                    binding.myCouponTv.setText(String.valueOf(countModel.getCouponCount()));
                    binding.myMedalTv.setText(String.valueOf(countModel.getMedalCount()));
                }
            });
            viewModel.getConsultInfo().observe(getViewLifecycleOwner(), consultModelSingleModel -> {
                if (consultModelSingleModel.success && consultModelSingleModel.data != null) {
                    CenterConsultModel consultModel = consultModelSingleModel.data;
                    // The consultation panel is shown only when the server sets the show flag; a
                    // failed call leaves it as it was.
                    if (consultModel.getShow()) {
                        binding.consultRoot.setVisibility(View.VISIBLE);
                        binding.consultAvailable.setText(String.valueOf(consultModel.getPsycSurplusCount()));
                        binding.consultWait.setText(String.valueOf(consultModel.getPsycConsultingCount()));
                        binding.consultComplete.setText(String.valueOf(consultModel.getPsycCompletedCount()));
                    } else {
                        binding.consultRoot.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // The non-CAS layout shows the coupon strip and hides the count and consultation
            // panels along with the pay-password entry.
            binding.couponRoot.setVisibility(View.VISIBLE);
            binding.countRoot.setVisibility(View.GONE);
            binding.consultRoot.setVisibility(View.GONE);
            binding.myMedal.setVisibility(View.VISIBLE);
            binding.myPoint.setVisibility(View.VISIBLE);
            binding.payPwd.setVisibility(View.GONE);
            viewModel.getCoupons().observe(getViewLifecycleOwner(), couponModelSingleModel -> {
                if (couponModelSingleModel.success && couponModelSingleModel.data != null) {
                    CenterCouponModel couponModel = couponModelSingleModel.data;
                    binding.couponTitle.setText(String.format(getString(R.string.title_coupon), couponModel.getTotal()));

                    // A null or empty list shows the empty placeholder without touching the
                    // adapter, so the adapter keeps its previous coupons while they are hidden.
                    if (couponModel.getList() != null && couponModel.getList().size() != 0) {
                        couponAdapter.setCoupons(couponModel.getList());
                        binding.couponRv.setVisibility(View.VISIBLE);
                        binding.emptyCoupon.setVisibility(View.GONE);
                    } else {
                        binding.couponRv.setVisibility(View.GONE);
                        binding.emptyCoupon.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On a failed call the title shows a total of 0 and the empty placeholder is
                    // shown.
                    binding.couponTitle.setText(String.format(getString(R.string.title_coupon), 0));
                    binding.couponRv.setVisibility(View.GONE);
                    binding.emptyCoupon.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * After confirmation, shows loading and asks the view model to cancel the account. Only on
     * success is the user cleared and the login screen started; on failure the loading indicator
     * just goes away.
     */
    public void showCancelAccountDialog() {
        new AlertDialog.Builder(context, R.style.BaseDialog)
                .setTitle("提示")
                .setMessage("您确定要注销账户吗？")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确认", (dialog, which) -> {
                    dialog.dismiss();
                    showLoading();
                    viewModel.cancelAccount().observe(getViewLifecycleOwner(), entity -> {
                        hideLoading();
                        if (entity.getSuccess()) {
                            AppHelper.showToast("注销成功");
                            UserManager.getInstance().clearUser();
                            Intent intent = new Intent(context, LoginActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes every existing activity,
                            // so the back button cannot return to the signed-out screens.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        }
                    });
                })
                .create()
                .show();
    }

    public void requestCameraPermission() {
        // Asks for the camera plus image read access, which is READ_MEDIA_IMAGES from API 33 and
        // READ_EXTERNAL_STORAGE below. Both the camera and the album options therefore need the
        // camera permission.
        PermissionX.init(this).permissions(Manifest.permission.CAMERA, Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE)
                .setDialogTintColor(Color.parseColor("#1972e8"), Color.parseColor("#8ab6f5")).explainReasonBeforeRequest()
                .onExplainRequestReason((deniedHandler, deniedList, goSetting) -> {
                    // This dialog explains the request before the system prompt appears, and
                    // PermissionX shows it again after a denial that can still be retried.
                    String message = getString(R.string.permission_gen_bind_message);
                    PermissionDialog permissionDialog = new PermissionDialog(getActivity(), message, deniedList);
                    permissionDialog.setAgreeText(getString(R.string.btn_confirm));
                    permissionDialog.setCancelText(getString(R.string.btn_cancel));
                    deniedHandler.showRequestReasonDialog(permissionDialog);

                }).onForwardToSettings((deniedHandler, deniedList) -> {
            // Used after a permanent denial; this dialog sends the user to the system settings.
            String message = getString(R.string.permission_gen_settings);
            deniedHandler.showForwardToSettingsDialog(new PermissionDialog(getActivity(), message, deniedList, false));
        }).request((allGranted, grantedList, deniedList) -> {
            // The picker opens only when every permission is granted; a partial grant does
            // nothing.
            if (allGranted) {
                showAvatarPicker();
            }
        });
    }

    //修改头像
    public void showAvatarPicker() {
        // A new sheet and binding are created on every call, so the listeners below are always
        // bound to the current dialog.
        photoDialog = new BottomSheetDialog(getActivity(), R.style.AppBottomDialog);
        PhotoPickerDialogBinding photoPickerBinding = PhotoPickerDialogBinding.inflate(getLayoutInflater());
        photoPickerBinding.cancel.setOnClickListener(v -> {
            if (photoDialog != null) {
                photoDialog.dismiss();
            }
        });
        photoPickerBinding.cameraUpload.setOnClickListener(v -> {
            // A new file path is made for each capture; the crop step and the cleanup both read it
            // back from cameraImagePath.
            cameraImagePath = AppHelper.newImageFilePath();
            cameraLauncher.launch(AppHelper.getUriForPath(cameraImagePath));
            if (photoDialog != null) {
                photoDialog.dismiss();
            }
        });
        photoPickerBinding.albumUpload.setOnClickListener(v -> {
            // ACTION_PICK over the external image collection; the launcher's callback hands the
            // chosen Uri to cropImage.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            albumLauncher.launch(intent);
            if (photoDialog != null) {
                photoDialog.dismiss();
            }
        });
        photoDialog.setContentView(photoPickerBinding.getRoot());
        photoDialog.show();
    }

    /**
     * A null uri means the source is cameraImagePath; otherwise the picked Uri is resolved to a
     * file path. The output name is the source path plus ".crop.jpg", so "/d/a.jpg" becomes
     * "/d/a.jpg.crop.jpg"; an empty source falls back to a fresh image path.
     */
    public void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        String path = uri == null ? cameraImagePath : FileHelper.getFileNameFromUri(getActivity(), uri);
        String imagePath = String.format("%s.crop.jpg", (path != null && path.length() > 0 ? path : AppHelper.newImageFilePath()));
        File imageFile = new File(imagePath);
        // An old crop file with the same name is removed first, so the crop activity writes a new
        // file.
        if (imageFile.exists()) {
            imageFile.delete();
        }
        // The crop input is built from the resolved file path, not from the Uri that was picked.
        intent.setDataAndType(AppHelper.getUriForPath(path), "image/*");
        intent.putExtra("crop", "true");
        // aspectX is 299 instead of 300 when Build.MANUFACTURER contains the given string; aspectY
        // stays 300 in both cases.
        if (Build.MANUFACTURER.contains("HUAWEI")) {
            intent.putExtra("aspectX", 299);
        } else {
            intent.putExtra("aspectX", 300);
        }
        intent.putExtra("aspectY", 300);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // With return-data set to false, the image is not returned in the result intent, so the
        // callback must read it from cropOutputUri.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG);

        // On API 30 and up the output is a new MediaStore image row named like imageFile in the
        // Pictures folder (the media store refuses a DATA path from apps targeting API 34). Below
        // that it is a plain file Uri. The crop callback deletes the output according to this
        // same split.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.getName());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            cropOutputUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }else {
            cropOutputUri = Uri.fromFile(imageFile);
        }
        // The output Uri is stored in the field before launch, so the crop callback reads the same
        // Uri that the crop activity wrote to.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
        cropLauncher.launch(intent);
    }

    /**
     * Most entries open a fixed page in WebActivity. The avatar click starts the permission flow,
     * and clear-cache empties two folders. The cancel-account entry is shown and bound only for
     * company members.
     */
    public void bindClickListeners() {
        //消息通知
        binding.msg.setOnClickListener(v -> WebActivity.open(getActivity(), "https://app.portal.example/MyCenter2/Notice"));

        //编辑资料
        binding.userInfo.setOnClickListener(v -> WebActivity.open(getActivity(), "https://app.portal.example/MyCenter2/PersonalData"));

        //修改头像
        binding.avatar.setOnClickListener(v -> requestCameraPermission());

        //我的积分
        binding.myPointRoot.setOnClickListener(v -> {
            // The builder is converted straight to a string; nothing is appended to it.
            StringBuilder pageUrl = new StringBuilder("https://app.portal.example/MyIntegral/Index.aspx");
            WebActivity.open(getActivity(), pageUrl.toString());
        });

        //我的优惠券
        binding.myCouponRoot.setOnClickListener(v -> WebActivity.open(getActivity(), "https://app.portal.example/MyCenter2/Coupon"));

        //我的奖章
        binding.myMedalRoot.setOnClickListener(v -> WebActivity.open(getActivity(), "https://app.portal.example/MyMedal/Index.aspx?title=我的奖章"));

        //心理咨询
        binding.consultAvailableRoot.setOnClickListener(v -> WebActivity.open(getActivity(), "https://app.portal.example/PsychologyModule/Index.aspx?title=心理咨询"));
        binding.consultWaitRoot.setOnClickListener(v -> WebActivity.open(getActivity(), "https://app.portal.example/PsychologyModule/ConsultingList.html"));
        binding.consultCompleteRoot.setOnClickListener(v -> WebActivity.open(getActivity(), "https://app.portal.example/PsychologyModule/ConsultingList.html?tabIndex=2"));

        //全部订单
        binding.allOrder.setOnClickListener(v -> WebActivity.open(getActivity(), "https://app.portal.example/MyCenter2/OrderList"));
        binding.waitPayRoot.setOnClickListener(v -> WebActivity.open(getActivity(), "https://app.portal.example/MyCenter2/OrderList?orderState=待付款"));
        binding.waitDeliverRoot.setOnClickListener(v -> WebActivity.open(getActivity(), "https://app.portal.example/MyCenter2/OrderList?orderState=待发货"));
        binding.waitReceiveRoot.setOnClickListener(v -> WebActivity.open(getActivity(), "https://app.portal.example/MyCenter2/OrderList?orderState=待收货"));
        binding.afterSalesRoot.setOnClickListener(v -> WebActivity.open(getActivity(), "https://app.portal.example/MyCenter2/OrderList?orderState=售后"));

        //优惠券
        binding.allCoupon.setOnClickListener(v -> WebActivity.open(getActivity(), "https://app.portal.example/MyCenter2/Coupon"));

        //我的名片
        binding.myCard.setOnClickListener(v -> WebActivity.open(getActivity(), "https://app.portal.example/MyCenter2/CardList"));

        //我的奖章
        binding.myMedal.setOnClickListener(v -> WebActivity.open(getActivity(), "https://app.portal.example/MyMedal/Index.aspx?title=我的奖章"));

        //我的积分
        binding.myPoint.setOnClickListener(v -> {
            StringBuilder pageUrl = new StringBuilder("https://app.portal.example/MyIntegral/Index.aspx");
            WebActivity.open(getActivity(), pageUrl.toString());
        });

        //我的地址
        binding.myAddress.setOnClickListener(v -> WebActivity.open(getActivity(), "https://app.portal.example/MyCenter2/AddressList"));

        //清除缓存
        binding.clearCache.setOnClickListener(v -> {
            // Both the app cache directory and AppHelper's temp directory are emptied before
            // AppHelper.init runs again.
            FileHelper.deleteFolder(getActivity().getCacheDir().getPath(), false);
            FileHelper.deleteFolder(AppHelper.getTempDir(), false);
            AppHelper.init();
            AppHelper.showToast("清除缓存成功");
        });

        //设置支付密码
        binding.payPwd.setOnClickListener(v -> {
            StringBuilder pageUrl = new StringBuilder("https://app.portal.example/MyCenter2/PassWord");
            WebActivity.open(getActivity(), pageUrl.toString());
        });

        //会员充值
        binding.memberRecharge.setOnClickListener(v -> WebActivity.open(getActivity(), "https://app.portal.example/CardRrecharge/Index.html"));

        //帮助与反馈
        binding.service.setOnClickListener(v -> WebActivity.open(getActivity(), "https://app.portal.example/MyCenter2/Service"));

        //设置
        binding.setting.setOnClickListener(v -> WebActivity.open(getActivity(), "https://app.portal.example/MyCenter2/PersonalSettings"));

        //客服
        binding.customer.setOnClickListener(v -> WebActivity.openWithOptions(getActivity(),"https://app.portal.example/MyCenter2/Customer", null,true));

        //注销
        if (AppHelper.isCompanyMember()) {
            binding.userDisabled.setVisibility(View.VISIBLE);
            binding.userDisabled.setOnClickListener(v -> showCancelAccountDialog());
        } else {
            binding.userDisabled.setVisibility(View.GONE);
        }

    }
}
