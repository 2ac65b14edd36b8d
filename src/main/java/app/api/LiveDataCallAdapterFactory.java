/*
 * Selects LiveDataCallAdapter for service methods that return LiveData. It requires the LiveData's
 * type argument to be a parameterized BaseModel and rejects any other form with an exception.
 */
package app.api;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import meta.uemapp.gfy.model.BaseModel;

public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        
        // Returning null lets Retrofit ask its other adapter factories about non-LiveData return
        // types.
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        
        Class<?> rawObservableType = getRawType(observableType);
        
        // For LiveData<BaseModel<String>>, observableType is BaseModel<String>, and that type
        // becomes the adapter's response type. LiveData<String> is rejected here with "type must
        // be a resource".
        if (rawObservableType != BaseModel.class) {
            throw new IllegalArgumentException("type must be a resource");
        }
        if (!(observableType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("resource must be parameterized");
        }
        
        return new LiveDataCallAdapter<>(observableType);
    }

}
