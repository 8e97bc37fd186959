/*
 * Receives a handler's result as a single string through onResponse.
 */
package app.callback;

public interface ResponseCallback {
    void onResponse(String data);
}
