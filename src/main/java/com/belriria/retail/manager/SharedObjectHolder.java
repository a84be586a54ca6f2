/*
 * Process-wide singleton holding one untyped object and one boolean that separate parts of the app
 * can set and read; clear resets them to null and false together.
 */
package com.belriria.retail.manager;

/**
 * <h1>{@link SharedObjectHolder}</h1>
 * 持有一个共享对象和一个标志位的单例。
 */
public class SharedObjectHolder {

    private static final String TAG = "e";

    private static class SharedObjectHolderInstance {
        private static final SharedObjectHolder INSTANCE = new SharedObjectHolder();
    }

    public static SharedObjectHolder getInstance() {
        return SharedObjectHolderInstance.INSTANCE;
    }

    /**
     * The value is stored as Object, so readers must cast getValue() back to whatever type the
     * writer passed to setValue.
     */
    private Object value;

    private boolean flag;

    public Object getValue() {
        return value;
    }

    public void clear() {
        if (value != null) {
            value = null;
        }
        this.flag = false;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    private SharedObjectHolder() {

    }

}
