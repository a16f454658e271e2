/*
 * Login initialization response that adds to Response the user record, product maps and list, and
 * two int flags. Every field is public and also has a plain getter and setter, so a direct write
 * and a setter call have the same effect. The two maps are keyed by String, and this code does not
 * fix what the keys hold.
 */
package com.dr.iptv.msg.res.user.init;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.UserVo;
import com.brivetor.lib_member.bean.ProStatus;
import com.brivetor.lib_member.bean.ProductVo;
import com.brivetor.lib_member.bean.UserProductVo;

import java.util.List;
import java.util.Map;

public class LoginInitResponse extends Response {
	public UserVo userVo;
	/**
	 * May be null when the response carries no entries; the getter returns the reference as is,
	 * with no empty default.
	 */
	public Map<String, UserProductVo> userProMap;
	public Map<String, ProStatus>statusMap;
	public List<ProductVo> productList;

	/**
	 * Both int flags default to 0 when the data leaves them out, so 0 cannot be told apart from a
	 * missing value.
	 */
	public int freeFlag;
	public int orderStatus;

	public int getFreeFlag() {
		return freeFlag;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public List<ProductVo> getProductList() {
		return productList;
	}

	public Map<String, ProStatus> getStatusMap() {
		return statusMap;
	}

	public Map<String, UserProductVo> getUserProMap() {
		return userProMap;
	}

	public UserVo getUserVo() {
		return userVo;
	}

	public void setFreeFlag(int freeFlag) {
		this.freeFlag = freeFlag;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setProductList(List<ProductVo> productList) {
		this.productList = productList;
	}

	public void setStatusMap(Map<String, ProStatus> statusMap) {
		this.statusMap = statusMap;
	}

	public void setUserProMap(Map<String, UserProductVo> userProMap) {
		this.userProMap = userProMap;
	}

	public void setUserVo(UserVo userVo) {
		this.userVo = userVo;
	}
}
