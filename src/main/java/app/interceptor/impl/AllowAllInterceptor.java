package app.interceptor.impl;

import app.interceptor.Interceptor2;

import java.util.ArrayList;

// Always returns true without passing the request on to later interceptors
public class AllowAllInterceptor implements Interceptor2 {

    public static ArrayList<String> names = new ArrayList<>();

    @Override
    public boolean intercept(Chain chain) throws IndexOutOfBoundsException {
        // Put last in a list, it stops the chain before the index runs out.
        return true;
    }
}
