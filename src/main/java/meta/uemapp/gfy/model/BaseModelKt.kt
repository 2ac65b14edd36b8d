/*
 * Turns the raw JSON string in a BaseModel's d field into typed AppBaseEntity or BaseArrayEntity
 * results, and builds JSON request bodies. Each converter parses d with Gson, using a TypeToken
 * built from the reified type so the generic payload type survives erasure. A null or empty d
 * gives null, or a failed entity carrying message in translateOriginal. The LiveData variants run
 * the same conversion on each emitted BaseModel through Transformations.map.
 */
package meta.uemapp.gfy.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.api.ApiClient
import app.api.ApiService
import app.network.api.MessageHelper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import meta.uemapp.gfy.business.model.AppBaseEntity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Fetched once, when this file's top-level properties are initialized, from the shared ApiClient
 * instance.
 */
val dataRepository: ApiService = ApiClient.getInstance().apiService

fun JsonObject.toBody(): RequestBody{
    return toString().toRequestBody("application/json; charset=utf-8".toMediaType())
}

/**
 * 一般的数据转换，即Data节点的数据即为需要的数据
 */
inline fun <reified T, Y> BaseModel<Y>.translate(showError: Boolean = true): T? {
    return if (!d.isNullOrEmpty()) {
        // The anonymous TypeToken subclass captures AppBaseEntity<T> with the reified T, so Gson
        // builds mData as T rather than as a generic map.
        val type = object : TypeToken<AppBaseEntity<T>>() {}.type
        val model: AppBaseEntity<T> = Gson().fromJson(d, type)
        if (model.mSuccess == true) {
            model.mData
        } else {
            MessageHelper.showMessage(model.mMsg, success = model.mSuccess, showError = showError)
            null
        }
    } else {
        null
    }
}

/**
 * 某些返回，只要Success即可
 */
inline fun <Y> BaseModel<Y>.translateBoolean(showError: Boolean = true): Boolean? {
    return if (!d.isNullOrEmpty()) {
        val type = object : TypeToken<AppBaseEntity<Unit>>() {}.type
        val model: AppBaseEntity<Unit> = Gson().fromJson(d, type)
        // Returns whatever showMessage returns for this entity, and the message is passed on for
        // success as well as failure.
        MessageHelper.showMessage(model.mMsg, success = model.mSuccess, showError = showError)
    } else {
        null
    }
}

/**
 * 不理解成什么了，有什么需要的数据都返回
 */
inline fun <reified T, Y> BaseModel<Y>.translateOriginal(showError: Boolean = true): AppBaseEntity<T> {
    return if (!d.isNullOrEmpty()) {
        val type = object : TypeToken<AppBaseEntity<T>>() {}.type
        Gson().fromJson(d, type)
    } else {
        AppBaseEntity(false, message?:"")
    }
}

inline fun <reified T, Y> BaseModel<Y>.translateOriginalArray(showError: Boolean = true): BaseArrayEntity<T>? {
    return if (!d.isNullOrEmpty()) {
        val type = object : TypeToken<BaseArrayEntity<T>>() {}.type
        Gson().fromJson(d, type)
    } else {
        null
    }
}



/**
 * 一般的数据转换
 */
inline fun <reified T, Y> LiveData<BaseModel<Y>>.translate(): LiveData<T> {
    return Transformations.map(this) {
        it.translate()
    }
}


inline fun <reified T, Y> LiveData<BaseModel<Y>>.translateOriginal(): LiveData<AppBaseEntity<T>> {
    return Transformations.map(this) {
        it.translateOriginal()
    }
}
