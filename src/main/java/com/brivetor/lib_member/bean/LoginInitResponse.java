/*
 * Response bean for the login-init call, carrying products, a trial flag, order status, user info,
 * ordered products and per-item resource status.
 */
package com.brivetor.lib_member.bean;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.UserVo;

import java.util.List;
import java.util.Map;

public class LoginInitResponse extends Response {
    public List<ProductVo> productList;// 商品列表
    public int freeFlag;// 体验标记
    public int orderStatus;// 订单状态
    public UserVo userVo;// 用户信息
    public Map<String, UserProductVo> userProMap;// 用户已订购的产品
    public Map<String, ProStatus> statusMap;// 单品资源状态
}
