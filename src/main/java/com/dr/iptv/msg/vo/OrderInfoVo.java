package com.dr.iptv.msg.vo;

public class OrderInfoVo {
	public String orderId;	//	订单id	string
	public String project;	// 	订购业务名	string
	public String des;	//	 描述	string
	public int price;//	int	0	原价，用户需要付的钱，单位为分
	public int month;//	int	0	商品周期 ， 默认为月包
	public String optTime;//	date		订单生成时间	yyyy-MM-dd HH:mm:ss
	public String payTime;//	date		付款时间	yyyy-MM-dd HH:mm:ss
	public int status;//	int	0	订单当前状态，0：未付款，1：已付款，2：已退款，3：取消，9：失效
	public String payType;//	string		支付方式
	public String device;//	string		实际支付设备
	public String proName;//	string		业务包名字
	public String transactionId;//	string		向支付提供商发起http请求的唯一id 表示
	/**
	 * Only statuses 0, 1 and 2 get a label. 3, 9 and any other value give an empty string.
	 */
	public String getOrderStatusStr() {
		switch (status){
			case 0:
				return "未支付";
			case 1:
				return "已支付";
			case 2:
				return "已退款";
		}
		return "";
	}

	public String getPayTypeStr() {
		// Any payType other than "wx" or "ali" (case ignored) shows as 移动支付, and that includes
		// null.
		String type="移动支付";
		if("wx".equalsIgnoreCase(payType))type="微信";
		if("ali".equalsIgnoreCase(payType))type="支付宝";
		return type;
	}
}
