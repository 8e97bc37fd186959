package com.welranex.cognition.base.http.response;

/**
 * Response envelope of every call: the typed result, the server's message code (200-299 is
 * success) and its message.
 */
public class ResponseData<T> {

    private T result;

    private int messageCode;

    //提示消息
    private String message;

    public String getMessage() {
        return message;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public T getResult() {
        return result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
