package com.weldanor.utils.db.embeded;

public class UpdateService {

    /**
     * Hands a result back to whoever started the work.
     */
    public interface Callback<T> {
        void callback(T result);
    }
}
