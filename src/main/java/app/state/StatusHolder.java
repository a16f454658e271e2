package app.state;

/**
 * 代表某个状态的状态持有器
 */
public class StatusHolder {

    /**
     * 构造器
     * @param enabled 是否激活, 否则禁用
     * @param code 状态码
     */
    public StatusHolder(boolean enabled, int code) {
        // The only constructor, so both values must be supplied; the setters can later change
        // either one without checks, and any int code is accepted.
        this.enabled = enabled;
        this.code = code;
    }

    /**
     * 获取状态码
     * @return 返回状态码
     */
    public int getCode() { return code; }

    /**
     * 获取状态是否激活
     * @return 如果返回true代表状态激活, 否则代表禁用
     */
    public boolean getEnabled() { return enabled; }

    /**
     * 设置状态是否激活
     * @param enabled true(激活), false(禁用)
     */
    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    /**
     * 设置状态码
     * @param code 状态码
     */
    public void setCode(int code) { this.code = code; }

    private boolean enabled;

    private int code;
}
