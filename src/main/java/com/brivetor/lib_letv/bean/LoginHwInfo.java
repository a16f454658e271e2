/*
 * Holds account fields such as member id, grade, timestamps and contact values, each with a plain
 * getter and setter and no logic.
 */
package com.brivetor.lib_letv.bean;

public class LoginHwInfo {

    /**
     * accType and grade read 0 when never set, so an unset value looks the same as an explicit 0.
     */
    private int accType;
    /**
     * email, mobile, name, password and source are typed Object, so any value can be stored and
     * callers must check or cast its type before use.
     */
    private Object email;
    private int grade;
    private String itemCode;
    /**
     * lastTime and regDate are longs that read 0 until set, and nothing here states or converts
     * their unit.
     */
    private long lastTime;
    private String memberId;
    private Object mobile;
    private Object name;
    /**
     * nodeCode and itemCode are Strings that stay null until their setters are called.
     */
    private String nodeCode;
    private Object password;
    private long regDate;
    private Object source;

    public int getAccType() {
        return accType;
    }

    public Object getEmail() {
        return email;
    }

    public int getGrade() {
        return grade;
    }

    public String getItemCode() {
        return itemCode;
    }

    public long getLastTime() {
        return lastTime;
    }

    public String getMemberId() {
        return memberId;
    }

    public Object getMobile() {
        return mobile;
    }

    public Object getName() {
        return name;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public Object getPassword() {
        return password;
    }

    public long getRegDate() {
        return regDate;
    }

    public Object getSource() {
        return source;
    }

    public void setAccType(int accType) {
        this.accType = accType;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMobile(Object mobile) {
        this.mobile = mobile;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public void setPassword(Object password) {
        this.password = password;
    }

    public void setRegDate(long regDate) {
        this.regDate = regDate;
    }

    public void setSource(Object source) {
        this.source = source;
    }
}
