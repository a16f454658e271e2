package com.brivetor.lib_common.bean.req

/** coupon/receive request: one coupon of an activity taken by the member. */
class GetCouponReq(val memberId: String?, val couponId: String?)
