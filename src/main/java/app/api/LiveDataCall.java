/*
 * Wraps one Retrofit Call as LiveData. The request is enqueued when the LiveData first gets an
 * active observer, and ResponseCallback posts the result through the static helpers. Later
 * activations keep the posted value and never resend.
 */
package app.api;

import androidx.lifecycle.LiveData;

import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;

public class LiveDataCall<R> extends LiveData<R> {

    private final Call<R> call;

    private AtomicBoolean started = new AtomicBoolean(false);

    LiveDataCall(LiveDataCallAdapter adapter, Call<R> call) {
        this.call = call;
    }

    @Override
    public void onActive() {
        super.onActive();
        // compareAndSet lets only the first activation enqueue the call, even when observers
        // detach and attach again.
        if (started.compareAndSet(false, true)) {
            call.enqueue(new ResponseCallback(this));
        }
    }

    /**
     * postValue may be called from a background thread. The three helpers differ only in name.
     */
    static void postUnauthorized(LiveDataCall liveData, Object model) {

        liveData.postValue(model);
    }

    static void postModel(LiveDataCall liveData, Object model) {

        liveData.postValue(model);
    }

    static void postError(LiveDataCall liveData, Object model) {

        liveData.postValue(model);
    }

}
