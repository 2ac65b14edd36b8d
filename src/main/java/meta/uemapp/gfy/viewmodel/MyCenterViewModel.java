/*
 * Supplies the personal center screen with user info, order count dots, available coupons,
 * statistics, consult badges, the notice count, avatar upload and user disabling. Most calls read
 * an auth cookie from the stored user model's cookie map. They pass it, along with the current
 * time in milliseconds, to the shared API service, store the returned LiveData in a field and
 * return it. setUserDisabled instead posts an empty JSON body and maps the response's d string
 * through Gson into a BaseEntity. Alias methods forward other names to these calls, and two
 * factories create instances for ViewModelProvider.
 */
package meta.uemapp.gfy.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.BaseModel;
import meta.uemapp.gfy.model.CenterConsultModel;
import meta.uemapp.gfy.model.CenterCountModel;
import meta.uemapp.gfy.model.CenterCouponModel;
import meta.uemapp.gfy.model.CenterDotModel;
import meta.uemapp.gfy.model.CenterUserModel;
import meta.uemapp.gfy.network.DataSource;
import meta.uemapp.gfy.network.UserRepository;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCenterViewModel extends ViewModel {

    // 个人中心 用户信息
    private LiveData<BaseModel<CenterUserModel>> mUserData = new MutableLiveData<>();

    // 个人中心 订单统计点
    private LiveData<BaseModel<CenterDotModel>> mDotData = new MutableLiveData<>();

    // 个人中心 卡券统计
    private LiveData<BaseModel<CenterCouponModel>> mCouponData = new MutableLiveData<>();

    // 个人中心 统计模块
    private LiveData<BaseModel<CenterCountModel>> mCountData = new MutableLiveData<>();

    // 个人中心 咨询Tab
    private LiveData<BaseModel<CenterConsultModel>> mConsultData = new MutableLiveData<>();

    // 头像上传
    private LiveData<BaseModel<String>> mAvatarData = new MutableLiveData<>();

    // 消息记录数
    private LiveData<BaseModel<Integer>> mNoticeCountData = new MutableLiveData<>();

    // 禁用用户
    private LiveData<BaseEntity<String>> mUserDisabledData = new MutableLiveData<>();

    /**
     * 个人中心 用户信息
     */
    public LiveData<BaseModel<CenterUserModel>> getUserInfo() {

        // 获取存储的cookie
        String cookie = UserRepository.getInstance().getUserModel().getCookie().get("Auth_UemBoc");

        // The cookie is looked up by a fixed name, and the chain needs a stored user model with a
        // cookie map. The first argument is System.currentTimeMillis(), so two calls a millisecond
        // apart send different values, such as 1000 and 1001.
        mUserData = DataSource.getInstance().mApiService.getUserInfo(System.currentTimeMillis(), cookie);

        return mUserData;
    }

    /**
     * 个人中心 订单统计点
     */
    public LiveData<BaseModel<CenterDotModel>> getCenterDot() {

        // 获取存储的cookie
        String cookie = UserRepository.getInstance().getUserModel().getCookie().get("Auth_UemBoc");

        // Each call replaces mDotData with a new LiveData from the service. Observers still
        // attached to the previous one get no later results through it.
        mDotData = DataSource.getInstance().mApiService.getOrderCount(System.currentTimeMillis(), cookie);

        return mDotData;
    }

    /**
     * 个人中心 卡券统计
     */
    public LiveData<BaseModel<CenterCouponModel>> getCenterCoupon() {

        // 获取存储的cookie
        String cookie = UserRepository.getInstance().getUserModel().getCookie().get("Auth_UemBoc");

        // Same cookie and timestamp pattern; the coupon BaseModel is returned without parsing.
        mCouponData = DataSource.getInstance().mApiService.getAvailableCoupons(System.currentTimeMillis(), cookie);

        return mCouponData;
    }

    /**
     * 个人中心 统计模块
     */
    public LiveData<BaseModel<CenterCountModel>> getCenterCount() {

        // 获取存储的cookie
        String cookie = UserRepository.getInstance().getUserModel().getCookie().get("Auth_UemBoc");

        // Statistics use the same cookie and timestamp arguments, and the result is again returned
        // unparsed.
        mCountData = DataSource.getInstance().mApiService.getStatistics(System.currentTimeMillis(), cookie);

        return mCountData;
    }

    /**
     * 个人中心 咨询Tab
     */
    public LiveData<BaseModel<CenterConsultModel>> getConsult() {

        // 获取存储的cookie
        String cookie = UserRepository.getInstance().getUserModel().getCookie().get("Auth_UemBoc");

        // The consult badge numbers come back as a BaseModel<CenterConsultModel> with no Gson
        // step.
        mConsultData = DataSource.getInstance().mApiService.getBadgeNumbers(System.currentTimeMillis(), cookie);

        return mConsultData;
    }

    /**
     * 上传头像
     */
    public LiveData<BaseModel<String>> uploadAvatar(String imageBase) {

        // imageBase is put as given, so a null value makes JSONObject.put drop the key, leaving
        // the body {}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("imageBase", imageBase);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());

        // 获取存储的cookie
        String cookie = UserRepository.getInstance().getUserModel().getCookie().get("Auth_UemBoc");

        // Unlike the other cookie calls, this one also sends the JSON body, as the third argument
        // after the timestamp and cookie.
        mAvatarData = DataSource.getInstance().mApiService.uploadPhoto(System.currentTimeMillis(), cookie, body);

        return mAvatarData;
    }

    /**
     * 个人中心 消息记录数
     */
    public LiveData<BaseModel<Integer>> getMyNoticeCount() {

        // 获取存储的cookie
        String cookie = UserRepository.getInstance().getUserModel().getCookie().get("Auth_UemBoc");

        // The notice count arrives as BaseModel<Integer>, already typed by the service call.
        mNoticeCountData = DataSource.getInstance().mApiService.getNoticeCount(System.currentTimeMillis(), cookie);

        return mNoticeCountData;
    }

    /**
     * 禁用用户
     */
    public LiveData<BaseEntity<String>> setUserDisabled() {

        // This uses Gson's JsonObject rather than org.json's JSONObject; an empty one also
        // serializes to {}, so no parameters are sent and no cookie is passed here.
        JsonObject jsonObject = new JsonObject();

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());

        // Posts to the service's enableNative call. The response's d string is parsed into
        // BaseEntity<String>, and when Gson returns null, a failed entity carrying the response
        // message takes its place.
        mUserDisabledData = (MutableLiveData<BaseEntity<String>>) Transformations.map(DataSource.getInstance().mApiService.enableNative(body),
                        model -> {

                            Type type = new TypeToken<BaseEntity<String>>(){}.getType();
                            BaseEntity<String> modelEntity = new Gson().fromJson(model.d, type);
                            if (modelEntity == null) {
                                modelEntity = new BaseEntity<>();
                                modelEntity.setSuccess(false);
                                modelEntity.setMessage(model.message);
                            }
                            return modelEntity;
                        });

        return mUserDisabledData;
    }

    // The names CenterFragment calls (its view model stood as app.viewmodel.CenterViewModel).
    public LiveData<BaseModel<CenterDotModel>> getOrderCounts() {
        return getCenterDot();
    }

    public LiveData<BaseModel<CenterCouponModel>> getCoupons() {
        return getCenterCoupon();
    }

    public LiveData<BaseModel<CenterConsultModel>> getConsultInfo() {
        return getConsult();
    }

    public LiveData<BaseModel<Integer>> getNoticeCount() {
        return getMyNoticeCount();
    }

    /**
     * cancelAccount goes straight to setUserDisabled, so both send the same empty request.
     */
    public LiveData<BaseEntity<String>> cancelAccount() {
        return setUserDisabled();
    }

    /**
     * Has an empty body, so it creates MyCenterViewModel exactly as Factory does.
     */
    public static class CenterViewModelFactory extends Factory {
    }

    /**
     * Ignores modelClass and always returns a new MyCenterViewModel, cast unchecked to T.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new MyCenterViewModel();
        }
    }
}
