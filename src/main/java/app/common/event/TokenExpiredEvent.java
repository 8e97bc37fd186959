package app.common.event;

/**
 * @desc: Token 失效
 */
public class TokenExpiredEvent {

}
