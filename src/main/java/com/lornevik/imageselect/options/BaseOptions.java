/*
 * Serializable base for the option classes so they can travel as Intent extras; the self type T
 * lets each setter return the subclass for chaining. ImageSelector reads the animation array to
 * animate screen changes.
 */
package com.lornevik.imageselect.options;

import java.io.Serializable;

/**
 * 描述：选项基类(界面切换动画、回传标记)，setter 返回具体选项类便于链式调用
 */
public abstract class BaseOptions<T extends BaseOptions<T>> implements Serializable {
    //{进入 in, 进入 out, 退出 in, 退出 out}
    private int[] transitionAnimRes;
    //原样放在结果的 options_tag 里
    private String tag;

    /**
     * The cast holds because each subclass passes itself as T.
     */
    @SuppressWarnings("unchecked")
    public T setTransitionAnimRes(int[] transitionAnimRes) {
        this.transitionAnimRes = transitionAnimRes;
        return (T) this;
    }

    public int[] getTransitionAnimRes() {
        return transitionAnimRes;
    }

    @SuppressWarnings("unchecked")
    public T setTag(String tag) {
        this.tag = tag;
        return (T) this;
    }

    public String getTag() {
        return tag;
    }
}
