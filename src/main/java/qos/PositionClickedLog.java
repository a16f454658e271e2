/*
 * Holds one position click as strings for the |-separated QoS format, with int setters storing
 * decimal text and getters parsing it back; buildParameters copies the six fields into slots 0 to
 * 5.
 */
package qos;

import android.util.Log;

public class PositionClickedLog extends BaseQosParam {

    public final String TAG = "PositionClickedLog";
    /**
     * Six fields plus the inherited counts; buildParameters removes the counts again, leaving a
     * six-slot array.
     */
    public int fieldCount = headerCount + footerCount + 6;
    public String positionId = null;
    public String positionIndex = null;
    public String clickX = null;
    public String clickY = null;
    public String controlName = null;
    public String extraInfo = null;

    public PositionClickedLog() {
        super();
    }

    public String getControlName() {
        return controlName;
    }

    public void setControlName(String controlName) {
        this.controlName = controlName;
    }

    /**
     * Parses the stored text, so calling it before setClickX makes Integer.valueOf(null) throw
     * NumberFormatException; the other int getters behave the same way.
     */
    public int getClickX() {
        return Integer.valueOf(clickX);
    }

    public void setClickX(int clickX) {
        this.clickX = Integer.toString(clickX);
    }

    public int getClickY() {
        return Integer.valueOf(clickY);
    }

    public void setClickY(int clickY) {
        this.clickY = Integer.toString(clickY);
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        // Each | becomes ; so extra info cannot add field boundaries when the record is joined
        // with |; e.g. "a|b" is stored as "a;b", and null stays null.
        this.extraInfo = super.replaceChar(extraInfo, ';', '|');
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public int getPositionIndex() {
        return Integer.valueOf(positionIndex);
    }

    public void setPositionIndex(int positionIndex) {
        this.positionIndex = Integer.toString(positionIndex);
    }

    @Override
    public void buildParameters() {
        int sz = fieldCount - headerCount - footerCount;
        parameters = new String[sz];
        Log.v(TAG, "" + fieldCount);

        parameters[0] = positionId;
        parameters[1] = positionIndex;
        parameters[2] = clickX;
        parameters[3] = clickY;
        parameters[4] = controlName;
        parameters[5] = extraInfo;
    }
}
