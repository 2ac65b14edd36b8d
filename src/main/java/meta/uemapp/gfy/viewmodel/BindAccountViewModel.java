/*
 * Adds a password-login flag, starting false, to what BaseLoginViewModel provides, with a factory
 * that builds this view model.
 */
package meta.uemapp.gfy.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class BindAccountViewModel extends BaseLoginViewModel {
    public final MutableLiveData<Boolean> mPwdLogin = new MutableLiveData<>(false);

    public void setPwdLogin(boolean pwdLogin) {
        // postValue works from any thread; observers get the value later on the main thread, and
        // back-to-back posts deliver only the last one.
        mPwdLogin.postValue(pwdLogin);
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        @Override
        @SuppressWarnings({"unchecked", "deprecation"})
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new BindAccountViewModel();
        }
    }
}
