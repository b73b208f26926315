package cn.drabevex.easyandroid.eventbus.bean;

/**
 * A list-valued event, as handed to EasySplashActivity.onPreloadFinish.
 */
public class EasyListEvent<T> {
}
