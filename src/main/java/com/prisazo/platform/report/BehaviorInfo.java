/*
 * Holds one user interaction record: the element's type, position and name, the page and floor it
 * belongs to, and the action taken with its value. Field initialisers set all nine values to "",
 * and both constructors map null arguments to "". Most setters also map null to "", but
 * setFloorName, setPageCode and setPageName store their argument unchanged, so only those three
 * fields can become null. equals compares all nine fields, while hashCode hashes a six-field
 * subset; equal objects still get equal hashes, and records that differ only in page or floor
 * share a hash. clone goes through the nine-argument constructor, so a copy keeps the page fields
 * and turns a null one back into "".
 */
package com.prisazo.platform.report;

import java.util.Objects;

// BehaviorInfo（使用构造方法）
public class BehaviorInfo {

    // 元素来源
    private String elementType = "";
    // 元素位置：元素位置标识
    private String elementPosition = "";
    // 元素名称：显示名称
    private String elementName = "";

    private String pageCode = "";
    private String pageName = "";
    // 楼层或者视频在节目单的位置
    private String floorName = "";
    // 元素位置名称
    private String positionName = "";
    // 事件类型
    private String actionType = "";
    // 事件值
    private String actionValue = "";

    /**
     * Leaves every field at its "" initialiser.
     */
    public BehaviorInfo() {
    }

    @Override
    public BehaviorInfo clone() {
        // Argument order is type, position, name, positionName, pageCode, pageName, floorName,
        // actionType, actionValue, which matches the nine-argument constructor; positionName is
        // fourth here even though toString prints it after floorName.
        return new BehaviorInfo(
                this.elementType,
                this.elementPosition,
                this.elementName,
                this.positionName,
                this.pageCode,
                this.pageName,
                this.floorName,
                this.actionType,
                this.actionValue
        );
    }

    public String getActionType() {
        return actionType;
    }

    public String getActionValue() {
        return actionValue;
    }

    public String getElementName() {
        return elementName;
    }

    public String getElementPosition() {
        return elementPosition;
    }

    public String getElementType() {
        return elementType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because classes are compared with getClass, a subclass instance never equals a
        // BehaviorInfo, even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;
        BehaviorInfo that = (BehaviorInfo) o;
        // Objects.equals handles the null values that the three setters without a null check can
        // store.
        return Objects.equals(elementType, that.elementType) &&
                Objects.equals(elementPosition, that.elementPosition) &&
                Objects.equals(elementName, that.elementName) &&
                Objects.equals(positionName, that.positionName) &&
                Objects.equals(pageCode, that.pageCode) &&
                Objects.equals(pageName, that.pageName) &&
                Objects.equals(floorName, that.floorName) &&
                Objects.equals(actionType, that.actionType) &&
                Objects.equals(actionValue, that.actionValue);
    }

    public String getFloorName() {
        return floorName;
    }

    public String getPageCode() {
        return pageCode;
    }

    @Override
    public int hashCode() {
        // Leaves out pageCode, pageName and floorName; this still agrees with equals, because two
        // equal objects also match on these six fields.
        return Objects.hash(elementType, elementPosition, elementName, positionName, actionType, actionValue);
    }

    public String getPageName() {
        return pageName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType != null ? actionType : "";
    }

    public void setActionValue(String actionValue) {
        this.actionValue = actionValue != null ? actionValue : "";
    }

    public void setElementName(String elementName) {
        this.elementName = elementName != null ? elementName : "";
    }

    public void setElementPosition(String elementPosition) {
        this.elementPosition = elementPosition != null ? elementPosition : "";
    }

    public void setElementType(String elementType) {
        this.elementType = elementType != null ? elementType : "";
    }

    public void setFloorName(String floorName) {
        // Null is kept here, unlike in most setters of this class, so getFloorName can return null
        // and toString prints floorName='null'.
        this.floorName = floorName;
    }

    public void setPageCode(String pageCode) {
        // Stores the argument as given, null included, like setFloorName.
        this.pageCode = pageCode;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName != null ? positionName : "";
    }

    @Override
    public String toString() {
        return "BehaviorInfo{" +
                "elementType='" + elementType + '\'' +
                ", elementPosition='" + elementPosition + '\'' +
                ", elementName='" + elementName + '\'' +
                ", pageCode='" + pageCode + '\'' +
                ", pageName='" + pageName + '\'' +
                ", floorName='" + floorName + '\'' +
                ", positionName='" + positionName + '\'' +
                ", actionType='" + actionType + '\'' +
                ", actionValue='" + actionValue + '\'' +
                '}';
    }

    /**
     * The six-argument form leaves pageCode, pageName and floorName at their "" initialisers.
     */
    public BehaviorInfo(String elementType, String elementPosition, String elementName, String positionName, String actionType, String actionValue) {
        this.elementType = elementType != null ? elementType : "";
        this.elementPosition = elementPosition != null ? elementPosition : "";
        this.elementName = elementName != null ? elementName : "";
        this.positionName = positionName != null ? positionName : "";
        this.actionType = actionType != null ? actionType : "";
        this.actionValue = actionValue != null ? actionValue : "";
    }

    /**
     * positionName is the fourth parameter; callers must follow this order and not the order in
     * which toString prints the fields.
     */
    public BehaviorInfo(String elementType, String elementPosition, String elementName, String positionName, String pageCode, String pageName, String floorName, String actionType, String actionValue) {
        this.elementType = elementType != null ? elementType : "";
        this.elementPosition = elementPosition != null ? elementPosition : "";
        this.elementName = elementName != null ? elementName : "";
        this.pageCode = pageCode != null ? pageCode : "";
        this.pageName = pageName != null ? pageName : "";
        this.floorName = floorName != null ? floorName : "";
        this.positionName = positionName != null ? positionName : "";
        this.actionType = actionType != null ? actionType : "";
        this.actionValue = actionValue != null ? actionValue : "";
    }

}
