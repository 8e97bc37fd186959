/*
 * One step of an interceptor chain: proceed calls the interceptor at index with a fresh chain for
 * index plus one, so each interceptor decides whether later ones run; with two interceptors, index
 * 2 is reached only if both proceed, and then an IndexOutOfBoundsException is thrown.
 */
package app.interceptor;

import java.util.List;

public class ChainImpl implements Interceptor2.Chain {

    public final List<Interceptor2> interceptors;
    public final int index;
    public final InterceptorRequest request;

    public ChainImpl(List<Interceptor2> interceptors, int index, InterceptorRequest request) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
    }

    @Override
    public boolean proceed(InterceptorRequest request) throws IndexOutOfBoundsException {
        if (index >= interceptors.size()) {
            throw new IndexOutOfBoundsException();
        }

        // Chain for the interceptors after the current one
        Interceptor2.Chain next = new ChainImpl(interceptors, index + 1, request);
        Interceptor2 interceptor = interceptors.get(index);
        return interceptor.intercept(next);
    }

    @Override
    public InterceptorRequest request() {
        return request;
    }
}
