/*
 * Generic response holder carrying a result of type T, an extra payload of type E, an integer
 * message code, a message and an integer type. Each field has a plain getter and setter with no
 * checks, so an unset field stays null or zero.
 */
package com.welranex.cognition.base.http.response;

public class ResponseDataExtend<T, E> {

    private T result;

    private int messageCode;

    //提示消息
    private String message;


    private E extra;

    private int type;

    public E getExtra() {
        return extra;
    }

    public String getMessage() {
        return message;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public T getResult() {
        return result;
    }

    public int getType() {
        return type;
    }

    public void setExtra(E extra) {
        this.extra = extra;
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

    public void setType(int type) {
        this.type = type;
    }
}
