package core.base.app.data.request;

/**
 * Base of the request bodies.
 */
public class BaseRequestBean {
}
