/*
 * Drives the login screen with two requests to the data repository and two boolean flags the
 * screen observes. Each request is sent as a JSON body and decoded by a mapper into an
 * AppBaseEntity. getLoginStyle and checkFirstLogin return LiveData that runs its mapper on every
 * response. The mapper parses dataJson with Gson and lets MessageHelper judge the result. When
 * dataJson is empty, it falls back to a failed entity carrying the response message.
 * ViewModelFactory supplies instances to ViewModelProvider.
 */
package app.viewmodel

import android.text.TextUtils
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network.api.MessageHelper
import meta.uemapp.gfy.appcode.AppConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import meta.uemapp.gfy.business.model.AppBaseEntity
import meta.uemapp.gfy.model.BaseModel
import meta.uemapp.gfy.model.EnableModel
import meta.uemapp.gfy.model.LoginStyleModel
import meta.uemapp.gfy.model.dataRepository
import meta.uemapp.gfy.model.toBody

class LoginViewModel : LoginViewModel2() {


    /**
     * Both flags start false, so the non-null assertion in toggleEnabled holds.
     */
    private val enabled = MutableLiveData(false)
    private val checked = MutableLiveData(false)


    /**
     * Sends {"c": <app code>} and returns a mapped view of the repository's LiveData. The mapper
     * runs on the main thread, and only while the result is observed.
     */
    fun getLoginStyle(): LiveData<AppBaseEntity<LoginStyleModel>?> {
        var jsonObject = JsonObject();
        jsonObject.addProperty("c", AppConfig.getAppCode())
        val mediatorLiveData = dataRepository.getLoginStyle(jsonObject.toBody())
        return Transformations.map(mediatorLiveData, LoginStyleMapper())
    }


    // Yields null when MessageHelper rejects the parsed response.
    class LoginStyleMapper : Function<BaseModel<String>, AppBaseEntity<LoginStyleModel>?> {

        override fun apply(input: BaseModel<String>): AppBaseEntity<LoginStyleModel>? {
            val appBaseEntity: AppBaseEntity<LoginStyleModel>
            if (!TextUtils.isEmpty(input.dataJson)) {
                // The TypeToken subclass keeps LoginStyleModel as the generic argument, so Gson
                // builds the nested model instead of a raw map.
                val listType: Type = LoginStyleEntityType().type
                appBaseEntity = Gson().fromJson<AppBaseEntity<LoginStyleModel>>(input.dataJson, listType)
                val success =
                    MessageHelper.showMessage(appBaseEntity.mMsg, 1, appBaseEntity.mSuccess, false)
                if (!success) {
                    return null
                }
            } else {
                // An empty dataJson yields a failed entity with the response message, or with an
                // empty string when that message is null. MessageHelper is not called on this
                // path.
                appBaseEntity = AppBaseEntity(false, input.message ?: "")
            }
            return appBaseEntity
        }


        class LoginStyleEntityType : TypeToken<AppBaseEntity<LoginStyleModel>>()
    }


    /**
     * Same flow as getLoginStyle, but with the body {"account": account}, decoded by
     * EnableEntityMapper.
     */
    fun checkFirstLogin(account: String): LiveData<AppBaseEntity<EnableModel>?> {
        var jsonObject = JsonObject();
        jsonObject.addProperty("account", account)
        val mediatorLiveData = dataRepository.isFirstLogin(jsonObject.toBody())
        return Transformations.map(mediatorLiveData, EnableEntityMapper())
    }


    // Yields null when MessageHelper rejects the parsed response.
    class EnableEntityMapper : Function<BaseModel<String>, AppBaseEntity<EnableModel>?> {

        override fun apply(input: BaseModel<String>): AppBaseEntity<EnableModel>? {
            val appBaseEntity: AppBaseEntity<EnableModel>
            if (!TextUtils.isEmpty(input.dataJson)) {
                val listType: Type = EnableEntityType().type
                appBaseEntity = Gson().fromJson<AppBaseEntity<EnableModel>>(input.dataJson, listType)
                val success =
                    MessageHelper.showMessage(appBaseEntity.mMsg, 1, appBaseEntity.mSuccess, false)
                if (!success) {
                    return null
                }
            } else {
                appBaseEntity = AppBaseEntity(false, input.message ?: "")
            }
            return appBaseEntity
        }


        class EnableEntityType : TypeToken<AppBaseEntity<EnableModel>>()
    }

    fun toggleEnabled() {
        // postValue delivers the new value on the main thread later, so getEnabled observers see
        // the flip after this returns.
        enabled.postValue(!enabled.value!!)
    }

    fun getEnabled(): LiveData<Boolean> {
        return enabled
    }

    fun setChecked(value: Boolean) {
        checked.postValue(value)
    }

    fun getChecked(): LiveData<Boolean> {
        return checked
    }

    class ViewModelFactory() : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored; each call returns a new LoginViewModel whatever class was
            // requested.
            return (LoginViewModel() as T)
        }

    }

}
