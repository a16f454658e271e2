package app.ui.rounded;

public interface RoundedView {

    /**
     * RoundCornerHelper calls this with the colour that matches the view's current state.
     */
    void setStrokeColor(int color);

    int getStrokeColor();

    void setStrokeWidth(int width);

    int getStrokeWidth();

    void setClipBackground(boolean clip);

    boolean isClipBackground();

    /**
     * 设置圆角半径
     *
     * @param radius 半径大小
     */
    void setRadius(int radius);

    /**
     * 设置左上角的圆角半径
     *
     * @param radius 半径大小
     */
    void setTopLeftRadius(int radius);

    /**
     * Radii are set as int pixels but read back as float.
     */
    float getTopLeftRadius();

    /**
     * 设置右上角的圆角半径
     *
     * @param radius 半径大小
     */
    void setTopRightRadius(int radius);

    float getTopRightRadius();

    /**
     * 设置左下角的圆角半径
     *
     * @param radius 半径大小
     */
    void setBottomLeftRadius(int radius);

    float getBottomLeftRadius();

    /**
     * 设置右下角的圆角半径
     *
     * @param radius 半径大小
     */
    void setBottomRightRadius(int radius);

    float getBottomRightRadius();

    /**
     * In RoundCornerHelper, circle mode overrides all four corner radii.
     */
    void setRoundAsCircle(boolean roundAsCircle);

    boolean isRoundAsCircle();
}
