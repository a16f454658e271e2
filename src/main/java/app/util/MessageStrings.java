/*
 * Holds user-facing message texts, mostly Chinese, for authentication, service request and upgrade
 * outcomes, as public static fields that callers read directly; none is final, so any code can
 * reassign a text at run time for every later reader.
 */
package app.util;

public class MessageStrings {
	
	/**
	 * Unlike the other fields, this holds a plain lowercase word rather than a message sentence.
	 */
	public static String auth = "auth";
	public static String serviceReturnFailed = "服务返回失败";
	public static String testAddressEmpty = "测试地址为空";
	public static String testSuccess = "测试成功";
	public static String serviceReturnSuccess = "服务返回成功";
	public static String errorLogBusy = "错误日志程序繁忙中，请稍后再试";
	
	public static String upgradeFailed = "升级失败";
	public static String upgradeRequestFailed = "升级请求失败";
	public static String upgradeRequestReturnFailed = "升级请求返回失败";
	public static String upgradeFileUrlInvalid = "升级文件地址无效";
	public static String upgradePackageNotConfigured = "没有配置初始化升级包，请重试或咨询客服";
	public static String downloadUpgradeFileFailed = "下载升级文件失败";
	public static String upgradeServerUnreachable = "升级服务器连接不上";
	public static String upgradeDownloadTimeout = "升级文件下载请求超时";
	public static String upgradeFileInvalid= "升级文件无效";
	public static String upgradeSpaceInsufficient= "升级空间不够";
	public static String upgradeDownloadFailed= "升级文件下载失败";
	public static String upgradeFileWriteFailed= "升级文件本地写入失败";
	public static String systemUpgradeCallError= "调用系统升级接口错误";
	/**
	 * Holds the same text as downloadUpgradeFileFailed, so the two cannot be told apart once
	 * shown.
	 */
	public static String downloadUpgradeFileError= "下载升级文件失败";
	public static String processError= "处理错误";
	public static String timeout= "超时";
	public static String requestParamError= "请求参数出错";
	public static String processException= "处理异常";
	public static String serverUnreachable= "连接不到服务器";
	public static String serviceRequestFailed= "服务请求失败";
	public static String serviceRequestTimeout= "服务请求超时";
	public static String serviceRequestException= "服务请求异常";
	public static String dnsResolveFailed= "域名解析失败";
	public static String serviceDataInvalid= "服务返回数据无效";
	public static String serviceDataIncomplete= "服务返回数据结构不完整";
}
