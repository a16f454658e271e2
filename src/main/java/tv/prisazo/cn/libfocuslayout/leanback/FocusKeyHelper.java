package tv.prisazo.cn.libfocuslayout.leanback;

/**
 * The TV focus library's key helper, told by lists when a key is released. The grids
 * of this library keep no key-repeat state, so there is nothing to reset.
 */
public class FocusKeyHelper {
    private static final FocusKeyHelper INSTANCE = new FocusKeyHelper();

    public static FocusKeyHelper getInstance() {
        return INSTANCE;
    }

    public void onKeyUp() {
    }
}
