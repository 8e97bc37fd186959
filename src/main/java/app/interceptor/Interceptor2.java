package app.interceptor;

// Interceptor in a chain of lifecycle event handlers
public interface Interceptor2 {

    // Chain handed to each interceptor
    interface Chain {

        // Passes the request on to the next interceptor
        boolean proceed(InterceptorRequest request) throws IndexOutOfBoundsException;

        // Returns the current request

        InterceptorRequest request();
    }

    // Handles one step of the chain
    boolean intercept(Chain chain) throws IndexOutOfBoundsException;
}
