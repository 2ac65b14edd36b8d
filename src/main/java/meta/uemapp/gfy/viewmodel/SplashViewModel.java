/*
 * Backs the splash screen with two calls: an update check and a device token upload. Both pass
 * their arguments straight to DataSource's API service and return its LiveData. The factory always
 * builds a new SplashViewModel.
 */
package meta.uemapp.gfy.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import meta.uemapp.gfy.model.BaseModel;
import meta.uemapp.gfy.model.UpdateModel;
import meta.uemapp.gfy.network.DataSource;

public class SplashViewModel extends BaseLoginViewModel{

    /**
     * channel, versionCode and url are forwarded as given, with no defaults applied.
     */
    public LiveData<BaseModel<UpdateModel>> getUpdateInfo(String channel, String versionCode, String url) {
        return DataSource.getInstance().mApiService.getUpdateInfo(channel,versionCode,url);
    }

    @Override
    public LiveData<BaseModel<Boolean>> uploadDeviceToken(String token, String gfyAccount) {
        return DataSource.getInstance().mApiService.uploadDeviceToken("https://push.vendor.example/push-api/push/user/add", token, gfyAccount);
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new SplashViewModel();
        }
    }
}
