/*
 * Hosts the shopping home page: it fetches the user configuration, then the company logo and the
 * home configuration, and fills a set of recycler views and banners from that data.
 * loadHomeConfigs sorts the configuration items into per-section lists by module type, and each
 * section is shown or hidden by whether its list has items. Every adapter and banner reports taps
 * to onConfigItemClick. That method picks a target by entry type and mostly goes through
 * openShopUrl, which asks the view model for a login URL before opening WebActivity. onAttach must
 * run first so the host listener is set. onCreateView then builds all adapters before initData
 * starts the request chain, because the chain's callbacks hand data to those adapters. Company
 * members get a smaller layout with no tabs, brand list or mall-sort section.
 */
package app.main.service;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zhpan.bannerview.BannerViewPager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.reflect.TypeToken;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import meta.mhelper.StringHelper;
import com.bumptech.glide.Glide;
import app.api.UserManager;
import app.binding.MallHomeBinding;
import app.core.util.DensityUtil;
import app.core.util.IconFontHelper;
import app.core.util.StringUtils;
import app.dialog.PasswordDialog;
import app.dialog.PermissionDialog;
import app.home.ui.HomeConfigItemAdapter;
import app.home.ui.HomeConfigListener;
import app.home.ui.HomeIconAdapter;
import app.home.ui.HomeImageAdapter;
import app.home.ui.HomeRoundedBannerAdapter;
import app.home.ui.HomeRoundedImageAdapter;
import app.home.ui.HomeSimpleBannerAdapter;
import app.util.AppHelper;
import app.viewmodel.HomeViewModel;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.activity.SearchGoodsActivity;
import meta.uemapp.gfy.activity.WebActivity;
import meta.uemapp.gfy.adapter.HomeBrandAdapter;
import meta.uemapp.gfy.adapter.HomeBrandFeatureAdapter;
import meta.uemapp.gfy.adapter.HomeCaringAdapter;
import meta.uemapp.gfy.model.EntryShopModel;
import meta.uemapp.gfy.model.HomeConfigModel;
import meta.uemapp.gfy.model.HomeMallSortModel;
import meta.uemapp.gfy.model.ModifyPwdModel;
import meta.uemapp.gfy.model.UserConfigModel;
import meta.uemapp.gfy.model.UserModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as a router destination under this path; the attaching context must implement
 * CenterListener or onAttach throws.
 */
@Route(path= "/main/homev2")
public class HomeFragment extends Fragment {
    /**
     * Inflated in onCreateView; every observer callback below writes to its views, so they all
     * assume onCreateView has already run.
     */
    public MallHomeBinding binding;
    /**
     * Taken from the hosting activity's ViewModelProvider, so the same instance outlives a
     * recreated fragment view and carries the selected tab index across it.
     */
    public HomeViewModel viewModel;
    /**
     * Each adapter is created once per view in onCreateView over the matching list field;
     * loadHomeConfigs later passes it new lists through setList or setItems.
     */
    public HomeCaringAdapter caringAdapter;
    public HomeSimpleBannerAdapter publicAdapter;
    public HomeRoundedImageAdapter unitAdapter;
    public HomeRoundedBannerAdapter featureAdapter;
    public HomeImageAdapter shopAdapter;
    public HomeIconAdapter discountShopAdapter;
    public HomeBrandAdapter brandAdapter;
    /**
     * Created and added at most once, by the first showMallSort call; later calls leave it
     * unchanged.
     */
    public MallSortFragment mallSortFragment;
    /**
     * Indexed 0 to 3 when the shop-1001 item is expanded into four discount entries, so the array
     * needs at least four elements; entry i is paired with sectionId i + 1.
     */
    public String[] bannerUrls = {
            "https://media.example/StaticPic/module/v3/shops/惠采98折区.png",
            "https://media.example/StaticPic/module/v3/shops/惠采9折区.png",
            "https://media.example/StaticPic/module/v3/shops/惠采75折区.png",
            "https://media.example/StaticPic/module/v3/shops/惠采6折区.png",
    };

    /**
     * These start empty so the adapters have something to bind before data arrives.
     * loadHomeConfigs replaces the fields with new lists rather than clearing them, so new
     * contents reach the adapters only through its explicit setter calls.
     */
    public List<HomeConfigModel.HomeConfigInfo> caringList = new ArrayList<>();
    public List<HomeConfigModel.HomeConfigInfo> publicList = new ArrayList<>();
    public List<HomeConfigModel.HomeConfigInfo> unitList = new ArrayList<>();
    /**
     * featureList feeds the bannerView pager, while featureBannerList feeds the two-column
     * featureRv grid.
     */
    public List<HomeConfigModel.HomeConfigInfo> featureList = new ArrayList<>();
    public List<HomeConfigModel.HomeConfigInfo> featureBannerList = new ArrayList<>();
    public List<HomeConfigModel.HomeConfigInfo> shopList = new ArrayList<>();
    public List<HomeConfigModel.HomeConfigInfo> discountShopList = new ArrayList<>();
    /**
     * Pages of up to five brand items, built in loadHomeConfigs for the brandBanner pager.
     */
    public List<List<HomeConfigModel.HomeConfigInfo>> brandBannerList = new ArrayList<>();
    public List<HomeConfigModel.HomeConfigInfo> brandList = new ArrayList<>();

    /**
     * The one callback given to every adapter and banner adapter, so any tapped configuration item
     * ends up in onConfigItemClick.
     */
    public HomeConfigListener itemClickListener = this::onConfigItemClick;

    /**
     * Dispatches on the item's entry type. An entry type not listed falls into default and the tap
     * does nothing. Three cases wait for a view-model request and act only in its observer.
     */
    public void onConfigItemClick(HomeConfigModel.HomeConfigInfo item) {
        switch (item.getEntryType()) {
            //淘票票
            case "淘票票":
                // The returned login info is wrapped in a JSON object under the key LoginInfo.
                // After openWebWithParams parses it back into a map, LoginInfo is the name of the
                // single field passed on.
                viewModel.movieEntries()
                        .observe(getViewLifecycleOwner(), resultData -> {
                            if (resultData.success) {
                                JSONObject loginObj = new JSONObject();
                                try {
                                    loginObj.put("LoginInfo", resultData.data.getLoginInfo());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                openWebWithParams(resultData.data.getLoginUrl(), loginObj.toString());
                            } else {
                                AppHelper.showToast(resultData.message);
                            }
                        });
                break;
            //蛋糕叔叔
            case "蛋糕叔叔":
                // Unlike the branch above, this one also checks that data is non-null. The login
                // info is passed straight through as a JSON string, not wrapped.
                viewModel.cakeEntries()
                        .observe(getViewLifecycleOwner(), resultData -> {
                            if (resultData.success && resultData.data != null) {
                                openWebWithParams(resultData.data.getLoginUrl(), resultData.data.getLoginInfo());
                            } else {
                                AppHelper.showToast(resultData.message);
                            }
                        });
                break;
            //大麦网
            case "大麦网":
                // Same shop-entry path as the other shop pages, only with this fixed relative
                // page.
                openShopUrl(item.getProjectId(), item.getShopId(), "../Shop1015/home", item.getSpbId());
                break;
            //二手商城
            case "二手商城":
                // Opens a fixed page under the base URL directly, with no shop-entry request
                // first.
                WebActivity.open(getActivity(), StringUtils.getBaseUrl() + "/SecondHand/Index.aspx");
                break;
            //专区
            case "专区":
                // The checks are tried in order and the first match wins. An item that matches
                // none of the first three falls back to the generic configuration-entry routing.
                if ("视听会员".equals(item.getModuleName())) {
                    openShopUrl(item.getProjectId(), item.getShopId(), "../Shop/GoodsAll.aspx", item.getSpbId());
                } else if ("品牌精选".equals(item.getModuleType())) {
                    openShopUrl(item.getProjectId(), item.getShopId(), "../Shop/GoodsList.aspx", item.getSpbId());
                } else if ("1325".equals(item.getModuleId())) {
                    AppHelper.showToast("敬请期待");
                } else {
                    openConfigEntry(item);
                }
                break;
            // openConfigEntry runs its own "1325" module check, so those items also get only the
            // toast here.
            case "补位":
                openConfigEntry(item);
                break;
            case "樊登":
                // This request returns the page URL itself as data, so it opens the page without
                // any login-parameter handling.
                viewModel.textEntries()
                        .observe(getViewLifecycleOwner(), resultData -> {
                            if (resultData.success) {
                                WebActivity.open(getActivity(), resultData.data);
                            } else {
                                AppHelper.showToast(resultData.message);
                            }
                        });
                break;
            //商品
            case "商品":
                // goodsId stays empty when otherSetting is missing, is not valid JSON, or has no
                // goodsId key; any such failure is caught. For example, {"goodsId":"88"} gives
                // "../Shop/Detail.aspx?id=88", and a missing key gives "../Shop/Detail.aspx?id=".
                String goodsId = "";
                try {
                    JSONObject jsonObject = new JSONObject(item.getOtherSetting());
                    if (jsonObject.has("goodsId")) {
                        goodsId = jsonObject.getString("goodsId");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String detailUrl = "../Shop/Detail.aspx?id="+goodsId;
                openShopUrl(item.getProjectId(), item.getShopId(), detailUrl, item.getSpbId());
                break;
            default:
                break;
        }
    }

    /**
     * Picks a shop-relative page for a configuration item. Module id "1325" shows only a toast. A
     * positive shopId opens the shop's goods list, filtered by sectionId when otherSetting has
     * one. Any other shopId opens the project home page. For example, shopId 12 with
     * {"sectionId":3} gives GoodsAll.aspx?sectionid=3, and shopId 0 with projectId 7 gives
     * HomeProject.aspx?pid=7.
     */
    public void openConfigEntry(HomeConfigModel.HomeConfigInfo model) {
        if ("1325".equals(model.getModuleId())) {
            AppHelper.showToast("敬请期待");
        }else {
            if (model.getShopId() > 0) {
                int sectionId = 0;
                try {
                    JSONObject jsonObject = new JSONObject(model.getOtherSetting());
                    if (jsonObject.has("sectionId")) {
                        sectionId = jsonObject.getInt("sectionId");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A sectionId of 0, or one missing or unreadable (the default 0 is kept), opens
                // the unfiltered goods list.
                if (sectionId > 0) {
                    openShopUrl(model.getProjectId(), model.getShopId(), "../Shop/GoodsAll.aspx?sectionid="+sectionId, model.getSpbId());
                } else {
                    openShopUrl(model.getProjectId(), model.getShopId(), "../Shop/GoodsAll.aspx", model.getSpbId());
                }
            } else {
                openShopUrl(model.getProjectId(), model.getShopId(), "../Home/HomeProject.aspx?pid="+model.getProjectId(), model.getSpbId());
            }
        }
    }

    /**
     * Only the first call creates and adds the child fragment, so the model passed on later
     * refreshes is ignored. commitAllowingStateLoss lets the add go through even if the response
     * arrives after the fragment's state has been saved.
     */
    public void showMallSort(HomeMallSortModel.MallSortInfo model) {
        if (mallSortFragment == null) {
            mallSortFragment = new MallSortFragment(model);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.mall_container, mallSortFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Asks for storage and location permissions, guarded by two cache entries. The request is
     * skipped once the refusal count reads exactly "3", or while the pause marker written on
     * refusal is still present.
     */
    public void requestStoragePermission() {
        // stop asking after three refusals; a refusal also pauses the request for a while
        if (!"3".equals(AppHelper.cache.getAsString("main_storage_location_count"))
                && TextUtils.isEmpty(AppHelper.cache.getAsString("main_storage_location"))) {
            // PermissionX runs the flow: a reason dialog before the system prompt, then a settings
            // dialog for permissions that can no longer be requested in place.
            PermissionBuilder request = PermissionX.init(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION);
            request.setDialogTintColor(Color.parseColor("#1972e8"), Color.parseColor("#8ab6f5"));
            request.explainReasonBeforeRequest();
            // Called with the permissions that still need an explanation. The chain shows the
            // app's own dialog, and the cancel and agree labels set on it drive the chain's next
            // step.
            request.onExplainRequestReason((chain, permissions, cancel) -> {
                String content = getString(R.string.permission_request_dialog_message);
                PermissionDialog dialog = new PermissionDialog(getActivity(), content, permissions);
                dialog.setCancelText(getString(R.string.permission_request_dialog_cancel));
                dialog.setAgreeText(getString(R.string.permission_request_dialog_ok));
                chain.showRequestReasonDialog(dialog);
            });
            // Reached for permissions the user has permanently denied. The dialog is built with
            // the extra false flag, unlike the reason dialog, and the chain uses it to offer the
            // system settings.
            request.onForwardToSettings((chain, permissions) -> {
                String content = getString(R.string.permission_deny_dialog_message);
                PermissionDialog dialog = new PermissionDialog(getActivity(), content, permissions, false);
                chain.showForwardToSettingsDialog(dialog);
            });
            // result is false if any of the three permissions is not granted, and any such partial
            // refusal is counted.
            request.request((result, oldPermissions, newPermissions) -> {
                if (!result) {
                    // The pause marker is stored with a time argument of 60*60*24 = 86400. The
                    // gate above checks only that the marker is present, not its value.
                    AppHelper.cache.put("main_storage_location", "0", 60 * 60 * 24);
                    String countPref = AppHelper.cache.getAsString("main_storage_location_count");
                    int count;
                    // The first refusal stores "1", the second "2" and the third "3". From then on
                    // the "3" check in the gate stops all further requests.
                    if (TextUtils.isEmpty(countPref)) {
                        count = 1;
                    } else {
                        count = Integer.parseInt(countPref);
                        count++;
                    }
                    AppHelper.cache.put("main_storage_location_count", String.valueOf(count));
                }
            });
        }
    }

    /**
     * Set in onAttach from the host context; initData reports the page URL to it and dismisses the
     * host's centre view.
     */
    public CenterListener listener;
    /**
     * Null until the first userConfig response arrives. loadLogo and loadHomeConfigs read its
     * company id, so they are called only from that response. A search tap before then passes null
     * in the intent.
     */
    public UserConfigModel userConfig;
    /**
     * Read from the fragment arguments under "pageUrl". It may stay null, and it is handed to the
     * listener on every initData call.
     */
    public String pageUrl;

    /**
     * Fails fast when the host does not implement CenterListener, because later code calls the
     * listener without another type check.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof CenterListener) {
            listener = (CenterListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnPopupChangedListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are optional; with none, pageUrl stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            pageUrl = bundle.getString("pageUrl");
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.mall_home, container, false);
        HomeViewModel.HomeViewModelFactory factory = new HomeViewModel.HomeViewModelFactory();
        viewModel = new ViewModelProvider(getActivity(), factory).get(HomeViewModel.class);
        binding.setLifecycleOwner(this);

        // A pull-to-refresh reruns the whole chain: user config, then logo and home configuration.
        binding.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        binding.searchRoot.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), SearchGoodsActivity.class);
            intent.putExtra("data", userConfig);
            startActivity(intent);
        });

        // The text is an icon-font glyph code, so it shows as the cart icon only with the icon
        // typeface set on the next line.
        binding.cart.setText(IconFontHelper.getIconCode("aui-icon-cart"));
        binding.cart.setTypeface(IconFontHelper.getAuiTypeface(getActivity()));
        // The tab index lives in the activity-scoped view model, so a recreated view gets the last
        // selection back through this observer. Index 0 highlights "today" and shows the brand
        // list; any other index highlights "member" and shows the mall container.
        viewModel.getTabIndex()
                .observe(getViewLifecycleOwner(), new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer index) {
                        boolean isToday = (index == 0);
                        binding.today.setBackground(isToday ? getResources().getDrawable(R.drawable.shape_white_corner_solid) : null);
                        binding.today.setTextColor(isToday ? getResources().getColor(R.color.colorTextBlue) : getResources().getColor(R.color.colorTextWhite));
                        binding.member.setBackground(isToday ? null : getResources().getDrawable(R.drawable.shape_white_corner_solid));
                        binding.member.setTextColor(isToday ? getResources().getColor(R.color.colorTextWhite) : getResources().getColor(R.color.colorTextBlue));

                        if (index == 0) {
                            binding.brandRv.setVisibility(View.VISIBLE);
                            binding.mallContainer.setVisibility(View.GONE);
                        } else {
                            binding.brandRv.setVisibility(View.GONE);
                            binding.mallContainer.setVisibility(View.VISIBLE);
                        }
                    }
                });
        // Clicks only update the view model; the observer above does all the view changes, so the
        // two stay in step.
        binding.today.setOnClickListener(v -> viewModel.setTabIndex(0));
        binding.member.setOnClickListener(v -> viewModel.setTabIndex(1));

        binding.caringRv.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        caringAdapter = new HomeCaringAdapter(caringList);
        caringAdapter.setListener(itemClickListener);
        binding.caringRv.setAdapter(caringAdapter);

        // 5 dp in pixels is the base padding. Company members get a compact public section with 5
        // dp on every side and no minimum height. Everyone else gets a 180 dp minimum height and
        // 35 dp (padding × 7) of top padding.
        int padding = DensityUtil.dp2px(getActivity(), 5.0F);
        if (AppHelper.isCompanyMember()) {
            binding.publicRv.setBackground(getResources().getDrawable(R.drawable.shape_public_v1));
            binding.publicRv.setMinimumHeight(0);
            binding.publicRv.setPadding(padding, padding, padding, padding);
            // For company members the tabs and both tab targets are hidden. loadHomeConfigs also
            // skips the brand list and mall sort for them.
            binding.homeTabs.setVisibility(View.GONE);
            binding.homeTabsSpace.setVisibility(View.GONE);
            binding.brandRv.setVisibility(View.GONE);
            binding.mallContainer.setVisibility(View.GONE);
        } else {
            binding.publicRv.setBackground(getResources().getDrawable(R.drawable.shape_public));
            binding.publicRv.setMinimumHeight(DensityUtil.dp2px(getActivity(), 180.0F));
            binding.publicRv.setPadding(padding, padding * 7, padding, 0);
            binding.homeTabs.setVisibility(View.VISIBLE);
            binding.homeTabsSpace.setVisibility(View.VISIBLE);
            binding.brandRv.setVisibility(View.VISIBLE);
            binding.mallContainer.setVisibility(View.VISIBLE);
        }

        // One divider decoration is built here and added to both unitRv and brandRv.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_divider_decoration));
        // The public grid has four columns, and loadHomeConfigs caps this list at eight items,
        // which is two full rows.
        binding.publicRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        publicAdapter = new HomeSimpleBannerAdapter(publicList);
        publicAdapter.setOnItemClickListener(itemClickListener);
        binding.publicRv.setAdapter(publicAdapter);

        binding.unitRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.unitRv.addItemDecoration(itemDecoration);
        unitAdapter = new HomeRoundedImageAdapter(getActivity(), unitList);
        unitAdapter.setOnItemClickListener(itemClickListener);
        binding.unitRv.setAdapter(unitAdapter);

        // The grid is bound to featureBannerList; the similarly named featureList goes to the
        // banner pager.
        binding.featureRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        featureAdapter = new HomeRoundedBannerAdapter(getActivity(), featureBannerList);
        featureAdapter.setOnItemClickListener(itemClickListener);
        binding.featureRv.setAdapter(featureAdapter);

        binding.shopRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        shopAdapter = new HomeImageAdapter(shopList);
        shopAdapter.setOnItemClickListener(itemClickListener);
        binding.shopRv.setAdapter(shopAdapter);

        // Five columns, matching the shop-1001 expansion in loadHomeConfigs: four generated
        // entries plus the original item fill one row.
        binding.discountShopRv.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        discountShopAdapter = new HomeIconAdapter(getActivity(), discountShopList);
        discountShopAdapter.setOnItemClickListener(itemClickListener);
        binding.discountShopRv.setAdapter(discountShopAdapter);

        binding.brandRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.brandRv.addItemDecoration(itemDecoration);
        brandAdapter = new HomeBrandAdapter(getActivity(), brandList);
        brandAdapter.setListener(itemClickListener);
        binding.brandRv.setAdapter(brandAdapter);

        // The cart page is opened through the same shop-entry request, with zero project and shop
        // ids and no spb id.
        binding.cart.setOnClickListener(v -> openShopUrl(0L, 0L, "/mycenter/cart.aspx", null));

        // All three start asynchronous work independently. Only initData's chain fills the page;
        // the password prompt and the permission request can appear whenever their own steps
        // finish.
        initData();
        checkPasswordTip();
        requestStoragePermission();
        return binding.getRoot();
    }

    /**
     * Gets the user configuration and then starts the logo and home-config requests that depend on
     * its company id. If the response is null, it falls back to a new model filled with the
     * logged-in user's ids, or left empty when nobody is logged in.
     */
    public void initData() {
        viewModel.userConfig()
                .observe(getViewLifecycleOwner(), config -> {
                    if (config != null) {
                        userConfig = config;
                    } else {
                        userConfig = new UserConfigModel();
                        UserModel user = UserManager.getInstance().getUser();
                        if (user != null) {
                            userConfig.setUserId(user.getUserInfo().getUserId());
                            userConfig.setCompanyId(user.getUserInfo().getCompanyId());
                        }
                    }

                    loadLogo();
                    loadHomeConfigs();
                });

        // The host is notified right away, without waiting for the configuration response.
        if (listener != null) {
            listener.onPageUrlChanged(pageUrl);
            listener.onCenterDismissed();
        }
    }

    /**
     * Asks the server whether a password change should be prompted; only isTipModifyPwd "1" opens
     * the dialog. A failed check shows the server message instead.
     */
    public void checkPasswordTip() {
        viewModel.modifyPwd()
                .observe(getViewLifecycleOwner(), entity -> {
                    if (entity.getSuccess()) {
                        ModifyPwdModel data = entity.getResultData();
                        if (data != null && "1".equals(data.getIsTipModifyPwd())) {
                            PasswordDialog dialog = new PasswordDialog(getActivity(), R.style.custom_dialog, data.getPhone());
                            // A non-empty password is sent to setPwd, and an empty one calls
                            // disable instead. In both cases the dialog closes only on success; on
                            // failure it stays open and shows the server message.
                            dialog.setCallback(pwd -> {
                                if (!TextUtils.isEmpty(pwd)) {
                                    viewModel.setPwd(pwd)
                                            .observe(getViewLifecycleOwner(), result -> {
                                                if (result.getSuccess()) {
                                                    AppHelper.showToast("修改密码成功");
                                                    dialog.dismiss();
                                                } else {
                                                    AppHelper.showToast(result.getMessage());
                                                }
                                            });
                                } else {
                                    viewModel.disable()
                                            .observe(getViewLifecycleOwner(), result -> {
                                                if (result.getSuccess()) {
                                                    AppHelper.showToast("禁用成功");
                                                    dialog.dismiss();
                                                } else {
                                                    AppHelper.showToast(result.getMessage());
                                                }
                                            });
                                }
                            });
                            dialog.show();
                        }
                    } else {
                        AppHelper.showToast(entity.getMessage());
                    }
                });
    }

    /**
     * Shows the company logo, or hides the logo row when the response has no company or the file
     * name is empty. A null response leaves the row's visibility as it was.
     */
    public void loadLogo() {
        viewModel.companyInfo(userConfig.getCompanyId())
                .observe(getViewLifecycleOwner(), resultData -> {
                    if (resultData != null) {
                        if (resultData.getCompany() != null) {
                            String photoFileName = resultData.getCompany().getPhotoFileName();
                            if (TextUtils.isEmpty(photoFileName)) {
                                binding.logoRl.setVisibility(View.GONE);
                            } else {
                                // Glide loads the normalized URL into the logo view and shows the
                                // default logo colour if the load fails.
                                Glide.with(this)
                                        .load(StringUtils.normalizeUrl(photoFileName))
                                        .error(R.color.default_logo_5s2)
                                        .into(binding.logo);
                                binding.logoRl.setVisibility(View.VISIBLE);
                            }
                        } else {
                            binding.logoRl.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * The refresh spinner is turned on before the request and off as soon as any response arrives,
     * even a null one.
     */
    public void loadHomeConfigs() {
        binding.swipe.setRefreshing(true);
        viewModel.homeConfig(userConfig.getCompanyId())
                .observe(getViewLifecycleOwner(), resultData -> {
                    binding.swipe.setRefreshing(false);
                    // Every list is rebuilt on each response, so a refresh replaces the previous
                    // sections instead of adding to them. Items keep the server's order within
                    // each section, and module types not listed are dropped.
                    if (resultData != null && resultData.getConfigs() != null) {
                        List<HomeConfigModel.HomeConfigInfo> configs = resultData.getConfigs();
                        caringList = new ArrayList<>();
                        publicList = new ArrayList<>();
                        unitList = new ArrayList<>();
                        featureList = new ArrayList<>();
                        featureBannerList = new ArrayList<>();
                        shopList = new ArrayList<>();
                        discountShopList = new ArrayList<>();
                        List<HomeConfigModel.HomeConfigInfo> brandSelectList = new ArrayList<>();
                        brandList = new ArrayList<>();
                        List<HomeConfigModel.HomeConfigInfo> shopRecommendList = new ArrayList<>();
                        for (HomeConfigModel.HomeConfigInfo item : configs) {
                            switch (item.getModuleType()) {
                                case "关爱":
                                    caringList.add(item);
                                    break;
                                case "公共专区":
                                    publicList.add(item);
                                    break;
                                case "单位专区":
                                    unitList.add(item);
                                    break;
                                case "推荐专区":
                                    shopRecommendList.add(item);
                                    break;
                                case "精选专区":
                                    featureBannerList.add(item);
                                    break;
                                case "店铺":
                                    // Shop 1001 is split into four generated entries plus the
                                    // original item. Each generated entry copies the ids and entry
                                    // type, gets bannerUrls[i] and {"sectionId":i+1}, but no spb
                                    // id. If the copied entry type routes to openConfigEntry,
                                    // shopId 1001 > 0 makes the four open
                                    // GoodsAll.aspx?sectionid=1 to 4.
                                    if (item.getShopId() != 1001) {
                                        shopList.add(item);
                                    } else {
                                        for (int i = 0; i < 4; i++) {
                                            HomeConfigModel.HomeConfigInfo info = new HomeConfigModel.HomeConfigInfo();
                                            info.setBannerUrl(bannerUrls[i]);
                                            info.setCompanyId(item.getCompanyId());
                                            info.setModuleId(item.getModuleId());
                                            info.setModuleType(item.getModuleType());
                                            info.setEntryType(item.getEntryType());
                                            info.setProjectId(item.getProjectId());
                                            info.setShopId(item.getShopId());
                                            info.setOtherSetting("{\"sectionId\":" + (i + 1) + "}");
                                            discountShopList.add(info);
                                        }
                                        discountShopList.add(item);
                                    }
                                    break;
                                case "精选商品":
                                    featureList.add(item);
                                    break;
                                case "品牌精选":
                                    brandSelectList.add(item);
                                    break;
                                case "品牌直购":
                                    brandList.add(item);
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Each section below follows one rule: with items, the adapter gets the
                        // new list and the section and its spacer are shown; with none, both are
                        // hidden and the adapter keeps its old data.
                        if (caringList != null && caringList.size() != 0) {
                            caringAdapter.setList(caringList);
                            binding.caringRv.setVisibility(View.VISIBLE);
                            binding.caringSpace.setVisibility(View.VISIBLE);
                        } else {
                            binding.caringRv.setVisibility(View.GONE);
                            binding.caringSpace.setVisibility(View.GONE);
                        }
                        if (publicList != null && publicList.size() != 0) {
                            // Nine items are cut to the first eight. subList returns a view backed
                            // by the list built above.
                            if (publicList.size() > 8) {
                                publicList = publicList.subList(0, 8);
                            }
                            publicAdapter.setItems(publicList);
                            binding.publicRv.setVisibility(View.VISIBLE);
                            binding.publicSpace.setVisibility(View.VISIBLE);
                        } else {
                            binding.publicRv.setVisibility(View.GONE);
                            binding.publicSpace.setVisibility(View.GONE);
                        }
                        if (unitList != null && unitList.size() != 0) {
                            unitAdapter.setItems(unitList);
                            binding.unitRv.setVisibility(View.VISIBLE);
                            binding.unitSpace.setVisibility(View.VISIBLE);
                        } else {
                            binding.unitRv.setVisibility(View.GONE);
                            binding.unitSpace.setVisibility(View.GONE);
                        }
                        // The whole feature block is hidden for company members or when there are
                        // no featured goods. featureBannerList reaches its grid only inside the
                        // shown branch, and only when it is non-empty.
                        if (AppHelper.isCompanyMember() || featureList == null || featureList.size() == 0) {
                            binding.featureRoot.setVisibility(View.GONE);
                        } else {
                            binding.featureRoot.setVisibility(View.VISIBLE);
                            // The pager is tied to the fragment's lifecycle and then given the
                            // featured items to page through.
                            BannerViewPager bvp = binding.bannerView.setLifecycleRegistry(getLifecycle());
                            bvp.setAdapter(new HomeConfigItemAdapter(getActivity(), itemClickListener));
                            bvp.create(featureList);
                            if (featureBannerList != null && featureBannerList.size() != 0) {
                                featureAdapter.setItems(featureBannerList);
                            }
                        }
                        if (shopList != null && shopList.size() != 0) {
                            binding.shopRv.setVisibility(View.VISIBLE);
                            shopAdapter.setItems(shopList);
                            binding.shopSpace.setVisibility(View.VISIBLE);
                        } else {
                            binding.shopRv.setVisibility(View.GONE);
                            binding.shopSpace.setVisibility(View.GONE);
                        }
                        if (discountShopList != null && discountShopList.size() != 0) {
                            binding.discountShopRv.setVisibility(View.VISIBLE);
                            binding.discountShopSpace.setVisibility(View.VISIBLE);
                            discountShopAdapter.setItems(discountShopList);
                        } else {
                            binding.discountShopRv.setVisibility(View.GONE);
                            binding.discountShopSpace.setVisibility(View.GONE);
                        }
                        // The brand items are cut into subList pages of five. For 12 items: i=0
                        // gives 0–5, i=5 gives 5–10, and at i=10, 15 is not below 12, so the page
                        // is 10–12, size becomes 2, and i reaches 12 and stops. That makes pages
                        // of 5, 5 and 2. For exactly 10 items the last page is 5–10.
                        brandBannerList = new ArrayList<>();
                        if (brandSelectList.size() != 0) {
                            // split into pages of five for the banner
                            int size;
                            for (int i = 0; i < brandSelectList.size(); i += size) {
                                List<HomeConfigModel.HomeConfigInfo> temp = new ArrayList<>();
                                size = 5;
                                if (i + size < brandSelectList.size()) {
                                    temp = brandSelectList.subList(i, i + size);
                                } else {
                                    temp = brandSelectList.subList(i, brandSelectList.size());
                                    size = brandSelectList.size() - i;
                                }
                                brandBannerList.add(temp);
                            }

                            binding.brandSpace.setVisibility(View.VISIBLE);
                            binding.brandBanner.setVisibility(View.VISIBLE);
                            BannerViewPager bvp = binding.brandBanner.setLifecycleRegistry(getLifecycle());
                            bvp.setAdapter(new HomeBrandFeatureAdapter(getActivity(), itemClickListener));
                            bvp.create(brandBannerList);
                        } else {
                            binding.brandSpace.setVisibility(View.GONE);
                            binding.brandBanner.setVisibility(View.GONE);
                        }
                        // The brand list is updated only for non-members who have brand items.
                        if (!AppHelper.isCompanyMember() && brandList != null && brandList.size() != 0) {
                            brandAdapter.setList(brandList);
                        }
                        // When there are recommend items, the mall section starts on a recommend
                        // category with catId 0 and catType 1. Otherwise null is passed. Either
                        // way, only the first call in the fragment's life takes effect.
                        if (!AppHelper.isCompanyMember()) {
                            HomeMallSortModel.MallSortInfo model = null;
                            if (shopRecommendList.size() != 0) {
                                model = new HomeMallSortModel.MallSortInfo();
                                model.setCatId(0L);
                                model.setCatType(1L);
                                model.setCatName("推荐商品");
                            }
                            showMallSort(model);
                        }
                    }
                });
    }

    /**
     * Every shop-relative page goes through this method: the view model resolves a login URL for
     * the given project, shop and page, which opens in WebActivity; a failure shows the message as
     * a toast.
     */
    public void openShopUrl(Long projectId, Long shopId, String pageUrl, Long spbId) {
        viewModel.shopEntries(projectId, shopId, pageUrl, spbId)
                .observe(getViewLifecycleOwner(), resultData -> {
                    if (resultData.success) {
                        openShopEntry(resultData.data);
                    } else {
                        AppHelper.showToast(resultData.message);
                    }
                });
    }

    /**
     * Each login-info pair is written into the login URL as a URL-encoded parameter, and a null or
     * empty value is written as "". For example, the value "a b" is passed to urlSetValue as
     * "a+b". A null model opens nothing.
     */
    public void openShopEntry(EntryShopModel model) {
        if (model != null) {
            String loginUrl = model.getLoginUrl();
            for (Map.Entry<String, String> entry : model.getLoginInfo().entrySet()) {
                loginUrl = StringHelper.urlSetValue(loginUrl, entry.getKey(), !TextUtils.isEmpty(entry.getValue()) ? URLEncoder.encode(entry.getValue()) : "");
            }
            WebActivity.open(getActivity(), loginUrl);
        }
    }

    /**
     * Gson parses the login info into a map. Each entry is added to a form-style parameter string,
     * and the URL opens with that string as data. A null URL opens nothing.
     */
    public void openWebWithParams(String url, String loginInfo) {
        if (url != null) {
            Type type = new TypeToken<HashMap<String, Object>>() {}.getType();
            HashMap<String, Object> loginMap = new com.google.gson.Gson().fromJson(loginInfo, type);
            String params = "";
            for (Map.Entry<String, Object> entry : loginMap.entrySet()) {
                params = StringHelper.formSetValue(params, entry.getKey(), (String) entry.getValue());
            }
            WebActivity.openWithData(getActivity(), url, params);
        }
    }

}
