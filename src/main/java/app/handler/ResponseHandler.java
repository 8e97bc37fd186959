/*
 * Contract for handlers that take a chain name and report their result through a callback.
 */
package app.handler;

import app.callback.ResponseCallback;

public interface ResponseHandler {
    void handle(String responseChain, ResponseCallback callback);
}
