package edu.lorviza.travelregistry.api;

/**
 * Result callbacks shared by the API services; onFailure always carries the transport or HTTP
 * error.
 */
public interface Callbacks {

    /**
     * Callback fired once an asynchronous service request has been made and is
     * a GET request.
     */
    interface GetCallback<T> {

        abstract void onSuccess(T response);

        abstract void onFailure(Throwable t);
    }

    /**
     * Callback fired once an asynchronous service request has been made and is
     * a PUT or PATCH or POST request.
     */
    interface PushCallback<T> {

        abstract void onSuccess(T response);

        /**
         * Signals a completed request that returned a non-2xx status, as distinct from onFailure.
         */
        abstract void onError();

        abstract void onFailure(Throwable t);
    }

    /**
     * For requests whose only outcome of interest is success or failure, with no payload.
     */
    interface ResponseCallback {

        abstract void onSuccess();

        abstract void onFailure(Throwable t);

    }

    /**
     * Callback fired once an asynchronous service request has been made and is
     * a PUT or PATCH or POST request.
     */
    interface PushErrorCallback<T, E> {

        abstract void onSuccess(T response);

        abstract void onError(E error);

        abstract void onFailure(Throwable t);
    }

}
