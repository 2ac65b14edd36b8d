/*
 * Unwraps server response envelopes into their payload. Envelopes already parsed as BaseBean,
 * CenterBaseModel or BaseShopBean return mData only when MessageHelper.showMessage reports
 * success, and null otherwise. The AppBaseBean variants first decode the JSON string d with Gson
 * and return null when d is empty. showError is passed through to MessageHelper.
 */
@file:JvmName("AppBaseBeanKt")

package meta.uemapp.gfy.business.model

import android.text.TextUtils
import app.network.api.MessageHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import meta.uemapp.gfy.model.BaseArrayEntity

/**
 * 解析接口返回的message和data
 */
fun <T> BaseBean<T>.translate(showError: Boolean = true): T? {
    // The Boolean from showMessage chooses between payload and null, so a success that carries no
    // data also yields null.
    return if (MessageHelper.showMessage(
            mMsg,
            success = mSuccess, showError = showError
        )
    ) {
        mData
    } else {
        null
    }
}

fun <T> BaseBean<T>.translateBoolean(showError: Boolean = true): Boolean {
    return MessageHelper.showMessage(
        mMsg, success = mSuccess, showError = showError
    )
}

//解析d为AppBaseEntity
inline fun <reified T> AppBaseBean.translateOriginal(showError: Boolean = true): AppBaseEntity<T>? {
    return if (!TextUtils.isEmpty(d)) {
        // Reified T lets the anonymous TypeToken keep the full generic type, so Gson builds T
        // objects rather than generic maps.
        val type: Type = object : TypeToken<AppBaseEntity<T>>() {}.type
        val baseEntity: AppBaseEntity<T> = Gson().fromJson(d, type)
        baseEntity
    } else {
        null
    }
}

//解析d为BaseArrayEntity，返回列表
inline fun <reified T> AppBaseBean.translateOriginalArray(showError: Boolean = true): BaseArrayEntity<T>? {
    return if (!TextUtils.isEmpty(d)) {
        val type: Type = object : TypeToken<BaseArrayEntity<T>>(
        ) {}.type
        val baseEntity: BaseArrayEntity<T> =
            Gson().fromJson(d, type)
        baseEntity
    } else {
        null
    }
}

//解析d，返回T
inline fun <reified T> AppBaseBean.translate(showError: Boolean = true): T? {
    return if (!TextUtils.isEmpty(d)) {
        // Here d is read with the BaseBean keys success, msg and data, not the AppBaseEntity keys.
        val type = object : TypeToken<BaseBean<T>>() {}.type
        val baseEntity: BaseBean<T> = Gson().fromJson(d, type)
        if (MessageHelper.showMessage(
                baseEntity.mMsg,
                success = baseEntity.mSuccess, showError = showError
            )
        ) {
            baseEntity.mData
        } else {
            null
        }
    } else {
        null
    }
}

//解析d，只返回消息检查结果
fun AppBaseBean.translateBoolean(showError: Boolean = true): Boolean? {
    return if (!TextUtils.isEmpty(d)) {
        // With a Unit payload only IsSuccess and Message matter; the result is null for an empty d
        // and otherwise the message check.
        val type = object : TypeToken<AppBaseEntity<Unit>>() {}.type
        val baseEntity: AppBaseEntity<Unit> = Gson().fromJson(d, type)
        MessageHelper.showMessage(
            baseEntity.mMsg,
            success = baseEntity.mSuccess, showError = showError
        )
    } else {
        null
    }
}

//商家
fun <T> BaseShopBean<T>.translate(showError: Boolean = true): T? {
    // Shop envelopes pass the numeric code instead of a success flag.
    return if (MessageHelper.showMessage(
            mMsg,
            mCode, showError = showError
        )
    ) {
        mData
    } else {
        null
    }
}

fun <T> CenterBaseModel<T>.translate(showError: Boolean = true): T? {
    return if (MessageHelper.showMessage(
            mMsg,
            success = mSuccess, showError = showError
        )
    ) {
        mData
    } else {
        null
    }
}

fun <T> CenterBaseModel<T>.translateBoolean(showError: Boolean = true): Boolean {
    return MessageHelper.showMessage(
        mMsg,
        success = mSuccess, showError = showError
    )
}
