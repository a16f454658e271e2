/*
 * Carries user information as a MemberVo plus a list of MemberStatusBean entries. Each entry holds
 * one membership record with an id, project, order, and start and end dates.
 */
package com.brivetor.lib_common.bean.response;

import com.dr.iptv.msg.res.base.Response;

import java.util.List;

//用户信息response
public class MemberInfoResponse extends Response {


    private MemberVo info;

    /**
     * This list may be null or empty; nothing here checks for either, so callers must.
     */
    private List<MemberStatusBean> memberStatus;

    public MemberVo getInfo() {
        return info;
    }

    public List<MemberStatusBean> getMemberStatus() {
        return memberStatus;
    }

    public void setInfo(MemberVo info) {
        this.info = info;
    }

    public void setMemberStatus(List<MemberStatusBean> memberStatus) {
        this.memberStatus = memberStatus;
    }

    /**
     * Static nested, so it can be created without a MemberInfoResponse instance.
     */
    public static class MemberStatusBean {

        /**
         * Dates are kept as raw strings with no parsing or format check here.
         */
        private String endDate;
        private String memberId;
        /**
         * Boxed Integer, so it can be null, unlike a primitive int.
         */
        private Integer order;
        private String project;
        private String startDate;

        public String getEndDate() {
            return endDate;
        }

        public String getMemberId() {
            return memberId;
        }

        public Integer getOrder() {
            return order;
        }

        public String getProject() {
            return project;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setOrder(Integer order) {
            this.order = order;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }
    }
}
