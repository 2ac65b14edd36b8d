/*
 * Merges a local source and a network call into one MediatorLiveData. The constructor subscribes
 * to loadFromDb. On the first local value it drops that source, and shouldFetch chooses between
 * publishing the value and calling fetchFromNetwork. fetchFromNetwork subscribes to createCall and
 * publishes the payload of the first response. loadFromDb runs inside this constructor, before a
 * subclass's own fields are initialised.
 */
package app.api;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MediatorLiveData;

import app.util.AppHelper;

import meta.uemapp.gfy.model.BaseModel;

public abstract class NetworkBoundResource<ResultType> {

    // Called to save the result of a successful API response
    protected abstract void saveCallResult(ResultType item);

    // Called with the locally loaded data to decide whether to fetch
    // updated data from the network.
    protected abstract Boolean shouldFetch(ResultType data);

    protected abstract LiveData<BaseModel<ResultType>> createCall();

    public abstract LiveData<ResultType> loadFromDb();

    // 最终结果 LiveData.
    public MediatorLiveData<ResultType> result;

    public LiveData<ResultType> getResult() {
        return result;
    }

    public NetworkBoundResource() {

        result = new MediatorLiveData<>();

        final LiveData<ResultType> dbSource = loadFromDb();

        result.addSource(dbSource, data -> {

            // The source is removed before anything else, so only the first local value is handled
            // and later database changes do not reach result.
            result.removeSource(dbSource);

            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource);
            } else {
                setResultValue(data);
            }

        });
    }

    public final void fetchFromNetwork(final LiveData<ResultType> dbSource) {

        final LiveData<BaseModel<ResultType>> apiResponse = createCall();
        result.addSource(apiResponse, baseModel -> {
            result.removeSource(apiResponse);
            if (baseModel != null) {
                // The payload is saved only on success, but it is published either way; on failure
                // the server message is also shown as a toast.
                if (baseModel.success) {
                    saveCallResult(baseModel.data);
                } else {
                    AppHelper.showToast(baseModel.message);
                }
                setResultValue(baseModel.data);
            } else {
                setResultValue(null);
            }
        });
    }

    public final void setResultValue(ResultType item) {
        // The comparison is by reference. Republishing the same object is skipped, and so is
        // publishing null when the value is already null.
        if (result.getValue() != item) {
            result.setValue(item);
        }
    }
}
