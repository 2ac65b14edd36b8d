/*
 * Builds a home tab from MedalViewModel LiveData requests that start in onCreateView. setupHeader
 * chooses a header layout and banner set from the HomeTabModel argument. initData issues the
 * module, welfare, message, medal, agreement, password and phone requests, and runs again on each
 * swipe. Observer callbacks write shared fields (sections, clubModule, clubToken, welfareList,
 * banners, and the two dialog queues with their indexes), so later callbacks read what earlier
 * ones stored. The cached club token is reused by openModule and buildUrl to fill URL placeholders
 * before WebActivity opens a page, and scan results return through a launcher that onAttach
 * registers before the fragment is created.
 */
package app.main.service;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.zxing.activity.CaptureActivity;
import com.zhpan.bannerview.BannerViewPager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;

import app.api.UserManager;
import app.binding.HomeWelfareBinding;
import app.wechat.AppConstants;
import app.core.util.StringUtils;
import app.dialog.BindPhoneDialog;
import app.dialog.MessageDialog;
import app.dialog.MsgMedalDialog;
import app.dialog.PasswordDialog;
import app.dialog.PermissionDialog;
import app.dialog.TextDialog;
import app.home.ui.ModuleGridAdapter;
import app.home.ui.ModuleGroupAdapter;
import app.home.ui.ServiceBannerDelegate;
import app.home.ui.WelfareAdapter;
import app.util.AppHelper;
import app.viewmodel.MedalViewModel;

import meta.mhelper.StringHelper;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.activity.WebActivity;
import meta.uemapp.gfy.business.model.ConfirmDataModel;
import meta.uemapp.gfy.model.HomeTabModel;
import meta.uemapp.gfy.model.ModifyPwdModel;
import meta.uemapp.gfy.model.ModuleModel;
import meta.uemapp.gfy.model.MsgMedalModel;
import meta.uemapp.gfy.model.MsgModel;
import meta.uemapp.gfy.model.ScanModel;
import meta.uemapp.gfy.model.ServiceBannerModel;
import meta.uemapp.gfy.model.UserModel;
import meta.uemapp.gfy.model.WelfareModuleInfo;
import meta.uemapp.gfy.model.WelfareModuleModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

// ── ServiceFragment ─────────────────────────────────────────────────────────
//
// 首页服务 Fragment，展示顶部 Banner、功能模块分组列表、福利模块列表，
// 并依次弹出消息、奖章、协议等弹窗。
//
// ── 数据加载顺序 ──────────────────────────────────────────────────────────────
//
//   setupHeader()（根据 HomeTabModel 的 homePage/shopPage 切换顶部样式）
//     └─ loadBanners(style)
//          └─ fetchBannerModules → BannerViewPager 注册 ServiceBannerDelegate
//
//   initData()
//     ├─ fetchModules       → 按 section 分组 → ModuleGroupAdapter 刷新
//     │    ├─ fetchWelfare  → WelfareAdapter 填充
//     │    │    └─ fetchWelfareShow → 需要时在福利列表首位插入 1007 模块
//     │    └─ fetchActivityCount
//     ├─ fetchMessages       → 逐条弹出 MessageDialog（关闭后标记已读并弹下一条）
//     ├─ fetchMedals         → 过滤 isPopup=true 且未领取 → MsgMedalDialog 逐条领取
//     ├─ fetchAgreements     → 有协议时弹出 TextDialog，确认后标记已读
//     ├─ checkModifyPwd      → 改密提示弹窗
//     └─ checkConfirmPhone   → 确认手机号弹窗
//
// ── 二维码扫描类型（qr_scan_result）───────────────────────────────────────────
//
//   type=1    openAppPage 提交参数并提示返回信息
//   type=2/3  WebActivity 打开拼接参数后的地址
//
// ── 模块点击路由（ModuleGridAdapter.ModuleClickListener）──────────────────────
//
//   module 1004 → 微信小程序（按 miniProgram 选择）
//   module 1343 → 微信小程序（携带 cookie 中的 ticket）
//   其他        → WebActivity（必要时先获取 club token）
//
// ── 内部弹窗队列逻辑 ─────────────────────────────────────────────────────────
//
//   消息（MessageDialog）：onDismiss → markMsgRead(id) → msgIndex++ → 递归弹下一条
//   奖章（MsgMedalDialog）：onConfirmListener → receiveMedal(id) → medalIndex++ → 递归弹下一条

@Route(path = "/main/service")
public class ServiceFragment extends BaseFragment {

    /**
     * Inflated in onCreateView; views are reached through it only after that point, so setupHeader
     * and initData run after inflation.
     */
    public HomeWelfareBinding binding;

    /**
     * Every LiveData observed in this fragment comes from this view model, always observed with
     * the view lifecycle owner so callbacks stop once the view is destroyed.
     */
    public MedalViewModel medalViewModel;

    /**
     * Created once in onCreateView over sections; initData later replaces its data with setData,
     * and the activity count sets its red dot.
     */
    public ModuleGroupAdapter moduleAdapter;
    /**
     * Null until a welfare response with a list arrives, or until a true show flag creates it over
     * welfareList.
     */
    public WelfareAdapter welfareAdapter;

    /**
     * One inner list per section, in the order each section name first appears in the module
     * response.
     */
    public List<List<ModuleModel>> sections = new ArrayList<>();

    /**
     * First value returned by fetchClubToken; openModule fetches one before opening when this is
     * still empty.
     */
    public String clubToken;
    /**
     * Holds the module whose id is "1007", which is kept out of the grid groups and may later lead
     * the welfare list.
     */
    public ModuleModel clubModule;

    /**
     * Host activity; onAttach requires it, so it is set for the fragment's whole attached life.
     */
    public CenterListener listener;
    /**
     * Taken from the tab model; reported to the host in onResume and substituted for the return
     * URL placeholder in buildUrl.
     */
    public String itemUrl;
    /**
     * Read from the "tagModel" argument; when it stays null, setupHeader shows the default header
     * and banner.
     */
    public HomeTabModel tabModel;
    /**
     * Replaced by the welfare response list, then shared with the show-flag callback, which
     * inserts the club entry at index 0 of this same list.
     */
    public List<WelfareModuleInfo> welfareList = new ArrayList<>();

    // launches the QR scanner and receives its result
    public ActivityResultLauncher<Intent> scanLauncher;

    /**
     * Index in messages of the dialog currently shown; reset to 0 when a new non-empty list
     * arrives.
     */
    public int msgIndex = 0;

    /**
     * Message queue walked by showMsgDialog; replaced only by a non-empty response.
     */
    public List<MsgModel> messages;

    /**
     * Message dialog currently on screen, kept so onDestroy can close it.
     */
    public MessageDialog popupDialog;

    /**
     * Index in medals of the medal dialog currently shown; reset to 0 for each medal response.
     */
    public int medalIndex = 0;
    /**
     * Only medals that pop up and have no received time.
     */
    public List<MsgMedalModel.MsgMedalInfo> medals;
    /**
     * Medal dialog currently on screen, kept so onDestroy can close it.
     */
    public MsgMedalDialog msgDialog;
    /**
     * Items handed to BannerViewPager.create; always replaced with a new list rather than edited.
     */
    public List<ServiceBannerModel> banners = new ArrayList<>();

    /**
     * Shows one message and chains the queue: dismissing it calls markMsgRead, and only when that
     * call answers does the next message appear, so messages never overlap. The index advances
     * whether or not marking read succeeded, so a failed call does not stall the queue.
     */
    public void showMsgDialog(MsgModel msg) {
        popupDialog = new MessageDialog(context, R.style.dialog_1, msg);
        popupDialog.setOnDismissListener(dialog -> {
            medalViewModel.markMsgRead(msg.getMessageId()).observe(getViewLifecycleOwner(), res -> {
                Log.i("msg_read", String.valueOf(res.getSuccess()));
                msgIndex++;
                if (messages != null) {
                    // Example with three messages: dismissals move msgIndex 0→1→2→3, and at 3 the
                    // check against size minus one (2) fails, ending the chain.
                    if (msgIndex <= messages.size() - 1) {
                        MsgModel msg_2 = messages.get(msgIndex);
                        showMsgDialog(msg_2);
                    }
                }
            });
        });
        popupDialog.show();
    }

    /**
     * Shows one unclaimed medal; confirming claims it through receiveMedal. On success the user
     * gets a toast and the medal page opens, on failure the server message is toasted, and in both
     * cases medalIndex advances and the next medal in the queue is shown.
     */
    public void showMedalDialog(MsgMedalModel.MsgMedalInfo msg) {
        msgDialog = new MsgMedalDialog(context, R.style.dialog_1, msg);
        msgDialog.setListener(() -> {
            medalViewModel.receiveMedal(msg.getWelfareMedalUserId()).observe(getViewLifecycleOwner(), medalResult -> {
                if (medalResult.getSuccess()) {
                    AppHelper.showToast("领取成功");
                    String url = "https://app.service.example/MyMedal/Index.aspx?title=我的奖章";
                    WebActivity.open(context, url);
                } else {
                    AppHelper.showToast(medalResult.getMessage());
                }
                Log.i("msg_medal_read", String.valueOf(medalResult.getSuccess()));
                medalIndex++;
                if (medals != null && medalIndex <= medals.size() - 1) {
                    MsgMedalModel.MsgMedalInfo msg_2 = medals.get(medalIndex);
                    showMedalDialog(msg_2);
                }
            });
        });
        msgDialog.show();
    }

    /**
     * A host that does not implement CenterListener throws a RuntimeException here.
     * registerForActivityResult must be called before the fragment is created, which is why the
     * scan handler is registered in onAttach rather than in a click listener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CenterListener) {
            listener = (CenterListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnPopupChangedListener");
        }

        // register the QR scan result handler
        scanLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getData() != null) {
                String content = result.getData().getStringExtra("qr_scan_result");
                if (!TextUtils.isEmpty(content)) {
                    String scaninfo;
                    if (content.startsWith("http")) {
                        scaninfo = StringHelper.urlGetValue(content, "scaninfo");
                    } else {
                        scaninfo = content;
                    }
                    handleScan(scaninfo);
                } else {
                    AppHelper.showToast("没有扫码数据");
                }
            }
        });
    }

    /**
     * Sends scanned text to scanCode, which answers with a ScanModel holding a URL, parameters and
     * a type. Each parameter is added to the URL as an encoded query value and also put in a
     * JSONObject. Type 2 or 3 opens the built URL in WebActivity; type 1 posts the URL without
     * query values plus the JSON parameters to openAppPage and toasts its reply. Any other type
     * does nothing after a successful scan.
     */
    public void handleScan(String scaninfo) {
        showLoading();
        medalViewModel.scanCode(scaninfo).observe(getViewLifecycleOwner(), scanResult -> {
            hideLoading();
            if (scanResult.getSuccess()) {
                if (scanResult.getResultData() != null) {
                    ScanModel map = scanResult.getResultData();
                    String requestPath = map.getUrl();
                    if (map.getUrl() != null) {
                        // A path starting with ".." is rebased onto StringUtils.getBaseUrl() so
                        // that it becomes an absolute address.
                        if (map.getUrl().startsWith("..")) {
                            requestPath = requestPath.replaceFirst("..", StringUtils.getBaseUrl());
                        }
                    }
                    // Keeps the address before any query values are added, because openAppPage
                    // receives the parameters in the JSON body instead.
                    String url = requestPath;
                    JSONObject param = new JSONObject();
                    for (Map.Entry<String, Object> item : map.getParam().entrySet()) {
                        // A null value becomes an empty query value; other values are turned into
                        // strings and URL-encoded before urlSetValue places them.
                        requestPath = StringHelper.urlSetValue(requestPath, item.getKey(), item.getValue() != null ? URLEncoder.encode(item.getValue().toString()) : "");
                        try {
                            param.put(item.getKey(), item.getValue());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if(map.getType() == 2 || map.getType() == 3){
                        WebActivity.open(context, requestPath);
                    }
                    if (map.getType() == 1) {
                        showLoading();
                        medalViewModel.openAppPage(url, param).observe(getViewLifecycleOwner(), nothing -> {
                            hideLoading();
                            AppHelper.showToast(nothing.getMessage());

                        });
                    }
                }
            } else {
                AppHelper.showToast(scanResult.getMessage());

            }
        });
    }

    /**
     * Runs at view creation and on every swipe refresh. Most requests start at once, but welfare,
     * the welfare show flag and the activity count wait for the module response, because the show
     * flag reads clubModule, which is set while modules are grouped. Each run restarts the message
     * and medal queues from index 0 when new items arrive.
     */
    public void initData() {
        binding.swipe.setRefreshing(true);
        // With a null URL this only caches clubToken for later openModule calls and opens nothing.
        loadTokenAndOpen(null, false);
        medalViewModel.fetchModules().observe(getViewLifecycleOwner(), modulesResult -> {
            // The spinner follows only the module response; the other requests finish without it.
            binding.swipe.setRefreshing(false);
            if (modulesResult.getSuccess()) {
                List<ModuleModel> arrayValue = modulesResult.getResultData();
                // LinkedHashMap keeps groups in first-seen order. Example: modules with sections
                // "A", "", "A", "B" give groups A (2 modules), the fixed default key for the empty
                // section (1), then B (1).
                Map<String, List<ModuleModel>> groupMap = new LinkedHashMap<>();
                for (ModuleModel module : arrayValue) {
                    // The "1007" module is taken out before grouping, so it never appears in the
                    // module grid.
                    if ("1007".equals(module.getModuleId())) {
                        clubModule = module;
                        continue;
                    }
                    if (TextUtils.isEmpty(module.getSection())) {
                        List<ModuleModel> group = groupMap.get("会员活动");
                        if (group == null) {
                            group = new ArrayList<>();
                        }
                        group.add(module);
                        groupMap.put("会员活动", group);
                    } else {
                        List<ModuleModel> group = groupMap.get(module.getSection());
                        if (group == null) {
                            group = new ArrayList<>();
                        }
                        group.add(module);
                        groupMap.put(module.getSection(), group);
                    }
                }

                // Only the grouped lists are kept and the section names are dropped, so the
                // adapter works purely by position.
                Set<java.util.Map.Entry<String, List<ModuleModel>>> set = groupMap.entrySet();

                List<List<ModuleModel>> groupMapList = new ArrayList<>();
                for (java.util.Map.Entry<String, List<ModuleModel>> item : set) {
                    groupMapList.add(item.getValue());
                }
                sections = groupMapList;
                moduleAdapter.setData(sections);
            } else {
                AppHelper.showToast(modulesResult.getMessage());
            }
            // Requested even when the module call failed; clubModule then keeps the value from an
            // earlier refresh, or stays null.
            medalViewModel.fetchWelfare().observe(getViewLifecycleOwner(), welfareResult -> {
                if (welfareResult.getSuccess()) {
                    WelfareModuleModel welfare = welfareResult.getResultData();
                    if (welfare != null) {
                        if (!TextUtils.isEmpty(welfare.getTitle())) {
                            binding.welfareTitle.setText(welfare.getTitle());
                        } else {
                            binding.welfareTitle.setText(getString(R.string.home_welfare));
                        }
                        // A null list leaves the previous adapter and visibility untouched; an
                        // empty list builds an empty adapter and hides the section.
                        if (welfare.getList() != null) {
                            welfareList = welfare.getList();
                            // A four-column grid and a new adapter are created on every successful
                            // response rather than reusing the old adapter.
                            binding.welfareRv.setLayoutManager(new GridLayoutManager(context, 4));
                            welfareAdapter = new WelfareAdapter(context, welfare.getList());
                            binding.welfareRv.setAdapter(welfareAdapter);
                            if (welfare.getList().isEmpty()) {
                                binding.welfareLl.setVisibility(View.GONE);
                            } else {
                                binding.welfareLl.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // Requested only after a successful welfare response, so welfareList already
                    // holds this refresh's list when the list was non-null.
                    medalViewModel.fetchWelfareShow().observe(getViewLifecycleOwner(), showResult -> {
                        if (showResult.getSuccess()) {
                            // A true flag adds the club entry and shows the section; a false flag
                            // changes nothing.
                            if (showResult.getResultData()) {
                                // Covers a welfare response whose model or list was null, which
                                // left no adapter to update.
                                if (welfareAdapter == null) {
                                    binding.welfareRv.setLayoutManager(new GridLayoutManager(context, 4));
                                    welfareAdapter = new WelfareAdapter(context, welfareList);
                                    binding.welfareRv.setAdapter(welfareAdapter);
                                }
                                if (clubModule != null) {
                                    WelfareModuleInfo welfareModuleInfo = new WelfareModuleInfo();
                                    welfareModuleInfo.setWelfare(true);
                                    // clubModule is only ever set for the id "1007", so this parse
                                    // always yields 1007L.
                                    welfareModuleInfo.setWelfareTypeId(Long.parseLong(clubModule.getModuleId()));
                                    welfareModuleInfo.setWelfareTypeName(getString(R.string.title_garden));
                                    welfareModuleInfo.setWelfareUrl(clubModule.getDefaultUrl());
                                    // Inserted at index 0 so the club entry leads the welfare
                                    // grid.
                                    welfareList.add(0, welfareModuleInfo);
                                    welfareAdapter.setData(welfareList);
                                }
                                // The item count is taken after any insertion, so the club entry
                                // alone is enough to show the section.
                                if (welfareAdapter.getItemCount() > 0) {
                                    binding.welfareLl.setVisibility(View.VISIBLE);
                                } else {
                                    binding.welfareLl.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            AppHelper.showToast(showResult.getMessage());
                        }
                    });
                } else {
                    AppHelper.showToast(welfareResult.getMessage());
                }
            });
            // Started next to the welfare request once modules answer; its count feeds the red dot
            // on the module adapter.
            medalViewModel.fetchActivityCount().observe(getViewLifecycleOwner(), countResult -> {
                if (countResult.getSuccess()) {
                    // A zero or negative count keeps the adapter's previous value.
                    if (countResult.getResultData() > 0) {
                        moduleAdapter.setRedDotCount(countResult.getResultData());
                    }
                } else {
                    AppHelper.showToast(countResult.getMessage());
                }
            });
        });
        // A non-empty list replaces the queue and shows its first message; a null or empty list
        // leaves any earlier queue in place and shows nothing.
        medalViewModel.fetchMessages().observe(getViewLifecycleOwner(), messagesResult -> {
            if (messagesResult.getSuccess()) {
                List<MsgModel> msgList = messagesResult.getResultData();
                if (msgList != null) {
                    if (msgList.size() != 0) {
                        messages = msgList;
                        msgIndex = 0;
                        if (msgList.size() != 0) {
                            MsgModel msg = msgList.get(msgIndex);
                            showMsgDialog(msg);
                        }
                    }
                }
            } else {
                AppHelper.showToast(messagesResult.getMessage());
            }
        });
        // Only popup medals with an empty received time are queued. Example: [popup unclaimed,
        // popup claimed, non-popup unclaimed] gives a queue of one. The queue is replaced even
        // when filtering leaves it empty, and then no dialog appears.
        medalViewModel.fetchMedals().observe(getViewLifecycleOwner(), medalsResult -> {
            if (medalsResult.getSuccess()) {
                List<MsgMedalModel.MsgMedalInfo> msgList = medalsResult.getArrayValue();
                if (msgList != null) {
                    if (msgList.size() != 0) {
                        List<MsgMedalModel.MsgMedalInfo> unreceivedMedals = new ArrayList<>();
                        for (int i = 0; i < msgList.size(); i++) {
                            MsgMedalModel.MsgMedalInfo info = msgList.get(i);
                            if ((info.isPopup()) && TextUtils.isEmpty(info.getReceivedTime())) {
                                unreceivedMedals.add(info);
                            }
                        }
                        medals = unreceivedMedals;
                        medalIndex = 0;
                        if (unreceivedMedals.size() != 0) {
                            MsgMedalModel.MsgMedalInfo msg = unreceivedMedals.get(medalIndex);
                            showMedalDialog(msg);
                        }
                    }
                }
            } else {
                AppHelper.showToast(medalsResult.getMessage());
            }
        });

        // Only the first agreement in the list is shown; confirming calls readAgreement, whose
        // result is only logged.
        medalViewModel.fetchAgreements().observe(getViewLifecycleOwner(), agreementsResult -> {
            if (agreementsResult.getSuccess()) {
                if (agreementsResult.getArrayValue() != null) {
                    if (agreementsResult.getArrayValue().size() != 0) {
                        TextDialog textDialog = new TextDialog(context, R.style.dialog_1, agreementsResult.getArrayValue().get(0));
                        textDialog.setListener(() -> {
                            medalViewModel.readAgreement().observe(getViewLifecycleOwner(), readResult -> {
                                Log.i("agreement_read", String.valueOf(readResult.getSuccess()));
                            });
                        });
                        textDialog.show();
                    }
                }
            } else {
                AppHelper.showToast(agreementsResult.getMessage());
            }
        });

        // These prompts run independently of the message and medal queues, so their dialogs can
        // appear at the same time.
        checkModifyPwd();

        checkConfirmPhone();
    }

    /**
     * Stores the first token value and opens the URL only when one is given, using buildUrl so the
     * fresh token fills the placeholder. A null or empty token list leaves clubToken unchanged and
     * opens nothing, and a failed request only shows a toast.
     */
    public void loadTokenAndOpen(String url, boolean fullscreen) {
        medalViewModel.fetchClubToken().observe(getViewLifecycleOwner(), isSuccess -> {
            if (isSuccess.getSuccess()) {
                List<String> arrayValue = isSuccess.getArrayValue();
                if (arrayValue != null) {
                    if (arrayValue.size() != 0) {
                        clubToken = arrayValue.get(0);
                        if (!TextUtils.isEmpty(url)) {
                            WebActivity.openWithOptions(context, buildUrl(url), null, fullscreen);
                        }
                    }
                }
            } else {
                AppHelper.showToast(isSuccess.getMessage());
            }
        });
    }

    /**
     * Adds the encoded module name as the title query value, opens module "1352" fullscreen, and
     * fetches the token first when none is cached so buildUrl has a value to insert.
     */
    public void openModule(ModuleModel module) {
        String url = module.getDefaultUrl();

        String module_title = module.getModuleName();

        url = StringHelper.urlSetValue(url, "title", URLEncoder.encode(module_title));

        boolean fullscreen = "1352".equals(module.getModuleId());

        if (TextUtils.isEmpty(clubToken)) {
            loadTokenAndOpen(url, fullscreen);
        } else {
            WebActivity.openWithOptions(context, buildUrl(url), null, fullscreen);
        }
    }

    /**
     * The dialog appears only when the flag equals the string "1"; any other value, including
     * null, shows nothing. NoticeActionHandler is given this fragment to handle the dialog's
     * actions.
     */
    public void checkConfirmPhone() {
        medalViewModel.fetchConfirmPhoneStatus().observe(getViewLifecycleOwner(), entity -> {
            if (entity.getSuccess()) {
                ConfirmDataModel dataModel = entity.getResultData();
                if (dataModel != null) {
                    if ("1".equals(dataModel.isNeedConfirmPhone())) {
                        BindPhoneDialog dialog = new BindPhoneDialog(requireContext(), R.style.dialog_1);
                        dialog.setListener(new NoticeActionHandler(this));
                        dialog.show();
                    }
                }
            } else {
                AppHelper.showToast(entity.getMessage());
            }
        });
    }

    /**
     * The password callback also works as the opt-out: a non-empty password goes to
     * modifyPassword, while an empty one calls disableModifyPwdTip. The dialog closes only when
     * the chosen call succeeds, so a failure keeps it open for another try.
     */
    public void checkModifyPwd() {
        medalViewModel.fetchModifyPwdStatus().observe(getViewLifecycleOwner(), entity -> {
            if (entity.getSuccess()) {
                ModifyPwdModel model = entity.getResultData();
                if (model != null) {
                    if ("1".equals(model.getIsTipModifyPwd())) {
                        PasswordDialog dialog = new PasswordDialog(getActivity(), R.style.dialog_2, model.getPhone());
                        dialog.setCallback(password -> {
                            if (!TextUtils.isEmpty(password)) {
                                medalViewModel.modifyPassword(password).observe(getViewLifecycleOwner(), changeResult -> {
                                    if (changeResult.getSuccess()) {
                                        AppHelper.showToast("修改密码成功");
                                        dialog.dismiss();
                                    } else {
                                        AppHelper.showToast(changeResult.getMessage());
                                    }
                                });
                            } else {
                                medalViewModel.disableModifyPwdTip().observe(getViewLifecycleOwner(), disableResult -> {
                                    if (disableResult.getSuccess()) {
                                        AppHelper.showToast("禁用成功");
                                        dialog.dismiss();
                                    } else {
                                        AppHelper.showToast(disableResult.getMessage());
                                    }
                                });
                            }
                        });
                        dialog.show();
                    }
                }
            } else {
                AppHelper.showToast(entity.getMessage());
            }
        });
    }


    /**
     * Replaces the token placeholder with the encoded clubToken and the return URL placeholder
     * with the encoded, normalized itemUrl, then adds the fixed service host when the result does
     * not start with "http". Example: "a/b?t=[$gongfuclubtoken]" with token "x y" becomes the host
     * followed by "a/b?t=x+y". Empty or null input returns null.
     */
    public String buildUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            String _url = url.replace("[$gongfuclubtoken]", URLEncoder.encode(clubToken)).replace("[$returnUrl]", URLEncoder.encode(StringUtils.normalizeUrl(itemUrl)));
            // indexOf equal to 0 means the text starts with "http", which also matches "https"
            // addresses, so those are left as they are.
            if (_url.indexOf("http") != 0) {
                _url = "https://app.service.example/" + _url;
            }
            return _url;
        }
        return null;
    }


    /**
     * Order matters here: binding and medalViewModel must exist before the adapters, listeners,
     * setupHeader and initData use them. The view model is scoped to this fragment through the
     * factory.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read as a Serializable argument; itemUrl is copied from it so onResume and buildUrl
            // can use it.
            tabModel = (HomeTabModel) bundle.getSerializable("tagModel");
            itemUrl = tabModel.getItemUrl();
        }
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.home_welfare, container, false);
        MedalViewModel.ServiceViewModelFactory factory = new MedalViewModel.ServiceViewModelFactory();
        medalViewModel = new ViewModelProvider(this, factory).get(MedalViewModel.class);
        // Lets bound LiveData in the layout follow this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        LinearLayoutManager lm = new LinearLayoutManager(context);
        binding.rv.setLayoutManager(lm);
        moduleAdapter = new ModuleGroupAdapter(context, sections);
        // Routes module taps. "1004" picks a mini program app id from miniProgram 1 or 2, and any
        // other value falls back to openModule. The user's record id becomes the scene; when no id
        // is known and userid stays "0", getSceneId supplies the scene, which defaults to "0" on
        // failure. Example: record id 42 opens "pages/index/index.html?scene=42".
        moduleAdapter.setClickListener(new ModuleGridAdapter.ModuleClickListener() {
            @Override
            public void onModuleClick(ModuleModel item) {

                String moduleId = item.getModuleId();
                if ("1004".equals(moduleId)) {
                    String appId = null;
                    if (item.getMiniProgram() == 1) {
                        appId = "YOUR_MINI_PROGRAM_ID_1";
                    } else if (item.getMiniProgram() == 2) {
                        appId = "YOUR_MINI_PROGRAM_ID_2";
                    }
                    if(TextUtils.isEmpty(appId)){
                        openModule(item);
                    }
                    else {
                        UserModel user = UserManager.getInstance().getUser();
                        String userid = "0";
                        if (user != null) {
                            if (user.getUserInfo() != null) {
                                if (user.getUserInfo().getRecordId() != null) {
                                    userid = String.valueOf(user.getUserInfo().getRecordId());
                                }
                            }
                        }
                        if("0".equals(userid)){
                            String finalAppId = appId;
                            medalViewModel.getSceneId().observe(getViewLifecycleOwner(), isSuccess -> {
                                String scene = "0";
                                if(isSuccess.getSuccess()){
                                    scene = String.valueOf(isSuccess.getResultData());
                                }
                                String path = "pages/index/index.html?scene=" + scene;
                                AppConstants.openMiniProgram(finalAppId, path, 0);
                            });
                        }
                        else {
                            String path = "pages/index/index.html?scene=" + userid;
                            AppConstants.openMiniProgram(appId, path, 0);
                        }
                    }
                }
                else if("1343".equals(moduleId)){
                    // "1343" passes the meta_tubs_userinfo cookie value as the ticket, appended as
                    // is, or an empty ticket when the cookie is absent.
                    UserModel user = UserManager.getInstance().getUser();
                    String userInfo = user.getCookie().get("meta_tubs_userinfo");
                    String ticket = userInfo != null ? userInfo : "";
                    AppConstants.openMiniProgram("YOUR_MINI_PROGRAM_ID_3", "pages/loading/loading.html?ticket=" + ticket, 0);
                }
                else {
                    openModule(item);
                }
            }
        });
        binding.rv.setAdapter(moduleAdapter);

        // A refresh reruns initData only; the header and banners are not reloaded.
        binding.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        // Camera and storage access are requested together, and the scanner opens only when both
        // are granted. The reason dialog is shown before the system prompt, and a permanent denial
        // leads to a settings dialog instead.
        binding.scan.setOnClickListener(v -> {
            PermissionBuilder permission = PermissionX.init(ServiceFragment.this).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Tints the PermissionX dialogs for light and dark themes.
            permission.setDialogTintColor(Color.parseColor("#1972e8"), Color.parseColor("#8ab6f5"));
            permission.explainReasonBeforeRequest();
            permission.onExplainRequestReason((scope, data, beforeRequest) -> {
                String title = getString(R.string.permission_title_camera_scan_denied);
                PermissionDialog dialog = new PermissionDialog(ServiceFragment.this.context, title, data);
                dialog.setAgreeText(getString(R.string.action_agree));
                dialog.setCancelText(getString(R.string.action_cancel));
                scope.showRequestReasonDialog(dialog);
            });
            permission.onForwardToSettings((executor, data) -> {
                String title = getString(R.string.permission_message_camera_scan_denied);
                PermissionDialog dialog = new PermissionDialog(getActivity(), title, data, false);
                executor.showForwardToSettingsDialog(dialog);
            });
            permission.request((allGranted, grantedList, deniedList) -> {
                if (allGranted) {
                    Intent intent = new Intent(ServiceFragment.this.context, com.google.zxing.activity.CaptureActivity.class);
                    scanLauncher.launch(intent);
                }
            });
        });
        // Both calls need binding and medalViewModel, which were set above.
        setupHeader();
        initData();
        return binding.getRoot();
    }

    /**
     * Style 0 uses modules with id "page01" and any other style uses "page02"; each match becomes
     * a banner built from normalized default and image URLs. No match falls back to bundled images
     * (two for style 0, one otherwise), while a null result or a failed request falls back to a
     * single default image whatever the style.
     */
    public void loadBanners(int style) {
        medalViewModel.fetchBannerModules().observe(getViewLifecycleOwner(), entity -> {
            if (entity.getSuccess()) {
                if(entity.getResultData() != null){
                    List<ModuleModel> lists = entity.getResultData();
                    List<ServiceBannerModel> page1lists = new ArrayList<>();
                    List<ServiceBannerModel> page2lists = new ArrayList<>();
                    for(ModuleModel module : lists){
                        if("page01" .equals(module.getModuleId())){
                            page1lists.add(new ServiceBannerModel(StringUtils.normalizeUrl(module.getDefaultUrl()), StringUtils.normalizeUrl(module.getBannerUrl())));
                        }
                        if("page02".equals(module.getModuleId())){
                            page2lists.add(new ServiceBannerModel(StringUtils.normalizeUrl(module.getDefaultUrl()), StringUtils.normalizeUrl(module.getBannerUrl())));
                        }
                    }
                    if(style == 0){
                        if(page1lists.size() != 0){
                            banners = page1lists;
                        }
                        else {
                            banners = new ArrayList<>();
                            banners.add(new ServiceBannerModel(StringUtils.normalizeUrl("/Images/defaultpage/banner/首页banner.jpg")));
                            banners.add(new ServiceBannerModel(StringUtils.normalizeUrl("/Images/defaultpage/banner/首页banner2.jpg")));
                        }
                    }
                    else {
                        if(page2lists.size() != 0){
                            banners = page2lists;
                        }
                        else {
                            //default 服务大厅banner.jpg
                            banners = new ArrayList<>();
                            banners.add(new ServiceBannerModel(StringUtils.normalizeUrl("/Images/服务大厅banner.jpg")));
                        }
                    }
                }
                else {
                    banners = new ArrayList<>();
                    banners.add(new ServiceBannerModel(StringUtils.normalizeUrl("/Images/defaultpage/banner/首页banner.jpg")));
                }

            }
            else {
                banners = new ArrayList<>();
                banners.add(new ServiceBannerModel(StringUtils.normalizeUrl("/Images/defaultpage/banner/首页banner.jpg")));
            }
            // The pager is rebuilt on each response with a fresh delegate carrying the style, so
            // the banner look matches the header chosen in setupHeader.
            BannerViewPager mViewPager = binding.bannerView.setLifecycleRegistry(getLifecycle());
            mViewPager.setAdapter(new ServiceBannerDelegate(context, style));
            mViewPager.create(banners);
        });
    }

    /**
     * Home pages get the red header, the banner background, page01 banners, the logo, the app name
     * style and the message dot. Shop pages get the white header with two fixed banners and no
     * request. Other tabs load page02 banners, and a missing tab model shows one default banner.
     * The shop check runs only when the home page flag is false.
     */
    public void setupHeader() {
        if (tabModel != null) {
            if (tabModel.getHomePage()) {
                binding.redHeader.setVisibility(View.VISIBLE);
                binding.whiteHeader.setVisibility(View.GONE);
                binding.bannerBg.setVisibility(View.VISIBLE);
                //banner
                loadBanners(0);
                // The logo shows whenever the request succeeds; its result data is not read.
                medalViewModel.fetchGkLogo().observe(getViewLifecycleOwner(), entity -> {
                    if (entity.getSuccess()) {
                        binding.gkLogo.setVisibility(View.VISIBLE);
                    } else {
                        binding.gkLogo.setVisibility(View.GONE);
                    }
                });
                medalViewModel.fetchAppInfo().observe(getViewLifecycleOwner(), entity -> {
                    if (entity.getSuccess()) {
                        if (entity.getResultData() != null) {
                            if (entity.getResultData().getAppName() != null) {
                                binding.title.setText(entity.getResultData().getAppName());
                                String style = entity.getResultData().getAppNameStyle();
                                if (!TextUtils.isEmpty(style)) {
                                    // 从样式中取出 background-color 后的 #RRGGBB 颜色值
                                    String key = "background-color:";
                                    int index = style.indexOf(key);
                                    if (index >= 0) {
                                        // Example: style "color:#fff;background-color:#1972e8;"
                                        // has the 17-character key, so from points just past it
                                        // and to is from plus 7, giving "#1972e8". A space after
                                        // the colon would yield " #1972e", which parseColor
                                        // rejects; the swallowed exception keeps the current
                                        // background. A tail shorter than 7 characters fails the
                                        // length check and is skipped.
                                        int from = index + key.length();
                                        int to = from + 7;
                                        try {
                                            if (to <= style.length()) {
                                                String color = style.substring(from, to);
                                                binding.titleRoot.setBackgroundColor(Color.parseColor(color));
                                            }
                                        } catch (Exception ex) {

                                        }
                                    }
                                } else {
                                    // An empty style falls back to the primary color; a null app
                                    // name leaves both the title and the background unchanged.
                                    binding.titleRoot.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                }
                            }
                        }
                    }
                });
                binding.msg.setOnClickListener(v -> {
                    // Opens the fixed notice page, whether or not the message dot is shown.
                    WebActivity.open(context, "https://app.service.example/MyCenter2/Notice");
                });
                medalViewModel.fetchMsgDot().observe(getViewLifecycleOwner(), entity -> {
                    if (entity.getSuccess()) {
                        // The dot shows only when the request succeeds and returns true.
                        binding.msgDot.setVisibility(entity.getResultData() ? View.VISIBLE : View.GONE);
                    } else {
                        binding.msgDot.setVisibility(View.GONE);
                    }
                });
            } else if (tabModel.getShopPage()) {
                binding.redHeader.setVisibility(View.GONE);
                binding.whiteHeader.setVisibility(View.VISIBLE);
                binding.bannerBg.setVisibility(View.GONE);
                // Shop pages never request banner modules; two fixed images are used with the
                // style 1 delegate.
                banners = new ArrayList<>();
                banners.add(new ServiceBannerModel(StringUtils.normalizeUrl("/Images/defaultpage/banner/首页banner.jpg")));
                banners.add(new ServiceBannerModel(StringUtils.normalizeUrl("/Images/defaultpage/banner/首页banner2.jpg")));
                BannerViewPager mViewPager = binding.bannerView;
                mViewPager.setLifecycleRegistry(getLifecycle());
                mViewPager.setAdapter(new ServiceBannerDelegate(context, 1));
                mViewPager.create(banners);
            } else {
                binding.redHeader.setVisibility(View.GONE);
                binding.whiteHeader.setVisibility(View.VISIBLE);
                binding.bannerBg.setVisibility(View.GONE);
                loadBanners(1);
            }
        } else {
            binding.redHeader.setVisibility(View.GONE);
            binding.whiteHeader.setVisibility(View.VISIBLE);
            binding.bannerBg.setVisibility(View.GONE);
            //default 服务大厅banner.jpg
            banners = new ArrayList<>();
            // Without a tab model, no banner request is made and a single fixed image is shown.
            banners.add(new ServiceBannerModel(StringUtils.normalizeUrl("/Images/服务大厅banner.jpg")));
            BannerViewPager mViewPager = binding.bannerView;
            mViewPager.setLifecycleRegistry(getLifecycle());
            mViewPager.setAdapter(new ServiceBannerDelegate(context, 1));
            mViewPager.create(banners);
        }
    }

    /**
     * Closes any open dialogs during teardown. The message dialog's dismiss listener is removed
     * first, so dismissing it here neither calls markMsgRead nor chains the next message.
     */
    @Override
    public void onDestroy() {
        if (msgDialog != null) {
            msgDialog.dismiss();
        }
        if (popupDialog != null) {
            popupDialog.setOnDismissListener(null);
            popupDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Each time the tab returns to the foreground, the host receives its itemUrl, which is null
     * when no arguments were given, and then onCenterDismissed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (listener != null) {
            listener.onPageUrlChanged(itemUrl);
            listener.onCenterDismissed();
        }
    }
}
