package app.api;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import m.e_2;
import m.u;

import meta.uemapp.gfy.model.BaseModel;

public class LiveDataCallAdapterFactory extends e_2.a {

    @Override
    public e_2<?, ?> a(Type returnType, Annotation[] annotations, u retrofit) {
        
        // Only LiveData return types are handled here; for anything else this factory gives back
        // null.
        if (c(returnType) != LiveData.class) {
            return null;
        }
        
        Type observableType = b(0, (ParameterizedType) returnType);
        
        Class<?> rawObservableType = c(observableType);
        
        // observableType must be BaseModel with a type argument, as in
        // LiveData<BaseModel<String>>. A raw BaseModel or any other element type throws.
        if (rawObservableType != BaseModel.class) {
            throw new IllegalArgumentException("type must be a resource");
        }
        if (!(observableType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("resource must be parameterized");
        }
        
        return new LiveDataCallAdapter<>(observableType);
    }

}
