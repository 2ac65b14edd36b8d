/*
 * A Retrofit CallAdapter that wraps each Call in a new LiveDataCall. It reports the BaseModel type
 * supplied by the factory as its response type, which Gson then uses to parse the body.
 */
package app.api;

import androidx.lifecycle.LiveData;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

public class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<?>> {

    public Type responseType;

    public LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return this.responseType;
    }

    @Override
    public LiveData<?> adapt(Call<R> call) {
        return new LiveDataCall<R>(this, call);
    }

}
