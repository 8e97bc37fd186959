/*
 * Holds a token as read by Gson, which accepts either the camelCase or the snake_case key for each
 * of the four annotated fields and writes the camelCase names. expiration and expired have no
 * annotation, so only keys with those exact names or their setters fill them. makeAuthToken joins
 * the token type and value into one string.
 */
package com.welranex.cognition.base.http.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TokenBean implements Serializable {
    @SerializedName(value = "value", alternate = "access_token")
    private String value;
    @SerializedName(value = "expiresIn", alternate = "expires_in")
    private int expiresIn;
    @SerializedName(value = "refreshToken", alternate = "refresh_token")
    private String refreshToken;
    @SerializedName(value = "tokenType", alternate = "token_type")
    private String tokenType;

    private long expiration;
    private boolean expired;

    public long getExpiration() {
        return expiration;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getValue() {
        return value;
    }

    public boolean isExpired() {
        return expired;
    }

    /**
     * %1s and %2s set minimum widths, not argument positions. For example, "Bearer" and "abc" give
     * "Bearer abc", a one-letter value gets one leading space, and a null field prints as "null".
     */
    public String makeAuthToken() {
        return String.format("%1s %2s", tokenType, value);
    }

    public void setExpiration(long expiration) {
        this.expiration = expiration;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
