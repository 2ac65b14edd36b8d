package app.api;

import androidx.lifecycle.LiveData;

import java.lang.reflect.Type;

import m.d_2;
import m.e_2;

/**
 * Wraps each call in a LiveDataCall. responseType is the parameterized BaseModel type the factory
 * has already checked.
 */
public class LiveDataCallAdapter<R> implements e_2<R, LiveData<?>> {

    public Type responseType;

    public LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type a() {
        return this.responseType;
    }

    @Override
    public LiveData<?> b(d_2<R> call) {
        return new LiveDataCall<R>(this, call);
    }

}
