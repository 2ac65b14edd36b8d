package meta.uemapp.gfy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each data-binding layout of the app to its binding class, as the data-binding compiler
 * writes it. A layout that the code also inflates under a second name (a layout alias in
 * res/values/layout_aliases.xml) maps both ids to the same binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYCHANGEPWD = 1;
  private static final int LAYOUT_ACTIVITYLOGIN = 2;
  private static final int LAYOUT_ACTIVITYNOTICE = 3;
  private static final int LAYOUT_ACTIVITYNOTICEMORE = 4;
  private static final int LAYOUT_ACTIVITYSEARCHCOMPANY = 5;
  private static final int LAYOUT_ACTIVITYSIMPLESEARCHGOODS = 6;
  private static final int LAYOUT_ACTIVITYTABCONTAINER = 7;
  private static final int LAYOUT_DIALOGAGREEMENT = 8;
  private static final int LAYOUT_DIALOGCHANGEWEAKPWD = 9;
  private static final int LAYOUT_DIALOGCOUPON = 10;
  private static final int LAYOUT_DIALOGCOUPONNORMAL = 11;
  private static final int LAYOUT_DIALOGFINANCE = 12;
  private static final int LAYOUT_DIALOGMSG = 13;
  private static final int LAYOUT_DIALOGMSGMEDAL = 14;
  private static final int LAYOUT_DIALOGNORMALCOMPANY = 15;
  private static final int LAYOUT_DIALOGPERMISSIONSETTING = 16;
  private static final int LAYOUT_DIALOGPOPUP = 17;
  private static final int LAYOUT_DIALOGPRIVACYPOLICY = 18;
  private static final int LAYOUT_DIALOGUPGRADE = 19;
  private static final int LAYOUT_DIALOGWELFAREMEDAL = 20;
  private static final int LAYOUT_FRAGMENTUNIONDYNAMICS = 21;
  private static final int LAYOUT_HOMEWELFARE = 22;
  private static final int LAYOUT_ITEMCARING = 23;
  private static final int LAYOUT_ITEMCENTERCOUPON = 24;
  private static final int LAYOUT_ITEMCOMPANY = 25;
  private static final int LAYOUT_ITEMDISCOUNTSHOP = 26;
  private static final int LAYOUT_ITEMFEATURE = 27;
  private static final int LAYOUT_ITEMGOOD = 28;
  private static final int LAYOUT_ITEMMALLSORT = 29;
  private static final int LAYOUT_ITEMMODULELIST = 30;
  private static final int LAYOUT_ITEMMORENOTICE = 31;
  private static final int LAYOUT_ITEMNORMALCOMPANY = 32;
  private static final int LAYOUT_ITEMNOTICE = 33;
  private static final int LAYOUT_ITEMPUBLIC = 34;
  private static final int LAYOUT_ITEMSEARCH = 35;
  private static final int LAYOUT_ITEMSHOP = 36;
  private static final int LAYOUT_ITEMUNIT = 37;
  private static final int LAYOUT_LOGINOTHERTYPE = 38;
  private static final int LAYOUT_LOGINREGISTER = 39;
  private static final int LAYOUT_LOGINTOP = 40;
  private static final int LAYOUT_MALLHOME = 41;
  private static final int LAYOUT_USERCENTER = 42;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.activity_change_pwd, LAYOUT_ACTIVITYCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.login_activity, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.activity_notice_more, LAYOUT_ACTIVITYNOTICEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.activity_search_company, LAYOUT_ACTIVITYSEARCHCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.activity_simple_search_goods, LAYOUT_ACTIVITYSIMPLESEARCHGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.activity_tab_container, LAYOUT_ACTIVITYTABCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.dialog_content, LAYOUT_DIALOGAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.dialog_change_weak_pwd, LAYOUT_DIALOGCHANGEWEAKPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.password, LAYOUT_DIALOGCHANGEWEAKPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.dialog_coupon, LAYOUT_DIALOGCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.welfare_dialog, LAYOUT_DIALOGCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.dialog_coupon_normal, LAYOUT_DIALOGCOUPONNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.welfare_picture, LAYOUT_DIALOGCOUPONNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.dialog_finance, LAYOUT_DIALOGFINANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.dialog_msg, LAYOUT_DIALOGMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.msg_popup, LAYOUT_DIALOGMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.dialog_msg_medal, LAYOUT_DIALOGMSGMEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.medal_dialog, LAYOUT_DIALOGMSGMEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.dialog_normal_company, LAYOUT_DIALOGNORMALCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.confirm_dialog, LAYOUT_DIALOGNORMALCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.dialog_permission_setting, LAYOUT_DIALOGPERMISSIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.dialog_popup, LAYOUT_DIALOGPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.dialog_privacy_policy, LAYOUT_DIALOGPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.dialog_upgrade, LAYOUT_DIALOGUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.dialog_welfare_medal, LAYOUT_DIALOGWELFAREMEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.welfare_medal, LAYOUT_DIALOGWELFAREMEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.fragment_union_dynamics, LAYOUT_FRAGMENTUNIONDYNAMICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.article_list_card_list, LAYOUT_FRAGMENTUNIONDYNAMICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.home_welfare, LAYOUT_HOMEWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.item_caring, LAYOUT_ITEMCARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.item_center_coupon, LAYOUT_ITEMCENTERCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.item_company, LAYOUT_ITEMCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.item_discount_shop, LAYOUT_ITEMDISCOUNTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.item_feature, LAYOUT_ITEMFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.item_good, LAYOUT_ITEMGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.item_mall_sort, LAYOUT_ITEMMALLSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.item_module_list, LAYOUT_ITEMMODULELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.item_more_notice, LAYOUT_ITEMMORENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.item_normal_company, LAYOUT_ITEMNORMALCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.item_notice, LAYOUT_ITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.item_public, LAYOUT_ITEMPUBLIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.item_shop, LAYOUT_ITEMSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.item_unit, LAYOUT_ITEMUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.login_other_type, LAYOUT_LOGINOTHERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.login_register, LAYOUT_LOGINREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.login_top, LAYOUT_LOGINTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.mall_home, LAYOUT_MALLHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(meta.uemapp.gfy.R.layout.user_center, LAYOUT_USERCENTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHANGEPWD: {
          if ("layout/activity_change_pwd_0".equals(tag)) {
            return new app.binding.MainPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new app.binding.LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICE: {
          if ("layout/activity_notice_0".equals(tag)) {
            return new app.binding.NoticeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICEMORE: {
          if ("layout/activity_notice_more_0".equals(tag)) {
            return new app.binding.NoticeMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHCOMPANY: {
          if ("layout/activity_search_company_0".equals(tag)) {
            return new app.binding.SearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMPLESEARCHGOODS: {
          if ("layout/activity_simple_search_goods_0".equals(tag)) {
            return new app.binding.ApplicationPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_simple_search_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTABCONTAINER: {
          if ("layout/activity_tab_container_0".equals(tag)) {
            return new app.binding.ContainerTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tab_container is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAGREEMENT: {
          if ("layout/dialog_agreement_0".equals(tag)) {
            return new app.binding.NormalContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANGEWEAKPWD: {
          if ("layout/dialog_change_weak_pwd_0".equals(tag)) {
            return new app.binding.PrivacyDialogBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_weak_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOUPON: {
          if ("layout/dialog_coupon_0".equals(tag)) {
            return new app.binding.WelfareContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOUPONNORMAL: {
          if ("layout/dialog_coupon_normal_0".equals(tag)) {
            return new app.binding.WelfareItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coupon_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFINANCE: {
          if ("layout/dialog_finance_0".equals(tag)) {
            return new meta.uemapp.gfy.databinding.DialogFinanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_finance is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMSG: {
          if ("layout/dialog_msg_0".equals(tag)) {
            return new app.binding.MsgDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMSGMEDAL: {
          if ("layout/dialog_msg_medal_0".equals(tag)) {
            return new app.binding.MsgMedalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_msg_medal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNORMALCOMPANY: {
          if ("layout/dialog_normal_company_0".equals(tag)) {
            return new app.binding.RecordListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_normal_company is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONSETTING: {
          if ("layout/dialog_permission_setting_0".equals(tag)) {
            return new app.binding.DialogActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOPUP: {
          if ("layout/dialog_popup_0".equals(tag)) {
            return new app.binding.PopupBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACYPOLICY: {
          if ("layout/dialog_privacy_policy_0".equals(tag)) {
            return new app.binding.PrivacyDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPGRADE: {
          if ("layout/dialog_upgrade_0".equals(tag)) {
            return new app.binding.UpdateNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWELFAREMEDAL: {
          if ("layout/dialog_welfare_medal_0".equals(tag)) {
            return new app.binding.WelfareMedalBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_welfare_medal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNIONDYNAMICS: {
          if ("layout/fragment_union_dynamics_0".equals(tag)) {
            return new app.binding.HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_union_dynamics is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEWELFARE: {
          if ("layout/home_welfare_0".equals(tag)) {
            return new app.binding.HomeWelfareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_welfare is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARING: {
          if ("layout/item_caring_0".equals(tag)) {
            return new meta.uemapp.gfy.databinding.ItemCaringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_caring is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCENTERCOUPON: {
          if ("layout/item_center_coupon_0".equals(tag)) {
            return new app.binding.CouponInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_center_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPANY: {
          if ("layout/item_company_0".equals(tag)) {
            return new meta.uemapp.gfy.databinding.ItemCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOUNTSHOP: {
          if ("layout/item_discount_shop_0".equals(tag)) {
            return new app.binding.HomeBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discount_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEATURE: {
          if ("layout/item_feature_0".equals(tag)) {
            return new app.binding.HomeConfigBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOOD: {
          if ("layout/item_good_0".equals(tag)) {
            return new app.binding.GoodItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_good is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMALLSORT: {
          if ("layout/item_mall_sort_0".equals(tag)) {
            return new app.binding.TextContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mall_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODULELIST: {
          if ("layout/item_module_list_0".equals(tag)) {
            return new app.binding.TitledRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_module_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMORENOTICE: {
          if ("layout/item_more_notice_0".equals(tag)) {
            return new app.binding.NoticeMoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNORMALCOMPANY: {
          if ("layout/item_normal_company_0".equals(tag)) {
            return new app.binding.CompanyNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_normal_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICE: {
          if ("layout/item_notice_0".equals(tag)) {
            return new app.binding.NoticeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUBLIC: {
          if ("layout/item_public_0".equals(tag)) {
            return new app.binding.HomeConfigImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_public is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new app.binding.ContentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOP: {
          if ("layout/item_shop_0".equals(tag)) {
            return new app.binding.HomeConfigItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNIT: {
          if ("layout/item_unit_0".equals(tag)) {
            return new app.binding.HomeIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINOTHERTYPE: {
          if ("layout/login_other_type_0".equals(tag)) {
            return new app.binding.ImageLayoutBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for login_other_type is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINREGISTER: {
          if ("layout/login_register_0".equals(tag)) {
            return new meta.uemapp.gfy.databinding.LoginRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_register is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINTOP: {
          if ("layout/login_top_0".equals(tag)) {
            return new meta.uemapp.gfy.databinding.LoginTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_top is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLHOME: {
          if ("layout/mall_home_0".equals(tag)) {
            return new app.binding.MallHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_home is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCENTER: {
          if ("layout/user_center_0".equals(tag)) {
            return new app.binding.UserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_center is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "content");
      sKeys.put(2, "info");
      sKeys.put(3, "model");
      sKeys.put(4, "title");
      sKeys.put(5, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      sKeys.put("layout/activity_change_pwd_0", meta.uemapp.gfy.R.layout.activity_change_pwd);
      sKeys.put("layout/activity_login_0", meta.uemapp.gfy.R.layout.activity_login);
      sKeys.put("layout/activity_notice_0", meta.uemapp.gfy.R.layout.activity_notice);
      sKeys.put("layout/activity_notice_more_0", meta.uemapp.gfy.R.layout.activity_notice_more);
      sKeys.put("layout/activity_search_company_0", meta.uemapp.gfy.R.layout.activity_search_company);
      sKeys.put("layout/activity_simple_search_goods_0", meta.uemapp.gfy.R.layout.activity_simple_search_goods);
      sKeys.put("layout/activity_tab_container_0", meta.uemapp.gfy.R.layout.activity_tab_container);
      sKeys.put("layout/dialog_agreement_0", meta.uemapp.gfy.R.layout.dialog_agreement);
      sKeys.put("layout/dialog_change_weak_pwd_0", meta.uemapp.gfy.R.layout.dialog_change_weak_pwd);
      sKeys.put("layout/dialog_coupon_0", meta.uemapp.gfy.R.layout.dialog_coupon);
      sKeys.put("layout/dialog_coupon_normal_0", meta.uemapp.gfy.R.layout.dialog_coupon_normal);
      sKeys.put("layout/dialog_finance_0", meta.uemapp.gfy.R.layout.dialog_finance);
      sKeys.put("layout/dialog_msg_0", meta.uemapp.gfy.R.layout.dialog_msg);
      sKeys.put("layout/dialog_msg_medal_0", meta.uemapp.gfy.R.layout.dialog_msg_medal);
      sKeys.put("layout/dialog_normal_company_0", meta.uemapp.gfy.R.layout.dialog_normal_company);
      sKeys.put("layout/dialog_permission_setting_0", meta.uemapp.gfy.R.layout.dialog_permission_setting);
      sKeys.put("layout/dialog_popup_0", meta.uemapp.gfy.R.layout.dialog_popup);
      sKeys.put("layout/dialog_privacy_policy_0", meta.uemapp.gfy.R.layout.dialog_privacy_policy);
      sKeys.put("layout/dialog_upgrade_0", meta.uemapp.gfy.R.layout.dialog_upgrade);
      sKeys.put("layout/dialog_welfare_medal_0", meta.uemapp.gfy.R.layout.dialog_welfare_medal);
      sKeys.put("layout/fragment_union_dynamics_0", meta.uemapp.gfy.R.layout.fragment_union_dynamics);
      sKeys.put("layout/home_welfare_0", meta.uemapp.gfy.R.layout.home_welfare);
      sKeys.put("layout/item_caring_0", meta.uemapp.gfy.R.layout.item_caring);
      sKeys.put("layout/item_center_coupon_0", meta.uemapp.gfy.R.layout.item_center_coupon);
      sKeys.put("layout/item_company_0", meta.uemapp.gfy.R.layout.item_company);
      sKeys.put("layout/item_discount_shop_0", meta.uemapp.gfy.R.layout.item_discount_shop);
      sKeys.put("layout/item_feature_0", meta.uemapp.gfy.R.layout.item_feature);
      sKeys.put("layout/item_good_0", meta.uemapp.gfy.R.layout.item_good);
      sKeys.put("layout/item_mall_sort_0", meta.uemapp.gfy.R.layout.item_mall_sort);
      sKeys.put("layout/item_module_list_0", meta.uemapp.gfy.R.layout.item_module_list);
      sKeys.put("layout/item_more_notice_0", meta.uemapp.gfy.R.layout.item_more_notice);
      sKeys.put("layout/item_normal_company_0", meta.uemapp.gfy.R.layout.item_normal_company);
      sKeys.put("layout/item_notice_0", meta.uemapp.gfy.R.layout.item_notice);
      sKeys.put("layout/item_public_0", meta.uemapp.gfy.R.layout.item_public);
      sKeys.put("layout/item_search_0", meta.uemapp.gfy.R.layout.item_search);
      sKeys.put("layout/item_shop_0", meta.uemapp.gfy.R.layout.item_shop);
      sKeys.put("layout/item_unit_0", meta.uemapp.gfy.R.layout.item_unit);
      sKeys.put("layout/login_other_type_0", meta.uemapp.gfy.R.layout.login_other_type);
      sKeys.put("layout/login_register_0", meta.uemapp.gfy.R.layout.login_register);
      sKeys.put("layout/login_top_0", meta.uemapp.gfy.R.layout.login_top);
      sKeys.put("layout/mall_home_0", meta.uemapp.gfy.R.layout.mall_home);
      sKeys.put("layout/user_center_0", meta.uemapp.gfy.R.layout.user_center);
    }
  }
}
