/*
 * Mutable holder of an enabled flag and an integer code; the no-argument constructor leaves them
 * false and 0, and the other constructor sets both.
 */
package app.state;

/**
 * 状态记录, 支持无参构造器
 */
public class StatusRecord {

    /**
     * 默认无参构造器
     */
    public StatusRecord() { }

    public int getCode() {
        return code;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 全参构造器
     * @param enabled 是否激活, 否则禁用
     * @param code 状态码
     */
    public StatusRecord(boolean enabled, int code) {
        this.enabled = enabled;
        this.code = code;
    }

    /**
     * Stays false until set when built with the no-argument constructor.
     */
    private boolean enabled;

    private int code;
}
