/*
 * Holds a single Boolean toggle that starts as false and changes only through setToggle, on top of
 * LoginViewModel2's behaviour.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * 切换状态的 ViewModel
 */
public class ToggleViewModel extends LoginViewModel2 {
    public final MutableLiveData<Boolean> toggleState = new MutableLiveData<>(false);

    public void setToggle(boolean value) {
        // postValue lets callers on any thread set the toggle. Observers receive the value later
        // on the main thread, and rapid calls may deliver only the last one.
        toggleState.postValue(value);
    }

    public static class ToggleViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            //noinspection unchecked
            return (T) new ToggleViewModel();
        }
    }
}
