/*
 * Coupon query for the current member and project, restricted to a list of coupon type codes. The
 * code defines four type constants, and the constructor picks a default subset of them.
 */
package com.brivetor.lib_common.bean.req;

import com.brivetor.lib_common.constant.ConfigManager;

public class MyCouponRequest {

    public static final int TYPE_FULL_REDUCTION = 1;
    public static final int TYPE_SPECIFIED_PRODUCT = 2;
    public static final int TYPE_PRESENT = 3;
    public static final int TYPE_SPECIAL = 4;

    /**
     * 用户标识
     */
    private String memberId;
    /**
     * 项目代码
     */
    private String projectCode;

    /**
     * 优惠券类型
     */
    public int[] types;

    /**
     * Member and project are read from ConfigManager at construction time.
     */
    public MyCouponRequest() {
        memberId = ConfigManager.getUserBean().getCurrentId();
        projectCode = ConfigManager.getProjectBean().getProject();
        // Only types 1, 3 and 4 are requested. TYPE_SPECIFIED_PRODUCT (2) is left out unless types
        // is reassigned, which is possible because the field is public.
        types = new int[]{TYPE_FULL_REDUCTION, TYPE_PRESENT, TYPE_SPECIAL};
    }
}
