/*
 * Binds the device's push token to the current user's mobile number and checks for an app update.
 * Each is a single API call whose LiveData is returned directly, with no mapping. A nested factory
 * supplies instances to ViewModelProvider.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.ApiClient;
import app.api.UserManager;

import meta.uemapp.gfy.model.BaseModel;
import meta.uemapp.gfy.model.UpdateModel;

public class PushUpdateViewModel extends LoginViewModel2 {
    @Override
    public LiveData<BaseModel<Boolean>> addPushUser(String DeviceId, String DeviceToken) {
        String Mobile = "";
        // Without a session or user info, the mobile number is sent as an empty string rather than
        // null.
        if (UserManager.getInstance().getSession() != null && UserManager.getInstance().getSession().getUserInfo() != null) {
            Mobile = UserManager.getInstance().getSession().getUserInfo().getMobilePhone();
        }
        return ApiClient.getInstance().apiService.bindDeviceToken("https://app.example/push-api/push/user/add", DeviceId, DeviceToken, Mobile);
    }

    /**
     * Arguments go straight to getAppVersion in the order app id, version, platform. Nothing is
     * stored on the ViewModel.
     */
    public LiveData<BaseModel<UpdateModel>> checkUpdate(String app_id, String version, String app_platform) {
        return ApiClient.getInstance().apiService.getAppVersion(app_id, version, app_platform);
    }

    public static class PushUpdateViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            //noinspection unchecked
            return (T) new PushUpdateViewModel();
        }
    }
}
