/*
 * Handler that ignores the responseChain argument and, when a callback is given, hands it a fixed
 * response string.
 */
package app.handler;

import app.callback.ResponseCallback;

public class DefaultResponseHandler implements ResponseHandler {

    public String responseChain = "DefaultHandler";

    @Override
    public void handle(String responseChain, ResponseCallback callback) {
        if (callback != null) {
            callback.onResponse("DefaultHandler response data");
        }
    }
}
