package meta.uemapp.gfy.network;

import androidx.lifecycle.LiveData;

import app.api.NetworkBoundResource;

/**
 * The older layer's name for NetworkBoundResource (cache first, then the network): its
 * loadFromCache is NetworkBoundResource's loadFromDb, asLiveData its result.
 */
public abstract class NetworkBoundObserver<ResultType> extends NetworkBoundResource<ResultType> {

    protected abstract LiveData<ResultType> loadFromCache();

    @Override
    public LiveData<ResultType> loadFromDb() {
        return loadFromCache();
    }

    public LiveData<ResultType> asLiveData() {
        return getResult();
    }
}
