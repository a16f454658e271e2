/*
 * Holds one page visit as strings in the QoS text format: int setters store decimal text and the
 * time setters store yyyyMMddHHmmss text from epoch milliseconds, while the numeric getters parse
 * the strings back. buildParameters copies the nine fields into a fresh array in their numbered
 * order for BaseQosParam.toParamString.
 */
package qos;

import android.util.Log;

public class PageVisitedLog extends BaseQosParam {

    public final String TAG = "PageVisitedLog";
    // 参数编号
    public final static int INDEX_1 = 1;
    public final static int INDEX_2 = 2;
    public final static int INDEX_3 = 3;
    public final static int INDEX_4 = 4;
    public final static int INDEX_5 = 5;
    public final static int INDEX_6 = 6;
    public final static int INDEX_7 = 7;
    public final static int INDEX_8 = 8;
    public final static int INDEX_UNKNOWN = 99;
    public final static int INDEX_DEFAULT = INDEX_1;
    // 状态码
    public static final int STATUS_2 = 2;
    public static final int STATUS_3 = 3;
    public static final int STATUS_4 = 4;
    public static final int STATUS_99 = 99;
    /**
     * With the inherited counts this is 5 + 3 + 9 = 17; buildParameters subtracts 5 and 3 again,
     * so parameters gets 9 slots.
     */
    public int fieldCount = headerCount + footerCount + 9;
    public String pageId = null;
    /**
     * Visit type and result start as "99", the unknown index, so an unset value still serializes
     * as a number and its getter can parse it.
     */
    public String visitType = Integer.toString(INDEX_UNKNOWN);
    public String pageClass = null;
    public String enterTime = null;
    public String result = Integer.toString(INDEX_UNKNOWN);
    public String referrer = null;
    public String source = null;
    public String startTime = null;
    public String endTime = null;

    public String getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(String enterTime) {
        this.enterTime = enterTime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public int getResult() {
        return Integer.valueOf(result);
    }

    public void setResult(int result) {
        this.result = Integer.toString(result);
    }

    /**
     * Returns the yyyyMMddHHmmss digits read as a long, not the milliseconds given to
     * setStartTime; if the time was never set, Long.valueOf(null) throws NumberFormatException.
     * getEndTime works the same way.
     */
    public long getStartTime() {
        return Long.valueOf(startTime);
    }

    public void setStartTime(long startTime) {
        this.startTime = formatTime(startTime);
    }

    public long getEndTime() {
        return Long.valueOf(endTime);
    }

    public void setEndTime(long endTime) {
        this.endTime = formatTime(endTime);
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPageClass() {
        return pageClass;
    }

    public void setPageClass(String pageClass) {
        this.pageClass = pageClass;
    }

    public int getVisitType() {
        return Integer.valueOf(visitType);
    }

    public void setVisitType(int visitType) {
        this.visitType = Integer.toString(visitType);
    }

    @Override
    public void buildParameters() {
        int sz = fieldCount - headerCount - footerCount;
        parameters = new String[sz];
        Log.v(TAG, "" + fieldCount);
        // INDEX_n - 1 turns the 1-based numbering into slots 0 to 7; endTime fills slot 8, the
        // ninth.
        parameters[INDEX_1 - 1] = pageId;
        parameters[INDEX_2 - 1] = visitType;
        parameters[INDEX_3 - 1] = pageClass;
        parameters[INDEX_4 - 1] = enterTime;
        parameters[INDEX_5 - 1] = result;
        parameters[INDEX_6 - 1] = referrer;
        parameters[INDEX_7 - 1] = source;
        parameters[INDEX_8 - 1] = startTime;
        parameters[8] = endTime;
    }
}
