/*
 * Lets a user whose first login step already succeeded choose a company, and then finishes the
 * login for that company. The LoginModel and the phone, pwd, loginType and encodingInfo extras
 * come from the intent. Search text goes to viewModel.setQuery, and the single observer on
 * searchCompanies() rebuilds the list with the login's current company checked. Confirming may
 * first change the server-side default company, then calls login(). login() leads either directly
 * to navigateToMain(), or through fetchLoginTicket() and loadRoutes() to it. The loading dialog is
 * shown before each request and dismissed in that request's callback.
 */
package meta.uemapp.gfy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import meta.mhelper.DeviceHelper;
import app.ui.callbacks.BaseActivity;
import app.ui.callbacks.CompanySelectedFirstComparator;
import meta.uemapp.gfy.adapter.CompanyAdapter;
import app.binding.SearchBinding2;
import app.api.UserManager;
import app.core.util.LogUtils;
import app.core.util.RouteManager;
import meta.uemapp.gfy.push.PushHelper;
import app.util.AppHelper;
import app.viewmodel.CompanySearchViewModel;

import meta.uemapp.common.utils.UtilsKt;
import meta.uemapp.gfy.MainActivity;
import meta.uemapp.common.R;
import meta.uemapp.gfy.model.BaseModel;
import meta.uemapp.gfy.model.CompanyInfo;
import meta.uemapp.gfy.model.LoginModel;
import meta.uemapp.gfy.model.LoginTicketModel;
import meta.uemapp.gfy.model.RouteModel;
import meta.uemapp.tracker.Tracker;

/**
 * 公司选择界面
 */
public class SelectCompanyActivity extends BaseActivity {

    public CompanySearchViewModel viewModel;
    public SearchBinding2 binding;
    public CompanyAdapter companyAdapter;
    /**
     * Holds the company currently checked in the list, and is read by the confirm button. Both the
     * adapter callback and every search result overwrite it.
     */
    public CompanyInfo selectedCompany;
    public List<CompanyInfo> companies;
    public LoginModel loginModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginModel = (LoginModel) getIntent().getSerializableExtra("loginModel");
        final String phone = getIntent().getStringExtra("phone");
        final String pwd = getIntent().getStringExtra("pwd");
        final String loginType = getIntent().getStringExtra("loginType");
        final String encodingInfo = getIntent().getStringExtra("encodingInfo");
        if (loginModel == null) {
            finish();
        }
        viewModel = new ViewModelProvider(this, new CompanySearchViewModel.CompanySearchViewModelFactory()).get(CompanySearchViewModel.class);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_search_company, null, false);
        setContentView(binding.getRoot());
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.back.setOnClickListener(v -> finish());
        binding.searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(v);
                showLoadingDialog();
                // The results come back through the searchCompanies() observer registered below,
                // which is where the loading dialog shown here gets dismissed.
                viewModel.setQuery(binding.searchEt.getText().toString());
                return true;
            }
            return false;
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        companies = new ArrayList<>();
        companyAdapter = new CompanyAdapter(companies);
        companyAdapter.setListener(new CompanyAdapter.OnCompanyCheckedListener() {
            @Override
            public void onCompanyChecked(CompanyInfo companyInfo) {
                selectedCompany = companyInfo;
                // The refresh is posted to the RecyclerView so it runs after the current event,
                // because this check callback can fire while the list is still binding rows.
                binding.rv.post(new Runnable() {
                    @Override
                    public void run() {
                        companyAdapter.notifyDataSetChanged();
                        binding.executePendingBindings();
                    }
                });
            }
        });
        binding.rv.setAdapter(companyAdapter);
        showLoadingDialog();
        viewModel.searchCompanies().observe(this, listModel -> {
            dismissLoadingDialog();
            if (listModel.getSuccess()) {
                binding.rv.post(() -> {
                    companies = listModel.getResultData().getListData();
                    // A null result list becomes an empty list, so the insertion and sort below
                    // always have a list to work on.
                    if (companies == null) {
                        companies = new ArrayList<>();
                    }
                    companyAdapter.setList(companies);
                    CompanyInfo defaultCompanyInfo = null;
                    if (companies != null && companies.size() != 0) {
                        for (int i = 0; i < companies.size(); i++) {
                            final CompanyInfo companyInfo = companies.get(i);
                            // The loop has no break, so if several rows share the login's company
                            // id, the last one becomes the default. An empty login company id
                            // matches nothing.
                            if (!TextUtils.isEmpty(loginModel.getCompanyId()) && loginModel.getCompanyId().equals(companies.get(i).getCompanyId())) {
                                defaultCompanyInfo = companyInfo;
                            }
                        }
                    }
                    // When the results lack the login's current company, for example because a
                    // query filtered it out, an entry is built from loginModel and inserted first.
                    // For instance, three matches without it become four rows with the built entry
                    // at index 0, so the current company is always present and preselected.
                    if (defaultCompanyInfo == null) {
                        defaultCompanyInfo = new CompanyInfo();
                        defaultCompanyInfo.setCompanyId(loginModel.getCompanyId());
                        defaultCompanyInfo.setFullName(loginModel.getCompanyName());
                        companies.add(0, defaultCompanyInfo);
                    }
                    // The checked position is looked up with indexOf after sorting, because the
                    // sort may move the default entry.
                    Collections.sort(companies, new CompanySelectedFirstComparator(this));
                    companyAdapter.setCheckedPosition(companies.indexOf(defaultCompanyInfo));
                    // Each new result resets the selection to the default, discarding a pick made
                    // before the search.
                    selectedCompany = defaultCompanyInfo;
                    companyAdapter.notifyDataSetChanged();
                    binding.executePendingBindings();
                });
            } else {
                AppHelper.showToast(listModel.getMessage());
            }
        });
        // The empty query triggers the first load. It is issued after the observer above is
        // registered.
        viewModel.setQuery("");
        binding.search.setOnClickListener(v -> {
            hideKeyboard(v);
            showLoadingDialog();
            viewModel.setQuery(binding.searchEt.getText().toString());
        });
        binding.confirmBtn.setOnClickListener(v -> {
            if (selectedCompany == null) {
                AppHelper.showToast("请选择公司");
                return;
            }
            // The server default is changed only when the chosen company differs from the login's.
            // On success loginModel is updated before login(), so the JSON sent in login() carries
            // the new company id and name.
            if (!selectedCompany.getCompanyId().equals(loginModel.getCompanyId())) {
                showLoadingDialog();
                viewModel.setDefaultCompany(loginModel.getAccount(), selectedCompany.getCompanyId()).observe(SelectCompanyActivity.this, entityModel -> {
                    dismissLoadingDialog();
                    if (entityModel.getSuccess()) {
                        loginModel.setCompanyId(selectedCompany.getCompanyId());
                        loginModel.setCompanyName(selectedCompany.getFullName());
                        login(loginModel, phone, pwd, loginType, encodingInfo);
                    } else {
                        AppHelper.showToast(entityModel.getMessage());
                    }
                });
            } else {
                login(loginModel, phone, pwd, loginType, encodingInfo);
            }
        });
    }

    public void login(LoginModel loginModel, final String phone, final String pwd, final String loginType, String encodingInfo) {
        // encodingInfo is handed to saveInfo before the device login request starts.
        viewModel.saveInfo(encodingInfo);
        viewModel.loginWithDevice(new Gson().toJson(loginModel), DeviceHelper.getLoginDeviceModel(context)).observe(SelectCompanyActivity.this, entityModel -> {
            dismissLoadingDialog();
            LogUtils.logInfo("登录接口3", new Gson().toJson(entityModel));
            if (entityModel.getSuccess()) {
                UtilsKt.successToast("登录成功", 0);
                // On success the user is stored in memory, the login is tracked under the phone,
                // the phone, password and login type are saved, and then the user is saved.
                UserManager.getInstance().setUser(entityModel.getResultData());
                Tracker.INSTANCE.trackLogin(phone);
                UserManager.getInstance().saveLoginInfo(phone, pwd, loginType);
                UserManager.getInstance().saveUser(entityModel.getResultData());
                // With a cookie map present, the "meta_tubs_userinfo" entry is exchanged for an
                // access token. A missing entry passes null on as the ticket.
                if (entityModel.getResultData().getCookie() != null) {
                    String loginTicket = entityModel.getResultData().getCookie().get("meta_tubs_userinfo");
                    fetchLoginTicket(loginTicket);
                } else {
                    navigateToMain();
                }
            } else {
                AppHelper.showToast(entityModel.getMessage());
            }
        });
    }

    public void fetchLoginTicket(String loginTicket) {
        showLoadingDialog();
        // A null or failed ticket reply goes straight to the main screen. Success stores the
        // access token, uploads the push token and loads routes, and loadRoutes then navigates.
        viewModel.loginTicket(loginTicket).observe(this,
                new Observer<BaseModel<LoginTicketModel>>() {
                    @Override
                    public void onChanged(BaseModel<LoginTicketModel> model) {
                        dismissLoadingDialog();
                        if (model == null || !model.success) {
                            navigateToMain();
                            return;
                        }
                        LoginTicketModel loginTicketModel = model.data;
                        UserManager.getInstance().setAccessToken(loginTicketModel.getAccessToken());
                        uploadDeviceToken(PushHelper.getDeviceToken(SelectCompanyActivity.this));
                        loadRoutes();
                    }
                });
    }

    public void loadRoutes() {
        viewModel.loadRoutes().observe(this, new Observer<BaseModel<List<RouteModel>>>() {
            @Override
            public void onChanged(BaseModel<List<RouteModel>> model) {
                // Navigation happens even when the route request fails. An empty route list leaves
                // RouteManager untouched.
                if (!model.success) {
                    AppHelper.showToast(model.message);
                } else if (model.data != null && model.data.size() != 0) {
                    RouteManager.setRoutes(model.data);
                }
                navigateToMain();
            }
        });
    }


    public void uploadDeviceToken(String deviceToken) {
        // An empty push token is not uploaded. The server reply is only logged.
        if (TextUtils.isEmpty(deviceToken)) {
            return;
        }
        final String xToken = getString(R.string.x_token);
        viewModel.addPushUser(xToken, deviceToken).observe(this, new Observer<BaseModel<Boolean>>() {
            @Override
            public void onChanged(BaseModel<Boolean> model) {
                Log.i("uploadDeviceToken", String.valueOf(model.data));
            }
        });
    }

    public void navigateToMain() {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes this activity and everything beneath it, so
        // Back from the main screen cannot return to login or company selection; this is why
        // finish() is not called here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void hideKeyboard(View v) {
        InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
