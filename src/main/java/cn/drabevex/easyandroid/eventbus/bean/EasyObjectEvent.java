package cn.drabevex.easyandroid.eventbus.bean;

/**
 * A server answer: code 0 means success, message tells why not, data is the payload.
 */
public class EasyObjectEvent<T> {
    public int code;
    public String message;
    public T data;
}
