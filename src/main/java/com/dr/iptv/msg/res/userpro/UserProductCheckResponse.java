/*
 * Response to a user product check, carrying billing, sync and package status codes plus the
 * product code. It also declares its own private code, streamNo and text fields and overrides the
 * matching getters and setters to use them. The constructors still pass their values to the
 * Response constructors.
 */
package com.dr.iptv.msg.res.userpro;

import com.dr.iptv.msg.res.base.Response;

public class UserProductCheckResponse extends Response {
	public UserProductCheckResponse() {}
	public UserProductCheckResponse(int code, String text) {
		super(code, text);
	}
	public UserProductCheckResponse(String streamNo, int code, String text) {
		super(streamNo, code, text);
	}

	private int realStatus;//	 账单状态	int		1：已生效 ；2：已取消 ；4：已到期 ；128：未生效
	private int synStatus;// 	 同步状态	int		1：同步成功 ；2：同步失败
	private int ownStatus;// 	 业务包状态	int		0：暂无 ；1：正常 ；2：隐藏；3：停用 ；4：回收 ；5：删除
	private String productCode;//	 业务包code	string
	/**
	 * The overridden getCode and setCode below read and write this field, not the storage behind
	 * the inherited accessors.
	 */
	private int code; //	0	服务响应码
	/**
	 * Used only by the overridden getStreamNo and setStreamNo in this class.
	 */
	private String streamNo;//	如果请求传入了streamNo，则会被带回，否则不会被携带返回	string
	private String text	;//错误信息	string

	public int getRealStatus() {
		return realStatus;
	}

	public int getSynStatus() {
		return synStatus;
	}

	public int getOwnStatus() {
		return ownStatus;
	}

	public String getProductCode() {
		return productCode;
	}

	/**
	 * Returns this class's own field, which stays 0 until setCode or data binding fills it.
	 */
	@Override
	public int getCode() {
		return code;
	}

	@Override
	public String getStreamNo() {
		return streamNo;
	}

	@Override
	public String getText() {
		return text;
	}

	public void setOwnStatus(int ownStatus) {
		this.ownStatus = ownStatus;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	@Override
	public void setCode(int code) {
		this.code = code;
	}

	public void setRealStatus(int realStatus) {
		this.realStatus = realStatus;
	}

	@Override
	public void setStreamNo(String streamNo) {
		this.streamNo = streamNo;
	}

	public void setSynStatus(int synStatus) {
		this.synStatus = synStatus;
	}

	@Override
	public void setText(String text) {
		this.text = text;
	}
}
